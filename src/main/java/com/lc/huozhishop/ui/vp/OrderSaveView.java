/*
 * Single callback through which a presenter delivers an OrderSaveBean result.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.OrderSaveBean;

public interface OrderSaveView extends MvpView {

    void onSuccess(OrderSaveBean orderSaveBean);
}
