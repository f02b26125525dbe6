package com.dortatia.agent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.dortatia.agent.activity.SplashActivity;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.UserBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.stub.StubServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Starts the app the way Android does (SplashActivity) against the stub backend, and follows
 * the screens that the app itself opens.
 */
public abstract class AppTestSupport {

    protected StubServer server;

    @Before
    public void startBackend() throws Exception {
        server = StubServer.ensureStarted();
        // Screens of earlier tests are never destroyed and stay registered on the default
        // EventBus (a LoginActivity that logged in saves its user again on any event).
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife lets one click through until its re-enabling post runs; a test that ended
        // before that post ran would leave every later @OnClick switched off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Stores a new agent in the stub backend and signs it in (see signIn); returns its email.
     */
    protected String signInNewAgent() {
        String email = "agent" + System.nanoTime() + "@dortatia.test";
        server.addUser(email, "secret123", "Test Agent");
        signIn(email);
        return email;
    }

    /** As signInNewAgent, with the agent's identity verified (audit_status "1"); returns its id. */
    protected String signInVerifiedAgent() {
        String email = "verified" + System.nanoTime() + "@dortatia.test";
        server.addUser(email, "secret123", "Verified Agent").addProperty("audit_status", "1");
        return signIn(email);
    }

    /**
     * Signs a stored user (password "secret123") in through the app's own login call and session,
     * as the login screen does; the next launch opens MainActivity. Returns the user's id.
     */
    protected String signIn(String email) {
        ModelBase<UserBean> answer = Factory.provideHttpService().getLogin(email, "secret123").blockingFirst();
        UserSessionUtil.saveUserInfo(answer.getData());
        SharedPreferencesUtil.putData("first_showed", true);
        SharedPreferencesUtil.putData("dortatia_policy", true);
        return answer.getData().getPassport_info().getId();
    }

    /** Launches the splash screen and returns the screen it opens after its delay. */
    protected Activity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_TIME));
        return next(splash);
    }

    /** Starts the activity that the given one asked for, as Android would. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was opened from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps a view as a person would: it must be shown, with a size a finger can hit. */
    protected static void tap(View view) {
        assertTappable(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a row of a list as a person would: the row must be shown, with a size. */
    protected static void tapItem(AdapterView<?> list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTappable(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The crop screen that a screen opened writes a picture where it was asked and returns OK. */
    protected static void crop(Activity screen) throws IOException {
        Intent crop = shadowOf(screen).getNextStartedActivity();
        Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", new File(cropped.getPath()));
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    protected static void assertTappable(View view) {
        assertNotNull(view);
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " is not shown", view.isShown());
        assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
    }
}
