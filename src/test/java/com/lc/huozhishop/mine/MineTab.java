/*
 * Shared helpers for the Mine tab tests, all run on Robolectric's main looper. A static handler on
 * the "shop-server" java.util.logging logger scans every record for the SMS line and files each
 * code under "phone/type", so smsCode can later wait for a code the server printed. open must come
 * before any tap in a test: it re-enables ButterKnife clicks, builds HomeActivity, switches to the
 * Mine tab and waits for the user's data. click, toast, returnResult and next then move between
 * screens, while post talks to the server directly.
 */
package com.lc.huozhishop.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.ui.mine.MineFragment;
import com.lc.huozhishop.widget.BottomBar;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the Mine tab tests share: opening the tab, the latest toast, the SMS codes the stand-in sends. */
final class MineTab {

    /**
     * Codes keyed "phone/type". The logging side writes them and test code reads them, hence the
     * concurrent map; a later code for the same key replaces the earlier one.
     */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /**
     * Group 1 is the phone, group 2 a one-digit type and group 3 the code; e.g. "SMS to 123 (type
     * 1): verification code 4567" is stored under key "123/1" with value "4567".
     */
    private static final Pattern SMS = Pattern.compile("SMS to (\\d+) \\(type (\\d)\\): verification code (\\d+)");

    static {
        // The stand-in "sends" a code by printing it to its log, as a gateway would deliver it.
        Logger.getLogger("shop-server").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // String.valueOf turns a null message into "null", which never matches; find
                // accepts the line anywhere inside a longer message.
                Matcher m = SMS.matcher(String.valueOf(record.getMessage()));
                if (m.find()) {
                    CODES.put(m.group(1) + "/" + m.group(2), m.group(3));
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private MineTab() {
    }

    /** HomeActivity, switched to the Mine tab (BottomBar item 4), once the user has loaded. */
    static HomeActivity open() {
        // Runs before the activity is built, since a flag left false by an earlier test would make
        // every tap in this one do nothing.
        enableClicks();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomBar bar = home.findViewById(R.id.brand_bottom_bar);
        bar.getItem(4).performClick();
        // The layout's own text (用户昵称) shows until the user's answer replaces it.
        Shop.waitFor(() -> !home.getString(R.string.mine_default_name).equals(((TextView) mine(home).getView().findViewById(R.id.tv_name)).getText().toString()));
        return home;
    }

    /**
     * Returns the first attached MineFragment; get throws NoSuchElementException when none is
     * attached, so call it only after open.
     */
    static MineFragment mine(HomeActivity home) {
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).map(f -> (MineFragment) f).findFirst().get();
    }

    /** Taps the view; the looper then runs, as between two real taps (ButterKnife drops a tap that comes sooner). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs everything the tap posted, including ButterKnife's re-enable message, so the
        // next click is not swallowed and the screen has reacted before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife ignores taps until a message it posted has run; a test that ended right after a
     * tap left that message unrun (the looper is reset between tests), so taps are allowed again.
     */
    private static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null; the change applies to every
            // ButterKnife listener in the process.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast, whether made with a text or with the app's own toast view. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        // A custom view without R.id.toast_text, or no view at all, falls back to the toast's
        // plain text.
        TextView tv = v == null ? null : v.findViewById(R.id.toast_text);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Hands the finished screen's result back to the screen that started it, as the host does. */
    static void returnResult(Activity to, Activity from) {
        // Waiting first ensures setResult and finish have run, so the result code and data read
        // next are final.
        Shop.waitFor(from::isFinishing);
        // The finished screen's own intent is passed as the request intent, which lets the shadow
        // match it to the startActivityForResult call that launched it.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The screen that the app started last through AppManager (from its current activity). */
    static <T extends Activity> T next() {
        return Shop.follow(AppManager.get().getCurrentActivity());
    }

    /** The stand-in's answer to a form posted to one of its endpoints (under hz/app/). */
    static String post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(Shop.server().baseUrl() + "hz/app/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // With setDoOutput set and a body written, HttpURLConnection sends the form as a POST.
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws IOException for an error status, so a rejected form fails the
        // caller instead of returning a body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The code that the stand-in sent to the phone for this type, waiting for it to be sent. */
    static String smsCode(String phone, String type) {
        // Polls through Shop.waitFor until the logging handler has filed a code under this key, so
        // the caller need not know when the server sends it.
        Shop.waitFor(() -> CODES.containsKey(phone + "/" + type));
        return CODES.get(phone + "/" + type);
    }
}
