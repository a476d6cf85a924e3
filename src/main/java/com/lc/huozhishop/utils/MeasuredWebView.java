/*
 * A WebView subclass with one extra getter. The getter exposes the protected
 * computeVerticalScrollRange, which gives the height of the loaded content rather than the height
 * of the view. A caller can size the view to that value once the page has loaded.
 */
package com.lc.huozhishop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports the full height of its loaded content, so a page can be shown at full
 * length inside a scrolling parent.
 */
public class MeasuredWebView extends WebView {

    public MeasuredWebView(Context context) {
        super(context);
    }

    public MeasuredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasuredWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Content height in px (the vertical scroll range).
     */
    public int getMeasureContentHeight() {
        return computeVerticalScrollRange();
    }
}
