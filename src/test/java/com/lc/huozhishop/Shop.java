/*
 * Holds shared test helpers around one ShopServer per JVM. server() starts it lazily on the port
 * of huozhishop.server, and every read or write of its store here locks the server object. guest()
 * resets static app state left over from earlier tests, and login() adds a user and saves it in
 * the app. waitFor and follow step the main looper, so the app's replies and the screens it starts
 * can be checked.
 */
package com.lc.huozhishop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.ShopServer;

/**
 * What the tests share: the shop server stand-in, on the address that the build's setting
 * huozhishop.server names, and waiting for the app's asynchronous calls.
 */
public final class Shop {

    private static ShopServer server;

    private Shop() {
    }

    public static synchronized ShopServer server() {
        // This is synchronized, so callers asking at the same moment still start only one server.
        // An IOException from start surfaces as an IllegalStateException.
        if (server == null) {
            try {
                server = ShopServer.start(URI.create(System.getProperty("huozhishop.server")).getPort());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /**
     * Starts a test as a guest: the app's singletons outlive a test's application, so the user a
     * test before left logged in is cleared.
     */
    public static void guest() {
        server();
        // ButterKnife ignores clicks until a main-thread post re-enables them; a test that ends
        // right after a click leaves that post unrun. The host never destroys a test's screens,
        // so they are dropped from the app's activity stack too.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field stack = AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            java.util.List<?> screens = (java.util.List<?>) stack.get(AppManager.get());
            // Every screen is unsubscribed before the list is cleared. Clearing inside the loop
            // would break the iteration.
            for (Object screen : screens) {
                unsubscribe(screen);
                if (screen instanceof androidx.fragment.app.FragmentActivity) {
                    unsubscribe(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager());
                }
            }
            screens.clear();
            // The picture library drops a toast shown within 1.5 s (wall clock) of the one before.
            java.lang.reflect.Field quiet = com.luck.picture.lib.tools.ToastUtils.class.getDeclaredField("lastToastTime");
            quiet.setAccessible(true);
            // Zero puts the last toast far in the past, so the next test's first toast is not
            // dropped.
            quiet.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Both user stores are cleared and the token is saved as empty, so the next test starts
        // with no user in the app.
        UserUtils.getInstance().clearUser();
        UserUtils.getInstance().saveToken("");
        AccountUtils.getInstance().clearUser();
    }

    /** A screen of an earlier test no longer hears the app's events (its onDestroy never ran). */
    private static void unsubscribe(Object screen) {
        // A fragment manager is walked rather than unregistered: each of its fragments, and
        // recursively their child fragments, is unsubscribed.
        if (screen instanceof androidx.fragment.app.FragmentManager) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentManager) screen).getFragments()) {
                unsubscribe(f);
                unsubscribe(f.getChildFragmentManager());
            }
            return;
        }
        try {
            com.hwangjr.rxbus.RxBus.get().unregister(screen);
        } catch (RuntimeException notRegistered) {
            // nothing to undo
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(screen)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(screen);
        }
    }

    /** A new user that the stand-in holds, logged in in the app as a login leaves it. */
    public static JsonObject login(String phone) {
        guest();
        JsonObject u;
        // guest() has already set server, so the field is used directly, under the same lock that
        // guards every store access in this class.
        synchronized (server) {
            u = server.newUser(phone);
        }
        // Gson maps the record's keys onto UserInfo, and the result is saved as the app's user.
        // The record itself is returned for the test to read.
        UserUtils.getInstance().saveUser(new Gson().fromJson(u, UserInfo.class));
        return u;
    }

    /** The open picture picker hands back one chosen photo (a small PNG file), compressed to itself. */
    public static void pickPhoto() throws IOException {
        File img = File.createTempFile("proof", ".png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        // The path and the compressed path name the same file, so whichever one the app reads, it
        // gets this file.
        media.setCompressPath(img.getPath());
        // The static result listener is called directly, so the app must already have opened a
        // picker for listener to be set.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** The page that the WebView loaded last, as the stand-in serves it. */
    public static String loadedPage(WebView web) throws IOException {
        // The URL is actually fetched, so it must point at the running server. The body is decoded
        // as UTF-8.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first user that the stand-in holds with the phone, or null. */
    public static JsonObject userByPhone(String phone) {
        // server() makes sure the server is running and also supplies the lock. The scan is
        // linear, and every record needs a string phone.
        synchronized (server()) {
            for (JsonElement e : server.list("users")) {
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    /**
     * Runs the main looper until the condition holds (the app's calls answer on other threads).
     * The looper's clock moves on with the wall clock, so layouts and timers run as on a device.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        // The condition is tested before the looper runs, so a condition that is already true
        // returns at once. Each turn runs 1 ms of looper time and sleeps 1 ms so other threads can
        // post their replies, for at most 15 s of wall time.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Does the host's part when the app starts a screen: takes the next activity that the given
     * one started and creates, starts and resumes it with the app's own intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) {
        try {
            // The queue belongs to the application, so the intent is taken whichever activity
            // started it; from only names the screen in the failure message. peek leaves the
            // intent queued until it appears, and getNextStartedActivity then takes it.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError e) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The cast is unchecked: a caller that expects the wrong type gets a
            // ClassCastException where it assigns the result.
            Class<T> cls = (Class<T>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Adds a record to a collection of the stand-in's store (made if the seed has none). */
    public static void put(String collection, JsonObject o) {
        synchronized (server()) {
            // A collection the seed lacks is first created as an empty array, so put also works
            // for a new name.
            if (!server.db.has(collection)) {
                server.db.add(collection, new JsonArray());
            }
            server.db.getAsJsonArray(collection).add(o);
        }
    }

    /** A tap on the title bar's right icon, which a user can only give to a shown icon. */
    public static void tapRightIcon(Activity a) {
        View icon = a.findViewById(R.id.head_right_img);
        // performClick would fire on a hidden view too, so visibility is checked first, to tap
        // only what a user could.
        if (!icon.isShown()) {
            throw new AssertionError(a.getClass().getSimpleName() + " shows no right icon in its title bar");
        }
        icon.performClick();
    }

    /** The texts that a screen shows, in the order of its views. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An INVISIBLE or GONE view hides its whole subtree, so it is skipped along with its
        // children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts count. Each text is followed
        // by " | ", the last one included, as in "Login | Next | ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
