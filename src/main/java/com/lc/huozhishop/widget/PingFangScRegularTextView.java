/*
 * Applies the regular font file from the app's assets to every instance. The first instance
 * creates the Typeface and stores it in a static field, which every later instance of this class
 * reuses. The two-argument constructor passes textViewStyle, so XML styling works as it does on a
 * plain TextView.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in PingFang SC Regular, loaded once from assets/fonts.
 */
public class PingFangScRegularTextView extends AppCompatTextView {

    private static Typeface sTypeface;

    public PingFangScRegularTextView(Context context) {
        this(context, null);
    }

    public PingFangScRegularTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PingFangScRegularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/PingFang-SC-Regular.ttf");
        }
        setTypeface(sTypeface);
    }
}
