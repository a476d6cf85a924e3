/*
 * Applies the medium font file from the app's assets to every instance. The Typeface is built
 * once, by the first instance, and a static field holds it for all later instances of this class.
 * The two-argument constructor passes textViewStyle so that XML styling matches a plain TextView.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView in PingFang SC Medium, loaded once from assets/fonts.
 */
public class PingFangScMediumTextView extends AppCompatTextView {

    private static Typeface sTypeface;

    public PingFangScMediumTextView(Context context) {
        this(context, null);
    }

    public PingFangScMediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public PingFangScMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (sTypeface == null) {
            sTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/PingFang-SC-Medium.ttf");
        }
        setTypeface(sTypeface);
    }
}
