/*
 * Static helpers the home tests share. row() forces a layout so rows exist without a drawn frame.
 * started() pulls intents from an activity's Robolectric record until one for the wanted class
 * turns up. open() builds that class's screen from the intent started() returns.
 */
package com.lc.huozhishop.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.Shop;

import org.robolectric.Robolectric;

/** What the home tests share: a list's rows, and the screen of a class that an activity started. */
final class Screens {

    private Screens() {
    }

    /** Lays a list out and returns its row at the position. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView makes row views only in layout. Measuring it at exactly 1080 wide, with a
        // 20000 height cap, lets it lay out rows down to the asked position; without this,
        // findViewByPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The intent of the screen of this class that the activity started, skipping the others (a
     * guest's hidden tabs open the login screen when their calls are refused).
     */
    static Intent started(Activity from, Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        Shop.waitFor(() -> {
            Intent i;
            // Reading an intent removes it from the record. Intents of other classes met before
            // the match are lost, and a later call sees only newer ones. With no match, waitFor
            // keeps polling.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent().getClassName().equals(cls.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Builds and resumes the screen of this class that the activity started, with the app's intent. */
    static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }
}
