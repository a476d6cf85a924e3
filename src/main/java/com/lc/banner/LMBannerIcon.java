/*
 * A FrameLayout subclass that only forwards the three standard view constructors to FrameLayout,
 * so it can be built in code or inflated from XML with or without a default style.
 */
package com.lc.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Icon banner, the view that LBaseIconAdapter builds its pages for. No screen of the app
 * uses it yet, so it holds no pages of its own.
 */
public class LMBannerIcon extends FrameLayout {

    public LMBannerIcon(Context context) {
        super(context);
    }

    public LMBannerIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LMBannerIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
