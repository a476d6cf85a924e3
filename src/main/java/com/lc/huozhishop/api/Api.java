/*
 * Static shortcut that returns the ApiService held by the RetrofitUtils singleton.
 */
package com.lc.huozhishop.api;

import com.lc.huozhishop.utils.RetrofitUtils;

/**
 * Older name for RetrofitUtils' service: both give the same ApiService.
 */
public class Api {

    public static ApiService getInstanceService() {
        return RetrofitUtils.getInstance().getservice();
    }
}
