/*
 * Robolectric tests that drive the account screens through their real views against a test server
 * held in server. They cover stepwise registration, login, profile and verification, avatar and
 * name edits, settings pages, currency and language, logout, phone linking, feedback, contact
 * links and the Japanese guide. Each test taps and types into activities, forwards activity
 * results by hand with receiveResult and waits for asynchronous server answers with waitFor. It
 * then checks both what the screens show and the JSON records the server kept. Helpers at the
 * bottom find records, open common screens, lay out lists, fake gallery and camera photos, and
 * check that uploaded files are served.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortatia.agent.activity.ChangeUserNameActivity;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.ContactActivity;
import com.dortatia.agent.activity.EditProfileActivity;
import com.dortatia.agent.activity.FeedbackActivity;
import com.dortatia.agent.activity.GetCodeActivity;
import com.dortatia.agent.activity.LinkPhoneCodeActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.RegisterStep5Activity;
import com.dortatia.agent.activity.SetActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.activity.VerifyActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.stub.AccountRoutes;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Registration, profile, verification, settings and the account screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestSupport {

    /**
     * JUnit makes a new instance for each test, so this field holds the default locale at the
     * start of each test. restoreLocale puts it back, so a locale change made during one test does
     * not reach the next.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Records the MessageEvents that the app posts on its EventBus. */
    public static class EventProbe {
        /**
         * The codes are kept in posting order, so equality with a one-element list also proves
         * that nothing else was posted while the probe listened.
         */
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void registerAgentThroughAllStepsThenLogIn() throws Exception {
        // With both preferences set, the app starts on the login screen, as the next assertion
        // requires; japaneseDeviceGetsJapaneseGuide leaves them unset and gets the guide instead.
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        assertTrue(login instanceof LoginActivity);
        click(login, R.id.tv_register);
        Activity step1 = next(login);
        // Next with an empty email is refused with a toast and opens nothing.
        click(step1, R.id.tv_next);
        assertEquals(step1.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());

        // The nanoTime suffix keeps each run's address new, so the registration never meets an
        // existing account.
        String email = "new" + System.nanoTime() + "@dortatia.test";
        type(step1, R.id.et_email, email);
        Activity step2 = nextAfter(step1, R.id.tv_next);
        // The mailed code is read back from the server, and a different six-digit code is typed
        // first to check that a wrong code is refused.
        String mailed = AccountRoutes.sentCode(server, email);
        type(step2, R.id.et_verify_code, mailed.equals("000000") ? "111111" : "000000");
        click(step2, R.id.tv_next);
        waitFor("wrong code refused", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        type(step2, R.id.et_verify_code, mailed);
        Activity password = nextAfter(step2, R.id.tv_next);

        // The password checks run in order: five characters fail the length rule; six characters
        // in the first field with the old five in the second fail the match rule; only matching
        // six-character entries pass.
        type(password, R.id.et_password, "abc12");
        type(password, R.id.et_password2, "abc12");
        click(password, R.id.tv_next);
        assertEquals(password.getString(R.string.dortatia_user_register_password_limit), ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_password, "abc123");
        click(password, R.id.tv_next);
        assertEquals(password.getString(R.string.dortatia_user_register_password_different), ShadowToast.getTextOfLatestToast());
        type(password, R.id.et_password2, "abc123");
        click(password, R.id.tv_next);
        Activity details = next(password);

        click(details, R.id.tv_protocol);
        Activity agreement = next(details);
        assertTrue(agreement instanceof CommonWebviewActivity);
        // Page addresses are derived from the API base by replacing its "api/" part with a
        // "pages/" path.
        assertEquals(server.apiUrl().replace("api/", "pages/agreement"), agreement.getIntent().getStringExtra("url"));
        click(details, R.id.tv_country_name);
        Intent pick = shadowOf(details).getNextStartedActivity();
        Activity codes = start(pick);
        assertTrue(codes instanceof GetCodeActivity);
        // Picking a country finishes the code list with result 204. Robolectric does not deliver
        // results between activities, so the test passes the result to the details screen itself.
        clickRow(codes, 1, "China");
        assertEquals(204, shadowOf(codes).getResultCode());
        shadowOf(details).receiveResult(pick, 204, shadowOf(codes).getResultIntent());
        assertEquals("China", text(details, R.id.tv_country_name));
        type(details, R.id.et_names, "Nora New");
        type(details, R.id.et_phone, "9012345678");
        // an agent type must be chosen
        ((android.widget.CheckBox) details.findViewById(R.id.cb_protocol)).setChecked(true);
        // With the protocol accepted but no agent type ticked, Next starts no screen.
        click(details, R.id.tv_next);
        assertNull(shadowOf(details).getNextStartedActivity());
        ((android.widget.CheckBox) details.findViewById(R.id.cb_agent_company)).setChecked(true);
        type(details, R.id.et_company, "Tokyo Homes");
        ((android.widget.CheckBox) details.findViewById(R.id.cb_protocol)).setChecked(true);
        click(details, R.id.tv_next);
        Activity photo = next(details);
        assertTrue(photo instanceof RegisterStep5Activity);

        // Next without a photo is refused with a toast.
        click(photo, R.id.tv_next);
        assertEquals(photo.getString(R.string.dortatia_user_register_upload_photo_first), ShadowToast.getTextOfLatestToast());
        click(photo, R.id.ll_select_photo);
        pickPhoto(photo);
        waitForUpload(photo);
        EventProbe probe = new EventProbe();
        // The probe listens only around the final Next, so the recorded codes are exactly those
        // posted during registration.
        EventBus.getDefault().register(probe);
        try {
            click(photo, R.id.tv_next);
            waitFor("the registration", photo::isFinishing);
        } finally {
            EventBus.getDefault().unregister(probe);
        }
        assertEquals(Collections.singletonList(18), probe.codes);
        assertEquals(MainActivity.class.getName(), shadowOf(photo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserSessionUtil.isLogin());

        JsonObject user = user(email);
        assertEquals("Nora New", user.get("name").getAsString());
        assertEquals("Tokyo Homes", user.get("company_name").getAsString());
        // The prefix on the server comes from the China pick on the details screen.
        assertEquals("86", user.get("prefix").getAsString());
        assertEquals("2", user.get("audit_status").getAsString());
        assertStored(user.get("confirm_url").getAsString());
        // Finally, the new credentials are checked directly against the HTTP service, which must
        // answer with code 100.
        assertEquals(100, (int) com.dortatia.agent.net.java.Factory.provideHttpService().getLogin(email, "abc123").blockingFirst().getCode());
    }

    @Test
    public void loginOpensMainScreenOnce() {
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        type(login, R.id.et_password, "agent@dortatia.test");
        type(login, R.id.et_confirm_password, "secret123");
        click(login, R.id.tv_login);
        waitFor("the login", login::isFinishing);
        // getNextStartedActivity removes what it returns, so a second null proves that the login
        // started exactly one screen.
        assertNotNull(shadowOf(login).getNextStartedActivity());
        assertNull(shadowOf(login).getNextStartedActivity());
        // the password travels in the request body, not in the logged request address
        List<ShadowLog.LogItem> requests = ShadowLog.getLogsForTag("tang--http");
        assertTrue(requests.stream().anyMatch(request -> request.msg.contains("user/login_pwd")));
        assertTrue(requests.stream().noneMatch(request -> request.msg.contains("secret123")));
    }

    @Test
    public void profileShowsServerInfoAndVerificationGoesPending() throws Exception {
        JsonObject user = user(signInNewAgent());
        // The JsonObject returned by user is the server's own record, so these edits change what
        // the profile screen loads next.
        user.addProperty("company_name", "Harbour Realty");
        user.addProperty("identity_type", "2");
        user.addProperty("prefix", "44");
        user.addProperty("mobile", "7700900123");
        Activity info = userInfo();
        assertEquals("Test Agent", text(info, R.id.tv_name));
        assertEquals("Harbour Realty", text(info, R.id.tv_company));
        assertEquals(user.get("email").getAsString(), text(info, R.id.tv_email));
        // The phone number is shown as "+", the prefix, a space and the number.
        assertEquals("+44 7700900123", text(info, R.id.tv_phone));
        assertEquals("Not verified", text(info, R.id.tv_verify_not_yet));

        click(info, R.id.rl_verify);
        Activity verify = next(info);
        assertTrue(verify instanceof VerifyActivity);
        click(verify, R.id.tv_next);
        assertEquals(verify.getString(R.string.dortatia_user_register_upload_photo_first), ShadowToast.getTextOfLatestToast());
        click(verify, R.id.ll_select_photo);
        pickPhoto(verify);
        waitForUpload(verify);
        click(verify, R.id.tv_next);
        waitFor("the submission", verify::isFinishing);
        assertEquals(verify.getString(R.string.pending_approval), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the verify screen finishes with result code 2020 for its caller.
        assertEquals(2020, shadowOf(verify).getResultCode());
        assertEquals("2", user.get("audit_status").getAsString());
        assertStored(user.get("confirm_url").getAsString());
        // info is not a MainActivity, so userInfo(info) opens a new main screen and profile, which
        // reload the status from the server.
        Activity again = userInfo(info);
        assertEquals("Pending approval", text(again, R.id.tv_verify_not_yet));
    }

    @Test
    public void editAvatarAndUserNameFromProfile() throws Exception {
        JsonObject user = user(signInNewAgent());
        Activity info = userInfo();
        click(info, R.id.iv_avatar);
        pickPhoto(info);
        // The upload finishes asynchronously, so the test waits for the server record to get a
        // non-empty icon, then for the session to pick up the same URL.
        waitFor("the new avatar", () -> user.has("icon") && !user.get("icon").getAsString().isEmpty());
        assertStored(user.get("icon").getAsString());
        waitFor("the session icon", () -> user.get("icon").getAsString().equals(UserSessionUtil.getUserIcon()));

        click(info, R.id.rl_username);
        Intent rename = shadowOf(info).getNextStartedActivity();
        Activity name = start(rename);
        assertTrue(name instanceof ChangeUserNameActivity);
        // A name made only of spaces is refused; the next entry is saved with its surrounding
        // spaces trimmed.
        type(name, R.id.et_password, "   ");
        click(name, R.id.tv_title_right);
        assertEquals(name.getString(R.string.mine_input_name), ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_password, " Renamed Agent ");
        click(name, R.id.tv_title_right);
        waitFor("the rename", name::isFinishing);
        assertEquals("Renamed Agent", user.get("name").getAsString());
        // The rename screen's result is handed back to the profile by hand, and the profile then
        // shows the new name.
        shadowOf(info).receiveResult(rename, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("Renamed Agent", text(info, R.id.tv_name));
    }

    @Test
    public void settingsShowAccountAndOpenEditProfileAndPolicyPage() throws Exception {
        JsonObject user = user(signInNewAgent());
        user.addProperty("company_name", "Harbour Realty");
        Activity set = settings(launchMe());
        // Settings fill in the account after a server answer, hence the wait; the company line has
        // a label before the name, so only its end is checked.
        waitFor("the account", () -> "Test Agent".equals(text(set, R.id.tv_name)));
        assertTrue(text(set, R.id.tv_company).endsWith("Harbour Realty"));

        click(set, R.id.re_account);
        Activity edit = next(set);
        assertTrue(edit instanceof EditProfileActivity);
        assertEquals("Test Agent", text(edit, R.id.tv_name));

        // a new profile photo is stored and becomes the session icon that the Me tab draws
        click(edit, R.id.re_edit);
        pickPhoto(edit);
        // On the edit screen the picked photo goes through a crop step before the upload, and the
        // stored icon URL must contain "/files/".
        crop(edit);
        waitFor("the new avatar", () -> user.has("icon") && user.get("icon").getAsString().contains("/files/"));
        assertStored(user.get("icon").getAsString());
        waitFor("the session icon", () -> user.get("icon").getAsString().equals(UserSessionUtil.getUserIcon()));

        click(set, R.id.re_chat);
        Activity web = next(set);
        assertTrue(web instanceof CommonWebviewActivity);
        String url = web.getIntent().getStringExtra("url");
        assertEquals(server.apiUrl().replace("api/", "pages/policy"), url);
        // The policy address gets an isapp=1 cookie before the page opens.
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(url).contains("isapp=1"));
        // The page is also fetched over HTTP to prove that the server serves it.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(readAll(page), "UTF-8").contains("Privacy Policy"));
        }

        // the privacy screen's links open the server's pages, which load as a WebView loads them
        click(set, R.id.re_saved);
        Activity privacy = next(set);
        click(privacy, R.id.rl_agreement);
        assertEquals(server.apiUrl().replace("api/", "pages/agreement"), next(privacy).getIntent().getStringExtra("url"));
        click(privacy, R.id.rl_policy);
        Activity policy = next(privacy);
        assertEquals(url, policy.getIntent().getStringExtra("url"));
        android.webkit.WebView view = policy.findViewById(R.id.webview);
        // Robolectric's WebView loads nothing, so the test calls the client's page callbacks
        // itself; the screen then hides its loading cover and sets its title.
        shadowOf(view).getWebViewClient().onPageCommitVisible(view, url);
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        waitFor("the page shown", () -> policy.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        assertEquals(policy.getString(R.string.label_privacy_policy), text(policy, R.id.toolbar_title));
    }

    @Test
    public void currencyAndLanguageChangeReachServerAndApp() {
        JsonObject user = user(signInNewAgent());
        Activity home = launch();
        // The card first shows dollars; after the switch to Euro the same price reads 1,104,000, a
        // factor of 0.92, both on the card and on the project's detail screen.
        assertEquals("$1,200,000", cardPrice(home, "$"));
        click(home, R.id.rb_me);
        Activity set = settings(home);
        click(set, R.id.re_coin);
        Activity coins = next(set);
        clickRow(coins, 1, "Euro");
        waitFor("the coin screen closed", coins::isFinishing);
        // The choice is saved both in local preferences and on the server record.
        assertEquals("EUR", SharedPreferencesUtil.getData("sp_local_coin", ""));
        assertEquals("EUR", user.get("coin").getAsString());
        assertEquals("€1,104,000", cardPrice(home, "€"));
        assertEquals("€1,104,000", projectPrice());

        click(set, R.id.re_appointment);
        Activity languages = next(set);
        clickRow(languages, 1, "简体中文");
        waitFor("the language saved", () -> user.has("lang") && "cn".equals(user.get("lang").getAsString()));
        // Changing the language leaves the chosen currency as it was.
        assertEquals("EUR", user.get("coin").getAsString());
        Intent reopen = shadowOf(languages).getNextStartedActivity();
        // The language screen restarts the main screen with index 3, which opens it on the Me tab,
        // as the checked rb_me shows.
        assertEquals(3, reopen.getIntExtra("index", 0));
        Activity main = start(reopen);
        assertTrue(((android.widget.RadioButton) main.findViewById(R.id.rb_me)).isChecked());
        // After the restart, the tab labels, the tab content and the settings text are in
        // simplified Chinese, and Utils reports "cn".
        assertEquals("首页", text(main, R.id.rb_home));
        assertEquals("工作台", text(main, R.id.rb_control));
        assertTrue(allText(main.findViewById(R.id.fl_main)).contains("带看记录"));
        assertTrue(allText(settings(main).getWindow().getDecorView()).contains("币种"));
        assertEquals("cn", com.dortatia.agent.utils.Utils.getLocal());
    }

    @Test
    public void logoutAsksThenClearsSessionAndClosesMain() {
        signInNewAgent();
        Activity main = launchMe();
        Activity set = settings(main);
        // tv_exit appears only after the account has loaded, so the test waits until it is shown
        // before clicking.
        waitFor("the account loaded", () -> set.findViewById(R.id.tv_exit).isShown());
        click(set, R.id.tv_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the positive button keeps the session, and only the negative button logs
        // out, finishes the main screen and opens login.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(UserSessionUtil.isLogin());
        click(set, R.id.tv_exit);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(UserSessionUtil.isLogin());
        assertEquals("", UserSessionUtil.getUserId());
        assertTrue(main.isFinishing());
        assertTrue(next(set) instanceof LoginActivity);
    }

    @Test
    public void linkPhoneWithCountryCodeAndTextedCode() {
        JsonObject user = user(signInNewAgent());
        Activity info = userInfo();
        click(info, R.id.re_contact);
        Activity link = next(info);
        // The country picker's result is passed back by hand, and a China pick sets the shown code
        // to +86.
        click(link, R.id.tv_country_code);
        Intent pick = shadowOf(link).getNextStartedActivity();
        Activity countries = start(pick);
        clickRow(countries, 1, "China");
        // The picker's loading cover must be hidden by the time a row can be picked.
        assertEquals("the list stays under the loading cover", View.GONE, countries.findViewById(R.id.loading_layout).getVisibility());
        shadowOf(link).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        assertEquals("+86", text(link, R.id.tv_country_code));

        // A five-digit number is refused without opening the code screen.
        type(link, R.id.et_password, "12345");
        click(link, R.id.iv_login);
        assertNull(shadowOf(link).getNextStartedActivity());
        type(link, R.id.et_password, "13800138000");
        Activity code = nextAfter(link, R.id.iv_login);
        assertTrue(code instanceof LinkPhoneCodeActivity);
        // As in registration, the texted code is read from the server and a different code is
        // tried first.
        String texted = AccountRoutes.sentCode(server, "13800138000");
        type(code, R.id.vet_code, texted.equals("000000") ? "111111" : "000000");
        click(code, R.id.iv_login);
        waitFor("wrong code refused", () -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.vet_code, texted);
        click(code, R.id.iv_login);
        waitFor("the phone linked", code::isFinishing);
        assertEquals("13800138000", user.get("mobile").getAsString());
        assertEquals("86", user.get("prefix").getAsString());
        // The profile screen reloads after the link and shows the new number with its prefix.
        waitFor("the profile reloaded", () -> "+86 13800138000".equals(text(info, R.id.tv_phone)));
    }

    @Test
    public void feedbackWithScreenshotReachesServer() throws Exception {
        JsonObject user = user(signInNewAgent());
        Activity set = settings(launchMe());
        click(set, R.id.re_account_feedback);
        Activity feedback = next(set);
        assertTrue(feedback instanceof FeedbackActivity);
        // Submit checks the content first and then the contact field, each with its own toast.
        click(feedback, R.id.tv_submit);
        assertEquals(feedback.getString(R.string.input_feedback), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_context, "The map does not load");
        click(feedback, R.id.tv_submit);
        assertEquals(feedback.getString(R.string.leave_contact), ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.feedback_contact, "me@dortatia.test");

        // The gallery needs a photo for the picker to list; the returned Uri is not needed here.
        galleryImage();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView shots = feedback.findViewById(R.id.recycler_view1);
        // The list gets a fixed layout so that its first item view exists to tap.
        layout(shots);
        tap(shots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image));
        // Tapping the image cell shows a sheet under the tag "bottomSheet", and the album row is
        // chosen from it.
        android.support.v4.app.DialogFragment sheet = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) feedback).getSupportFragmentManager().findFragmentByTag("bottomSheet");
        tap(sheet.getDialog().findViewById(R.id.tv_album));
        Activity picker = next(feedback);
        tapItem(picker.findViewById(R.id.gv_photo_list), 0);
        View finish = picker.findViewById(R.id.tv_select_finish);
        View submit = feedback.findViewById(R.id.tv_submit);
        assertTappable(finish);
        assertTappable(submit);
        // submit at once, while the screenshot still uploads (the main looper has not run since)
        finish.performClick();
        submit.performClick();
        assertFalse("no dialog left while the screenshot uploads", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(feedback.getString(R.string.upload_imging), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        // re_upimg is hidden once the upload is done, and after that a second submit goes through.
        waitFor("the screenshot upload", () -> feedback.findViewById(R.id.re_upimg).getVisibility() == View.GONE);
        click(feedback, R.id.tv_submit);
        waitFor("the feedback", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.submit_ok), ShadowToast.getTextOfLatestToast());
        // The last feedback record holds the user's id, the text and exactly one stored image URL.
        JsonObject stored = last("feedbacks");
        assertEquals(user.get("id").getAsString(), stored.get("user_id").getAsString());
        assertEquals("The map does not load", stored.get("content").getAsString());
        assertEquals(1, stored.getAsJsonArray("img").size());
        assertStored(stored.getAsJsonArray("img").get(0).getAsString());
    }

    @Test
    public void contactShowsServiceNumbersAndDialsAndMails() {
        signInNewAgent();
        Activity main = launchMe();
        // The service row works only once the Me info has loaded, so the click is retried until it
        // starts a screen; peekNextStartedActivity leaves that screen for next to take.
        waitFor("the me info", () -> {
            click(main, R.id.rl_service);
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Activity contact = next(main);
        assertTrue(contact instanceof ContactActivity);
        assertEquals("+44 20 7946 0000", text(contact, R.id.tv_call));
        // Tapping the number opens the dialer with a tel: URI of the shown number rather than
        // placing a call; tapping the email opens a mailto: URI.
        click(contact, R.id.tv_call);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 20 7946 0000", dial.getData().toString());
        click(contact, R.id.tv_email);
        assertEquals("mailto:support@dortatia.test", shadowOf(contact).getNextStartedActivity().getData().toString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "ja")
    public void japaneseDeviceGetsJapaneseGuide() {
        // The ja qualifier runs this test on a Japanese device configuration. With no preferences
        // set, the app opens its guide, whose first page uses the Japanese image, and "ja" is
        // saved as the locale.
        Activity guide = launch();
        assertTrue(guide instanceof com.dortatia.agent.activity.IndexActivity);
        RecyclerView pages = guide.findViewById(R.id.recycler_view);
        assertEquals(R.drawable.firtst_ja_one, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) pages.getAdapter()).getData().get(0));
        assertEquals("ja", SharedPreferencesUtil.getData("local", ""));
    }

    // ---- helpers ----

    private JsonObject user(String email) {
        // Looks up the record by email in the server's users list; a missing record fails the test
        // with an AssertionError that names the email.
        for (JsonElement element : server.list("users")) {
            if (element.getAsJsonObject().get("email").getAsString().equals(email)) {
                return element.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + email);
    }

    private JsonObject last(String list) {
        return server.list(list).get(server.list(list).size() - 1).getAsJsonObject();
    }

    private Activity launchMe() {
        Activity main = launch();
        assertTrue(main instanceof MainActivity);
        click(main, R.id.rb_me);
        return main;
    }

    /** The price that a project's detail screen shows. */
    private String projectPrice() {
        // Opens the detail screen of project 1001 directly and waits until a price is filled in.
        Activity detail = start(new Intent(RuntimeEnvironment.getApplication(), com.dortatia.agent.activity.HouseDetailActivity.class).putExtra("house_id", "1001"));
        waitFor("the price", () -> !text(detail, R.id.tv_price).isEmpty());
        return text(detail, R.id.tv_price);
    }

    /** The price on the Projects tab's first card, once it is in the currency of the given sign. */
    private String cardPrice(Activity main, String sign) {
        // findViewById returns the first tv_price inside the pager, which is taken as the first
        // card. Waiting for the currency sign makes sure the text comes from after the latest
        // currency change.
        click(main, R.id.rb_project);
        View pages = main.findViewById(R.id.viewPager);
        waitFor("a card's price in " + sign, () -> pages.findViewById(R.id.tv_price) != null
                && ((TextView) pages.findViewById(R.id.tv_price)).getText().toString().startsWith(sign));
        return ((TextView) pages.findViewById(R.id.tv_price)).getText().toString();
    }

    private Activity settings(Activity main) {
        click(main, R.id.iv_setting);
        Activity set = next(main);
        assertTrue(set instanceof SetActivity);
        return set;
    }

    /** The profile screen from the Me tab's head, with the server's answer shown. */
    private Activity userInfo() {
        return userInfo(launchMe());
    }

    private Activity userInfo(Activity from) {
        // A main screen passed in is reused; anything else causes a new one to be launched on the
        // Me tab.
        Activity main = from instanceof MainActivity ? from : launchMe();
        click(main, R.id.rl_head);
        Activity info = next(main);
        assertTrue(info instanceof UserInfoActivity);
        waitFor("the profile", () -> info.findViewById(R.id.loading_layout).getVisibility() == View.GONE);
        return info;
    }

    /** Clicks a view, waits for the server's answer to open the next screen and starts it. */
    private Activity nextAfter(Activity screen, int id) {
        click(screen, id);
        // peekNextStartedActivity leaves the intent in place, so next can still take and start it.
        waitFor("the next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    /** Waits for the list of a screen and clicks its row at the position, checking its text. */
    private void clickRow(Activity screen, int position, String expected) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The wait requires more items than the position, so the row exists in the adapter before
        // layout.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layout(list);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertTrue(allText(row).contains(expected));
        tap(row);
    }

    private static void layout(View view) {
        // An exact 1080 by 4000 px layout gives the view room to lay out its first rows, so
        // findViewHolderForAdapterPosition can find them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static String allText(View view) {
        // A TextView yields its text, a ViewGroup yields the texts of all descendants each
        // followed by a space, and any other view yields an empty result.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((android.view.ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return text.toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A photo in the device's gallery (the media store): its content Uri; the file is written. */
    private static Uri galleryImage() throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + System.nanoTime() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting a MediaStore row gives a content Uri and a file path in its DATA column, but
        // no file. A small 40 by 30 JPEG is written at that path so that readers of the Uri get
        // real image bytes.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return uri;
    }

    /** Picks "album" in the photo popup that the screen shows, and a gallery photo there. */
    @Test
    public void verificationPhotoFromTheCameraIsUploaded() throws Exception {
        // Opens the verification screen from the profile and answers the popup's camera choice
        // instead of the gallery.
        JsonObject user = user(signInNewAgent());
        Activity info = userInfo();
        click(info, R.id.rl_verify);
        Activity verify = next(info);
        click(verify, R.id.ll_select_photo);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The camera row of the popup has to start an ACTION_IMAGE_CAPTURE intent.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        Intent camera = shadowOf(verify).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // the camera gets a content:// address it may write, not the app's file path
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The picture the camera would save is written directly into the screen's private
        // mImageFile through reflection. The result then comes back with no data, as from a camera
        // that wrote to EXTRA_OUTPUT.
        java.lang.reflect.Field file = VerifyActivity.class.getDeclaredField("mImageFile");
        file.setAccessible(true);
        try (FileOutputStream out = new FileOutputStream((File) file.get(verify))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(verify).receiveResult(camera, Activity.RESULT_OK, null);
        waitForUpload(verify);
        click(verify, R.id.tv_next);
        waitFor("the submission", verify::isFinishing);
        assertStored(user.get("confirm_url").getAsString());
    }

    private void pickPhoto(Activity screen) throws IOException {
        // Permissions are granted first so that the screen's photo popup can go on to the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_photo));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The gallery answer carries the new media store Uri as its data.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryImage()));
    }

    /** Waits until the screen's photo is uploaded: its progress is full and its URL known. */
    private void waitForUpload(Activity screen) {
        waitFor("the photo upload", () -> {
            try {
                // img_url is read through reflection; the upload counts as done only when the
                // progress bar is at 100 and that field is non-empty.
                java.lang.reflect.Field url = screen.getClass().getDeclaredField("img_url");
                url.setAccessible(true);
                return ((android.widget.ProgressBar) screen.findViewById(R.id.progressBar)).getProgress() == 100
                        && !((String) url.get(screen)).isEmpty();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The URL points at a file that the server stores and serves. */
    private void assertStored(String url) throws IOException {
        // The URL must lie under the server's files/ address, derived from the API base, and
        // fetching it must return at least one byte.
        assertTrue(url, url.startsWith(server.apiUrl().replace("api/", "files/")));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(readAll(in).length > 0);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read reports no more data, and collects them in memory.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
