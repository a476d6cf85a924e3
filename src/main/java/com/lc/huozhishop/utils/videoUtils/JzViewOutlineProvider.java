/*
 * Supplies a view outline as a rounded rectangle covering the view's full current size with a
 * corner radius fixed at construction.
 */
package com.lc.huozhishop.utils.videoUtils;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Rounded-rectangle outline for the video player; used with setClipToOutline(true) to round
 * its corners. The radius is in px.
 */
public class JzViewOutlineProvider extends ViewOutlineProvider {

    private final float mRadius;

    public JzViewOutlineProvider(float radius) {
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The bounds are read each time the outline is rebuilt, so the rounding follows the view's
        // current size.
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), mRadius);
    }
}
