/*
 * Static helpers that the wallet and activity tests import: taps that let the main looper run, a
 * text search that taps the nearest clickable ancestor, opening the Mine tab of a new
 * HomeActivity, forcing a RecyclerView to lay out its rows, and reading the latest toast.
 */
package com.lc.huozhishop.wallet;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lc.huozhishop.R;
import com.lc.huozhishop.Shop;
import com.lc.huozhishop.ui.activity.HomeActivity;
import com.lc.huozhishop.widget.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;



/** What the wallet and help tests share: taps as a user makes them, the Mine tab, toasts, the stand-in's store. */
public final class Screens {

    private Screens() {
    }

    /** The stand-in's store; callers hold the server's lock. */
    public static JsonObject db() {
        return Shop.server().db;
    }

    /** A tap, then the main looper runs (butterknife lets the next tap through only then). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the visible text (or the view holding it). */
    public static void clickText(View root, String text) {
        // findText walks the tree depth-first and returns the first visible TextView whose whole
        // text equals text; a hidden view cuts off its whole branch, so text under it is never
        // found.
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + Shop.texts(root));
        }
        // Climbs to the first clickable ancestor, as when a label TextView sits inside a clickable
        // tab; if no ancestor is clickable it stops at the root and taps that.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The Mine tab of a new HomeActivity, then a tap on one of its entries. */
    public static HomeActivity mine(int entry) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getItem(4), the fifth item of the bottom bar, is the one the tests use as the Mine tab.
        click(((BottomBar) home.findViewById(R.id.brand_bottom_bar)).getItem(4));
        click(home.findViewById(entry));
        return home;
    }

    /** A list laid out so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView rv) {
        // Measuring with 0, 0 (unspecified) and laying out a 1080 × 4000 frame makes the
        // RecyclerView create every row that fits in 4000 px; rows below that would not exist.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    /** The latest toast's text: RxToast's own view or a plain text toast. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // A custom toast has a view holding toast_text; when it has none, the text is taken from
        // ShadowToast, as for a plain makeText toast.
        View v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.toast_text);
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v).getText().toString();
    }
}
