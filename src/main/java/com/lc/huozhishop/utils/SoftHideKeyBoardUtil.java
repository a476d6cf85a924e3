/*
 * A global-layout listener on the activity's content child measures the visible window frame on
 * each layout pass and, when its bottom has moved, sets the child's height to the visible part or
 * to the full root height. The listener holds the instance, so assistActivity keeps no reference,
 * and it must run after setContentView so the content has a child with FrameLayout params.
 */
package com.lc.huozhishop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's content above the soft keyboard: when the visible area
 * changes, the content view is resized to it.
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // Acting only on a change avoids calling requestLayout on every layout pass, which would
        // fire this listener again.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A gap above a quarter of the root height counts as the keyboard: with root 2000 px
            // and visible bottom 1200, the gap 800 exceeds 500 and the height becomes 1200; a gap
            // of 100 keeps 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // keyboard shown
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // No keyboard: the child takes the full root height again.
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
