/*
 * Shared helpers for the account tests: they read verification codes from the server's log, create
 * and read server records under its lock, and type, tick, click and read toasts in Robolectric.
 * From the class's first use, a handler on the shop-server logger collects every log message into
 * SMS, and sms() scans that list for the newest code sent to a phone. click() resets the recorded
 * toasts and idles the main looper, so toast() and toastSays() only see what that click caused.
 */
package com.lc.huozhishop.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.utils.AccountUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowToast;

import server.ShopServer;

/** What the account tests share: the SMS the stand-in logs, its data, typing, clicking, toasts. */
final class Steps {

    /**
     * Every message logged on the shop-server logger, in order. The list is private and nothing
     * here clears it, so it spans all tests in the JVM, and lookups must match by phone and type.
     */
    private static final List<String> SMS = new ArrayList<>();

    static {
        // The static block attaches the handler once per class load; messages may come from server
        // threads, so adds and reads both lock on SMS.
        Logger.getLogger("shop-server").addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                synchronized (SMS) {
                    SMS.add(r.getMessage());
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

    private Steps() {
    }

    /** A guest with no saved account list (the list's cache outlives a test's application). */
    static void guest() {
        Shop.guest();
        AccountUtils.getInstance().clearUser();
    }

    /** The code of the last SMS that the stand-in sent to the phone for the type, as read from its log. */
    static String sms(String phone, String type) {
        // The pattern must match the whole message; for phone 13800092002 and type 5 it matches
        // "SMS to 13800092002 (type 5): verification code 123456", and group 1 is 123456.
        Pattern p = Pattern.compile("SMS to " + phone + " \\(type " + type + "\\): verification code (\\d{6})");
        // A one-element array lets the lambda hand back the code it finds.
        String[] code = new String[1];
        Shop.waitFor(() -> {
            synchronized (SMS) {
                // The whole list is scanned on every poll and later matches overwrite earlier
                // ones, so the newest code for that phone and type wins; the wait ends once any
                // code has been seen.
                for (String m : SMS) {
                    Matcher x = p.matcher(m);
                    if (x.matches()) {
                        code[0] = x.group(1);
                    }
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** The stand-in's data (read under its lock). */
    static JsonObject db() {
        return Shop.server().db;
    }

    /** A user the stand-in holds, with a login password (kept as the stand-in keeps it). */
    static JsonObject userWithPassword(String phone, String password) {
        synchronized (Shop.server()) {
            // A test that runs again finds the user it made before.
            JsonObject u = null;
            // All users are scanned, and if several share the phone the last one is kept.
            for (com.google.gson.JsonElement e : Shop.server().list("users")) {
                if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                    u = e.getAsJsonObject();
                }
            }
            // When no user has the phone, the server makes a new one; either way the password
            // field is overwritten with the hex SHA-256 of the given password.
            u = u != null ? u : Shop.server().newUser(phone);
            u.addProperty("password", sha256(password));
            return u;
        }
    }

    /**
     * The record is read under the server lock, since the app's server calls may change it at the
     * same time; a missing field gives null rather than an exception.
     */
    static String field(JsonObject o, String name) {
        synchronized (Shop.server()) {
            return o.has(name) ? o.get(name).getAsString() : null;
        }
    }

    /**
     * Each of the 32 digest bytes becomes two lowercase hex digits, 64 characters in all; a
     * missing algorithm or charset becomes a test failure.
     */
    static String sha256(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void agree(Activity a) {
        ((CheckBox) a.findViewById(R.id.cb_agree)).setChecked(true);
    }

    /** Clicks a view; toasts shown before the click no longer count as the latest. */
    static void click(Activity a, int id) {
        // Resetting first keeps a toast from an earlier step from counting as the answer to this
        // click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // Idling runs the work the click queued on the main thread before the caller checks the
        // outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast: the app's own toast view, or a plain toast's text. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // The app's custom toasts carry a view with toast_text; for plain toasts the shadow's
        // recorded text is used instead.
        if (t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.toast_text);
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the latest toast says the text (the app's call answers on another thread). */
    static void toastSays(String text) {
        try {
            // On a timeout the error is rethrown with the latest toast text, so a failed run shows
            // what was displayed instead.
            Shop.waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; the latest: " + toast());
        }
    }
}
