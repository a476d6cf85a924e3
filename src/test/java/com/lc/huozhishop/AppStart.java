/*
 * Runs the app as a user would, from the command line. main picks a server address and has JUnit
 * run Launch, whose one test starts the server and opens the launcher screen. It then loops: let
 * the looper settle, print the current screen or dialog with its texts, follow any newly started
 * screen, or else carry out the next step from start.do. The run ends by saving the last screen
 * once the steps run out.
 */
package com.lc.huozhishop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.time.Duration;

/**
 * The start: Robolectric, the host here, launches the app by its launcher intent against the shop
 * server stand-in, lets the main looper run and follows the activities that the app starts,
 * printing each screen's activity name and visible texts, and saves a PNG of the last screen as
 * target/last-screen.png. What a user does is given in -Dstart.do as a comma-separated list: a
 * view id to tap, or "swipe" to turn a pager to its next page.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("huozhishop.server") == null) {
            // Port 0 lets the system pick a free port. The socket is closed at once so the server
            // can bind that port later, and the address goes into the system property that
            // Shop.server reads.
            try (ServerSocket free = new ServerSocket(0)) {
                System.setProperty("huozhishop.server", "http://127.0.0.1:" + free.getLocalPort() + "/");
            }
        }
        // JUnitCore runs Launch under its Robolectric runner. Each failure's stack trace is
        // printed, and the exit status is 0 only when the test passed.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {

        @Test
        public void launch() throws Exception {
            // Starts the server before any screen exists, so calls made while screens load find
            // it.
            Shop.server();
            Context app = RuntimeEnvironment.getApplication();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = start(launcher);
            // With start.do unset, the empty default splits to one empty entry, so the run stops
            // at the first idle screen. For example, "btn_login,swipe" gives two steps, and an
            // empty entry, as in "a,,b", ends the run at that point.
            String[] steps = System.getProperty("start.do", "").split(",");
            int step = 0;
            while (true) {
                settle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                boolean dialogShown = dialog != null && dialog.isShowing();
                // A showing dialog covers the activity, so the dialog's window is what gets
                // printed, searched and saved.
                View top = dialogShown ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
                System.out.println("== " + screen.getClass().getSimpleName() + (dialogShown ? " + " + dialog.getClass().getSimpleName() : "")
                        + (screen.isFinishing() ? " (finished)" : "") + ": " + Shop.texts(top));
                Intent next = shadowOf(screen).getNextStartedActivity();
                // A started screen is followed before any step is used, so steps always act on the
                // newest screen. The old screen is left as it was.
                if (next != null) {
                    screen = start(next);
                    continue;
                }
                if (step >= steps.length || steps[step].isEmpty()) {
                    save(top);
                    return;
                }
                act(top, steps[step++].trim());
            }
        }

        private static Activity start(Intent intent) throws ClassNotFoundException {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume until it is visible,
            // using the app's own intent so its extras arrive.
            return Robolectric.buildActivity(cls, intent).setup().get();
        }

        /** Lets the main looper and the app's calls run until the screen has had time to load. */
        private static void settle() throws InterruptedException {
            // Each of the 30 turns moves the looper clock on by 200 ms and sleeps 20 ms of wall
            // time. A screen so gets 6 s of looper time, and other threads get at least 0.6 s to
            // answer.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
            }
        }

        private static void act(View top, String step) {
            System.out.println("-> " + step);
            if (step.equals("swipe")) {
                ViewPager pager = find(top, ViewPager.class);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
            Context c = top.getContext();
            // The step is an id name, looked up in the app's package, and only a view the user can
            // see is tapped.
            View v = shown(top, c.getResources().getIdentifier(step, "id", c.getPackageName()));
            if (v == null) {
                throw new IllegalStateException("no view " + step + " on this screen");
            }
            v.performClick();
        }

        /** The view with the id that the user can see (a pager holds hidden copies on its other pages). */
        private static View shown(View v, int id) {
            // isShown also needs every ancestor to be visible, which rules out a pager's hidden
            // copies with the same id. The search is depth first, and the first match wins.
            if (v.getId() == id && v.isShown()) {
                return v;
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    View found = shown(((android.view.ViewGroup) v).getChildAt(i), id);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static <T extends View> T find(View v, Class<T> type) {
            if (type.isInstance(v)) {
                return type.cast(v);
            }
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                    T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }

        private static void save(View top) throws Exception {
            // createBitmap rejects a zero width or height, so a view with no layout still gives a
            // 1 by 1 image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(top.getWidth(), 1), Math.max(top.getHeight(), 1), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("last screen saved as target/last-screen.png");
        }
    }
}
