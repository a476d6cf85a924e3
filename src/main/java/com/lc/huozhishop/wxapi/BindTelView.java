/*
 * Declares the single callback through which an MVP view receives a BindTelBean result.
 */
package com.lc.huozhishop.wxapi;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BindTelView extends MvpView {
    void onSuccess(BindTelBean results);
}
