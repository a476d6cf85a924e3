/*
 * Static holder for the application Context; getContext returns null until init has stored it.
 */
package com.lc.huozhishop.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application Context for helpers that are called without one (SPUtils, RxToast,
 * DeviceUtils). init must run in Application.onCreate before any of them is used.
 */
public class RootUtils {

    public static Context context;

    public static void init(Application app) {
        // Keeps the application-wide Context, which lives as long as the process, so no Activity
        // is held.
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
