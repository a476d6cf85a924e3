/*
 * Converts dp to pixels using the density of the given Context's resources. It adds 0.5 before
 * truncating, so positive values round to the nearest pixel.
 */
package com.lc.huozhishop.utils;

import android.content.Context;

/**
 * dp to px conversion. DeviceUtils.dipToPX hands on to this with the application Context.
 */
public class DesignUtils {

    /**
     * Rounded to the nearest pixel, e.g. 10dp at density 3.0 gives 30.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
