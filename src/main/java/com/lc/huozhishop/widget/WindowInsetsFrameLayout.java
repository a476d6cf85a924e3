/*
 * Overrides inset handling so that each child receives the same insets this layout gets. Insets
 * are requested again whenever a child is added, so a child added later is not left without them.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * FrameLayout that hands the window insets to every child instead of stopping at the first one
 * that consumes them, and asks for them again whenever a child is added.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        super(context);
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                requestApplyInsets();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).dispatchApplyWindowInsets(insets);
        }
        // The insets are returned as received, not consumed, so dispatch can continue past this
        // view.
        return insets;
    }
}
