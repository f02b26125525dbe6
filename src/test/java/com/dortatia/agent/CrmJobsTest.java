/*
 * Covers the agent's customer screens end to end against the stub backend held in server. Each
 * test signs in a fresh agent, stores customers for it with addCustomer, then moves through the
 * screens with the click, tap, type and search helpers. Where one activity starts another for a
 * result, the test starts the target itself and hands its result back with receiveResult. Outcomes
 * are checked both on screen and on the backend through call and find, which post crmActionDetail
 * requests and block on the answer. A result code other than 100 is read as a refusal.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dortatia.agent.activity.AddFollowActivity;
import com.dortatia.agent.activity.CustomerEditActivity;
import com.dortatia.agent.activity.CustomerListActivity;
import com.dortatia.agent.activity.MyCustomerActivity;
import com.dortatia.agent.activity.SearchActivity;
import com.dortatia.agent.activity.SetRemarksActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.fragment.CustomerStoreFragment;
import com.dortatia.agent.fragment.HomeFragment;
import com.dortatia.agent.fragment.MeFragment;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.SessionActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Customer lists and search, customer detail, edit, remarks and follow-ups. */
@RunWith(RobolectricTestRunner.class)
public class CrmJobsTest extends AppTestSupport {

    /**
     * Both customers belong to the new agent, so the unfiltered list shows two rows. A search for
     * "nora" must narrow it to one.
     */
    @Test
    public void customerListFromMeShowsTheAgentsCustomersAndSearchFindsOne() {
        signInNewAgent();
        addCustomer("Nora Field", "1", "0", "");
        addCustomer("Omar Haddad", "2", "1", "");
        Activity list = openFromMe(R.id.ll_new);
        assertTrue(list instanceof CustomerListActivity);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the customers", () -> rows.getAdapter().getItemCount() == 2);

        click(list, R.id.re_search);
        Intent asked = shadowOf(list).getNextStartedActivity();
        Activity search = start(asked);
        assertTrue(search instanceof SearchActivity);
        // Naming the list as calling activity lets the search screen's finish record a result code
        // and intent, which are then delivered to the list by hand.
        shadowOf(search).setCallingActivity(list.getComponentName());
        search(search, R.id.search_edit, "nora");
        assertTrue(search.isFinishing());
        shadowOf(list).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The row has to be laid out before its text can be read, because findViewByPosition
        // returns null until then.
        waitFor("the search", () -> rows.getAdapter().getItemCount() == 1
                && rows.getLayoutManager().findViewByPosition(0) != null && "Nora Field".equals(text(rows, 0, R.id.tv_notice)));
    }

    @Test
    public void customerListKeepsToTheProjectChosenOnTheWorkbench() {
        signInNewAgent();
        // Overwrites Ann's house_id of "1" with "7", so only she belongs to the project chosen in
        // mhouse_id below.
        addCustomer("Ann Lake", "2", "1", "").addProperty("house_id", "7");
        addCustomer("Ben Hill", "2", "1", "");
        // The project choice is written to preferences before the list opens, so its first load is
        // already limited to project 7.
        SharedPreferencesUtil.putData("mhouse_id", "7");
        Activity list = openFromMe(R.id.ll_new);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the project's customers", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("Ann Lake", text(rows, 0, R.id.tv_notice));
    }

    @Test
    public void storeCustomersFromHomeFilterLocallyAndMeOpensReportedByStatus() {
        // Type "1" customers are the store's (Paul, Rita). Type "2" ones are reported: status "1"
        // is a viewing (Sam) and status "2" is a subscription (Tina).
        signInNewAgent();
        addCustomer("Paul Stone", "1", "0", "");
        addCustomer("Rita Moreno", "1", "0", "");
        addCustomer("Sam Viewer", "2", "1", "");
        addCustomer("Tina Buyer", "2", "2", "");
        Activity main = launch();
        click(fragment(main, HomeFragment.class).getView(), R.id.ll_new);
        Activity store = next(main);
        assertTrue(store instanceof MyCustomerActivity);
        RecyclerView rows = shownList(store);
        waitFor("the store customers", () -> rows.getAdapter().getItemCount() == 2);
        // The home counter tv_new must match the rows the store list loaded, 2 here.
        waitFor("the new customers counter", () -> text(main, R.id.tv_new).equals(String.valueOf(rows.getAdapter().getItemCount())));
        search(store, R.id.et_search, "rita");
        // Checked at once with no waitFor: the filter is expected to apply in place to the rows
        // already loaded.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Rita Moreno", text(rows, 0, R.id.tv_name));

        Activity subscribed = openFromMe(R.id.ll_buy);
        // Opening from the ll_buy row must land on pager page 1, the subscribed customers' page.
        assertEquals(1, ((ViewPager) subscribed.findViewById(R.id.viewPager)).getCurrentItem());
        RecyclerView buyers = shownList(subscribed);
        waitFor("the subscribed customers", () -> buyers.getAdapter().getItemCount() == 1);
        assertEquals("Tina Buyer", text(buyers, 0, R.id.tv_name));
        assertEquals("Subscribed", text(buyers, 0, R.id.tv_status));

        Activity viewings = openFromMe(R.id.ll_record);
        RecyclerView viewed = shownList(viewings);
        waitFor("the viewings", () -> viewed.getAdapter().getItemCount() == 1);
        // A second main screen is launched to read the Me tab's viewing counter, which must equal
        // the one viewing row.
        Activity me = launch();
        click(me, R.id.rb_me);
        waitFor("the viewings counter", () -> text(me, R.id.tv_record).equals(String.valueOf(viewed.getAdapter().getItemCount())));
    }

    @Test
    public void detailFromTheCustomerListLoadsAndAddsAFollowUp() {
        signInNewAgent();
        String id = addCustomer("Uma Quinn", "1", "0", "").get("id").getAsString();
        Activity list = openFromMe(R.id.ll_new);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the customers", () -> rows.getAdapter().getItemCount() == 1);
        tap(rows.getLayoutManager().findViewByPosition(0));
        Activity detail = next(list);
        waitFor("the detail", () -> "Uma Quinn".equals(text(detail, R.id.tv_name)));
        // Rome is the city every customer gets from addCustomer.
        assertEquals("Rome", text(detail, R.id.tv_city));

        click(detail, R.id.add_follow_1);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Activity follow = start(asked);
        assertTrue(follow instanceof AddFollowActivity);
        // Saving before any note is entered must be refused with the follow-up hint toast.
        click(follow, R.id.tv_next);
        assertEquals(follow.getString(R.string.text_house_follow_hint), ShadowToast.getTextOfLatestToast());
        click(follow, R.id.ll_time);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = find(picker, NumberPicker.class, null);
        // The year is read before it is changed. If the picker shows 2030, lastYear is "2029", and
        // both the shown time and the stored created_at must start with it.
        String lastYear = String.valueOf(year.getValue() - 1);
        year.setValue(year.getValue() - 1);
        tap(find(picker, TextView.class, follow.getString(R.string.ok)));
        assertTrue(text(follow, R.id.tv_time).startsWith(lastYear));
        type(follow, R.id.et_place, "Called about the viewing");
        click(follow, R.id.tv_next);
        waitFor("the saved follow-up", () -> follow.isFinishing());
        // The follow-up's result goes back to the detail screen, which must reload and list
        // exactly the one new record.
        shadowOf(detail).receiveResult(asked, shadowOf(follow).getResultCode(), shadowOf(follow).getResultIntent());
        RecyclerView follows = detail.findViewById(R.id.rv_follow);
        waitFor("the reload", () -> follows.getAdapter() != null && follows.getAdapter().getItemCount() == 1);
        // Read back from the backend, so the note and the chosen year must both have been sent.
        assertEquals("Called about the viewing", find(id).getFllow_record().get(0).getContent());
        assertTrue(find(id).getFllow_record().get(0).getCreated_at().startsWith(lastYear));
        click(detail, R.id.tv_follow_title_1);
        Activity records = next(detail);
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void editChecksNameAndEmailAndRemarksCheckEmptyText() {
        signInNewAgent();
        String id = addCustomer("Vera Lind", "1", "0", "").get("id").getAsString();
        Activity detail = openStoreCustomer();

        click(detail, R.id.iv_edit);
        Intent asked = shadowOf(detail).getNextStartedActivity();
        Activity edit = start(asked);
        assertTrue(edit instanceof CustomerEditActivity);
        type(edit, R.id.et_email, "");
        // tv_title_right is the save action on both the edit screen and the remarks screen.
        click(edit, R.id.tv_title_right);
        assertEquals(edit.getString(R.string.please_input_email), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "Vera Lindqvist");
        type(edit, R.id.et_email, "vera@example.com");
        click(edit, R.id.tv_title_right);
        waitFor("the saved edit", () -> edit.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor("the reload", () -> "Vera Lindqvist".equals(text(detail, R.id.tv_name)));
        assertEquals("vera@example.com", find(id).getEmail());

        click(detail, R.id.tv_edit);
        asked = shadowOf(detail).getNextStartedActivity();
        Activity remarks = start(asked);
        assertTrue(remarks instanceof SetRemarksActivity);
        // Saving remarks with nothing typed must be refused with the remarks prompt.
        click(remarks, R.id.tv_title_right);
        assertEquals(remarks.getString(R.string.please_input_remarks), ShadowToast.getTextOfLatestToast());
        type(remarks, R.id.et_content, "Wants a garden");
        click(remarks, R.id.tv_title_right);
        waitFor("the saved remarks", () -> remarks.isFinishing());
        shadowOf(detail).receiveResult(asked, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());
        // No wait here: the new remarks must be on the detail screen as soon as the result is
        // received.
        assertEquals("Wants a garden", text(detail, R.id.tv_mark));
        assertEquals("Wants a garden", find(id).getRemarks());
    }

    @Test
    public void avatarIsPickedCroppedUploadedAndSaved() throws Exception {
        signInNewAgent();
        String id = addCustomer("Ivy Photo", "1", "0", "").get("id").getAsString();
        Activity detail = openStoreCustomer();
        click(detail, R.id.iv_edit);
        Activity edit = next(detail);
        // The read-storage permission is granted ahead of time, so choosing "photo" goes straight
        // to the gallery intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(edit, R.id.iv_img);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_photo));
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Feeds back a gallery pick as if the user chose image 7. crop then finishes the cropping
        // step.
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop(edit);

        // img_url is a private field of the edit screen, read by reflection to see when the upload
        // has returned a file address.
        Field imgUrl = CustomerEditActivity.class.getDeclaredField("img_url");
        imgUrl.setAccessible(true);
        waitFor("the upload", () -> {
            try {
                return ((String) imgUrl.get(edit)).startsWith(server.apiUrl().replace("api/", "files/"));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(edit, R.id.tv_title_right);
        waitFor("the saved edit", () -> edit.isFinishing());
        // The URL uploaded earlier must be the icon_url stored for the customer after saving.
        assertEquals(imgUrl.get(edit), find(id).getIcon_url());
    }

    @Test
    public void contactByCallAndChatNeedsAnImAccount() {
        signInNewAgent();
        addCustomer("Walt Noim", "1", "0", "");
        Activity detail = openStoreCustomer();
        click(detail, R.id.tv_chat);
        // An empty accid means the customer has no chat account, so chat must only show the im_tip
        // toast.
        assertEquals(detail.getString(R.string.im_tip), ShadowToast.getTextOfLatestToast());
        click(detail, R.id.tv_call);
        // The dial URI uses only the stored mobile 555123, without the 39 prefix.
        assertEquals("tel:555123", shadowOf(detail).getNextStartedActivity().getDataString());

        // A fresh agent is signed in so the store list holds only the new customer, because
        // openStoreCustomer waits for exactly one row.
        signInNewAgent();
        addCustomer("Xena Chat", "1", "0", "x900");
        Activity chatty = openStoreCustomer();
        click(chatty, R.id.tv_chat);
        Intent chat = shadowOf(chatty).getNextStartedActivity();
        assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void reportedCustomerShowsEachReportOfTheSamePhone() {
        signInNewAgent();
        // Two reports with the same name and phone, one a viewing (status "1") and one status "0".
        // Only the viewing appears in the list, but the detail must show both reports under the
        // visible tab bar.
        addCustomer("Yuri Twice", "2", "1", "");
        addCustomer("Yuri Twice", "2", "0", "");
        Activity viewings = openFromMe(R.id.ll_record);
        RecyclerView rows = shownList(viewings);
        waitFor("the viewings", () -> rows.getAdapter().getItemCount() == 1);
        tap(rows.getLayoutManager().findViewByPosition(0));
        Activity detail = next(viewings);
        waitFor("the detail", () -> ((RecyclerView) detail.findViewById(R.id.rv_report)).getAdapter() != null);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_tab).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_report)).getAdapter().getItemCount());
    }

    @Test
    public void serverKeepsCustomersToTheirAgentAndRefusesBlankInput() {
        signInNewAgent();
        // Zoe is stored under the first agent, so the second agent's find on her id must be
        // refused.
        String other = addCustomer("Zoe Other", "1", "0", "").get("id").getAsString();
        signInNewAgent();
        String own = addCustomer("Zack Own", "1", "0", "").get("id").getAsString();
        assertNotEquals(100, (int) call("find", other, null, null).getCode());
        // A blank name and empty remarks must both be refused for the agent's own customer.
        assertNotEquals(100, (int) call("update", own, "name", " ").getCode());
        assertNotEquals(100, (int) call("update_note", own, "content", "").getCode());

        Map<String, String> follow = new HashMap<>();
        follow.put("id", own);
        follow.put("type", "1");
        follow.put("action", "add");
        follow.put("note", "Met at the office");
        // A follow-up time that is not a date must be refused, and no record may be stored, as the
        // final check confirms.
        follow.put("fllow_time", "yesterday");
        assertNotEquals(100, (int) Factory.provideHttpService().crmFollowRecord(follow).blockingFirst().getCode());
        assertEquals(0, find(own).getFllow_record().size());
    }

    // ------------------------------------------------------------------ helpers

    /** Stores a customer of the signed-in agent, as the store or a report would. */
    private JsonObject addCustomer(String name, String type, String status, String accid) {
        JsonObject customer = new JsonObject();
        // Ties the customer to the agent signed in at that moment, which decides whose lists show
        // it.
        customer.addProperty("user_id", UserSessionUtil.getUserId());
        customer.addProperty("name", name);
        customer.addProperty("prefix", "39");
        customer.addProperty("mobile", "555123");
        customer.addProperty("email", name.toLowerCase().replace(' ', '.') + "@example.com");
        customer.addProperty("house_id", "1");
        // The status is appended, so status "1" gives "Lake House 1".
        customer.addProperty("house_name", "Lake House " + status);
        customer.addProperty("type", type);
        customer.addProperty("status", status);
        customer.addProperty("note", "");
        customer.addProperty("icon", "");
        customer.addProperty("city", "Rome");
        customer.addProperty("message", "Hello");
        customer.addProperty("accid", accid);
        customer.addProperty("created_at", "2026-12-01 10:00:00");
        server.add("customers", customer);
        // Callers read "id" from this object after it has been stored.
        return customer;
    }

    /**
     * Opens a fresh main screen, switches to the Me tab, taps the given row of MeFragment and
     * returns the activity that row started.
     */
    private Activity openFromMe(int row) {
        Activity main = launch();
        click(main, R.id.rb_me);
        click(fragment(main, MeFragment.class).getView(), row);
        return next(main);
    }

    /** Me → store customers → the first customer's detail, loaded. */
    private Activity openStoreCustomer() {
        Activity store = openFromMe(R.id.rl_store_customer);
        RecyclerView rows = shownList(store);
        // Exactly one store customer is expected, so the signed-in agent must own a single type
        // "1" customer.
        waitFor("the store customers", () -> rows.getAdapter().getItemCount() == 1);
        tap(rows.getLayoutManager().findViewByPosition(0));
        Activity detail = next(store);
        waitFor("the detail", () -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }

    private CrmDetailBean find(String id) {
        // Returns only the data part of the answer, which is the customer detail bean.
        return call("find", id, null, null).getData();
    }

    /**
     * Sends a crmActionDetail request with fixed valid name and email values, so an update changes
     * only what field overrides. For example, call("update", own, "name", " ") replaces "Name"
     * with a blank. blockingFirst waits for the answer on the calling thread.
     */
    private ModelBase<CrmDetailBean> call(String action, String id, String field, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        params.put("action", action);
        params.put("name", "Name");
        params.put("email", "e@example.com");
        if (field != null) {
            params.put(field, value);
        }
        return Factory.provideHttpService().crmActionDetail(params).blockingFirst();
    }

    private static Fragment fragment(Activity activity, Class<? extends Fragment> type) {
        // Searches only the activity's own fragment manager, not nested ones, and throws
        // AssertionError when no fragment of the type is found.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the CustomerStoreFragment on the page shown. */
    private static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Several CustomerStoreFragments exist at once, one per pager page. The visible hint,
            // together with being a direct child of the pager, picks the page on screen.
            if (fragment instanceof CustomerStoreFragment && fragment.getView() != null
                    && fragment.getUserVisibleHint() && fragment.getView().getParent() == pager) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no customer list shown");
    }

    private static void click(View root, int id) {
        tap(root.findViewById(id));
    }

    /** The first view of a type (with the text, when given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // When text is given, the view is cast to TextView, so the type must then be a TextView
        // kind. The root is checked before its children, depth first, and null comes back when
        // nothing matches.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into a search box and presses the keyboard's search key. */
    private static void search(Activity activity, int id, String key) {
        EditText box = activity.findViewById(id);
        box.setText(key);
        // Focus is also set on the shadow, so activity.getCurrentFocus() returns the box while the
        // search action is handled.
        box.requestFocus();
        shadowOf(activity).setCurrentFocus(box);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(RecyclerView list, int position, int id) {
        // Needs the row to be laid out, because findViewByPosition gives null for a row not yet on
        // screen. Callers wait for layout first.
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }
}
