/*
 * Walks the app from the splash screen through the guide, the login and every bottom tab of the
 * main screen, under Robolectric with native graphics. At each stop it prints the screen's visible
 * text and saves a PNG of it. show numbers every shot with the shot counter, so the files sort in
 * the order the screens were visited. collect walks the view tree depth first and skips any
 * subtree that is not visible. settle pumps the main looper with short real sleeps in between, so
 * that work finished on other threads can post its results back before a tab is captured.
 */
package com.dortatia.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatia.agent.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the stub backend, launches SplashActivity, follows the
 * screens the app opens, prints each screen's visible text and writes a PNG of it to
 * target/screens. Left out of the test run; started with -Dtest=AppTour.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTour extends AppTestSupport {

    /**
     * Count of screens captured so far, raised before each use in show, so the first file is
     * 01-SplashActivity.png.
     */
    private int shot;

    @Test
    public void tour() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(splash);
        // Advances the main looper's clock by the splash delay, so the delayed move to the guide
        // runs without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(SplashActivity.SPLASH_TIME));
        Activity guide = next(splash);
        show(guide);
        // the Skip that shows (each page has one of its own too, shown on the last page only)
        java.util.ArrayList<View> skips = new java.util.ArrayList<>();
        // Collects every view under the decor view whose text matches the Skip string, in tree
        // order, and the first match is tapped.
        guide.getWindow().getDecorView().findViewsWithText(skips, guide.getString(R.string.skip), View.FIND_VIEWS_WITH_TEXT);
        tap(skips.get(0));
        Activity login = next(guide);
        // The agreement popup opens after the login screen starts, so the test waits for it before
        // capturing the screen and pressing its OK button.
        waitFor("the agreement", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        show(login);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_ok));
        type(login, R.id.et_password, "agent@dortatia.test");
        type(login, R.id.et_confirm_password, "secret123");
        show(login);
        click(login, R.id.tv_login);
        // The login screen finishing is what marks a completed sign-in and the start of the main
        // screen.
        waitFor("the login", login::isFinishing);
        Activity main = next(login);
        ViewGroup tabs = main.findViewById(R.id.rg_main);
        // Each child of rg_main is a tab button: it is clicked, given time to load, then captured,
        // giving one shot per tab.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            click(main, tabs.getChildAt(i).getId());
            settle();
            show(main);
        }
    }

    private void settle() throws InterruptedException {
        // 25 rounds of idling plus a 20 ms sleep give about half a second of wall time. Idling
        // between the sleeps runs the tasks that other threads post to the main looper meanwhile.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Prints the screen's visible text and saves a picture of it. */
    private void show(Activity activity) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(root, text);
        // The counter is padded to two digits; the third shot, taken on MainActivity, is named
        // 03-MainActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        System.out.println("=== " + name + "\n" + text.toString().trim());
        // A view that has not been laid out reports a width or height of 0, and createBitmap
        // rejects zero sizes, so each side is kept at 1 or more.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collect(View view, StringBuilder text) {
        // INVISIBLE and GONE views both stop the walk, so text inside a hidden container is never
        // printed, even when the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add no blank lines. Buttons and EditTexts are TextViews, so their text
        // is listed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
