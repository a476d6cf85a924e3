/*
 * Debounces clicks with one static timestamp and view id shared by the whole process, so all
 * callers see the same state.
 */
package com.lc.huozhishop.utils;

/**
 * Guards against repeated taps on the same view.
 */
public class SingleOnclick {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;
    private static int lastViewId;

    /**
     * True when the same view id was accepted less than a second ago. A tap on another view is
     * never a double click.
     */
    public static boolean isFastDoubleClick(int viewId) {
        long time = System.currentTimeMillis();
        // A rejected tap leaves lastClickTime unchanged: taps on one id at 0, 500 and 1100 ms
        // return false, true, false, since the third is measured from 0.
        if (viewId == lastViewId && time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        lastViewId = viewId;
        return false;
    }
}
