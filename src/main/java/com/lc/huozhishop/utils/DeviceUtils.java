/*
 * Static screen helpers. dp conversion and screen size are read through RootUtils' stored
 * application Context, so RootUtils.init must have run first; only the status bar height takes a
 * Context of its own.
 */
package com.lc.huozhishop.utils;

import android.content.Context;

/**
 * Screen measures read through the application Context from RootUtils.
 */
public class DeviceUtils {

    public static int dipToPX(float dp) {
        return DesignUtils.dp2px(RootUtils.getContext(), dp);
    }

    public static int getScreenWidth() {
        return RootUtils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return RootUtils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar in px, or 0 when the system does not define it.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen resource by name at runtime; getIdentifier returns 0 when
        // none is found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
