/*
 * Customer-service entry that only shows a centered toast with a fixed message; the activity
 * argument is not used.
 */
package com.lc.huozhishop.utils.im;

import android.app.Activity;

import com.lc.huozhishop.utils.RxToast;

/**
 * Entry to the customer-service chat. The chat SDK (7moor) is not part of this build: its
 * stand-in offers no chat screen, so the tap only says that the service is not available here.
 */
public class ImUtils {

    public static void initSdk(Activity activity) {
        RxToast.centerMessage("在线客服暂不可用");
    }
}
