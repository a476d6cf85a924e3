/*
 * Turns a horizontal ViewPager swipe into vertical movement: pages within one slot of center stay
 * opaque and are shifted back by their width and down by their height, while farther pages are
 * hidden.
 */
package com.lc.banner.transformer.vertical;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.view.ViewHelper;

/**
 * Vertical Banner
 *
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage( View view, float position) {
        if (position < -1) {// [-Infinity,-1)

            ViewHelper.setAlpha(view, 0);

        } else if (position <= 1) { // [-1,1]
            ViewHelper.setAlpha(view, 1);

            //产生视差效果
            ViewHelper.setTranslationX(view, view.getWidth() * (-position));
            // Example: position 0.5 on a 400px-tall page gives translationY 200, and the X shift
            // of -0.5 widths cancels the pager's own sideways slide.
            float yPosition = position * view.getHeight();
            ViewHelper.setTranslationY(view, yPosition);


        } else {// (1,+Infinity]

            ViewHelper.setAlpha(view, 0);

        }
    }
}
