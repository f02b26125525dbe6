/*
 * Covers what a user meets before the tabs: the splash screen, the first-run guide, the agreement
 * popup, login by email and password, and entry as a guest. The stored flags "first_showed" and
 * "dortatia_policy" decide which screen launch reaches, so each test sets the ones it needs first.
 * "is_login", "userName" and the push alias record the outcome of a login.
 */
package com.dortatia.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dortatia.agent.activity.IndexActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MainActivity;
import com.dortatia.agent.activity.SplashActivity;
import com.dortatia.agent.utils.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start, the guide, the agreement, login and guest mode. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    @Test
    public void firstRunShowsGuideWhoseSkipOpensLogin() {
        Activity guide = launch();
        assertTrue(guide instanceof IndexActivity);
        // the Skip that shows (each page has one of its own too, shown on the last page only)
        java.util.ArrayList<android.view.View> skips = new java.util.ArrayList<>();
        guide.getWindow().getDecorView().findViewsWithText(skips, guide.getString(R.string.skip), android.view.View.FIND_VIEWS_WITH_TEXT);
        tap(skips.get(0));
        // Skipping marks the guide as shown, so later launches go straight to login.
        assertEquals(true, SharedPreferencesUtil.getData("first_showed", false));
        assertTrue(next(guide) instanceof LoginActivity);
    }

    // turning the phone during the start screen opens the guide once
    @Test
    public void turningThePhoneOnTheStartScreenOpensTheGuideOnce() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate acts as a rotation. After the SPLASH_TIME delay exactly one guide start is
        // recorded, and the assertNull shows no second one follows.
        splash.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        assertTrue(next(splash.get()) instanceof IndexActivity);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void agreementShowsServerTextAndAgreeIsStored() {
        SharedPreferencesUtil.putData("first_showed", true);
        Activity login = launch();
        // The popup appears only once its text has arrived from the server, so the test waits for
        // it.
        waitFor("the agreement popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView title = popup.getContentView().findViewById(R.id.tv_title);
        assertEquals("User Agreement and Privacy Policy", title.getText().toString());
        tap(popup.getContentView().findViewById(R.id.tv_ok));
        assertEquals(true, SharedPreferencesUtil.getData("dortatia_policy", false));
        // Agreeing only stores the flag; the user stays on the login screen.
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void loginChecksEmailThenSignsInAStoredUser() {
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        click(login, R.id.tv_login);
        // An empty email stops the login at once with a toast.
        assertEquals(login.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());

        // The email goes into et_password and the password into et_confirm_password, as the layout
        // ids stand.
        type(login, R.id.et_password, "agent@dortatia.test");
        type(login, R.id.et_confirm_password, "wrong");
        click(login, R.id.tv_login);
        // The refusal text comes from the server's reply, so the test waits for the toast.
        waitFor("the refusal", () -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_confirm_password, "secret123");
        click(login, R.id.tv_login);
        waitFor("the login", () -> login.isFinishing());
        assertEquals(true, SharedPreferencesUtil.getData("is_login", false));
        assertEquals("Alice Agent", SharedPreferencesUtil.getData("userName", ""));
        // pushes are addressed to the user id
        assertEquals("1001", JPushInterface.getAlias());
        assertTrue(next(login) instanceof MainActivity);
    }

    @Test
    public void closeIconOpensMainAsGuest() {
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        Activity login = launch();
        click(login, R.id.iv_login_x);
        // The default passed is true, so reading false proves a false value was stored.
        assertEquals(false, SharedPreferencesUtil.getData("is_login", true));
        assertTrue(next(login) instanceof MainActivity);
    }
}
