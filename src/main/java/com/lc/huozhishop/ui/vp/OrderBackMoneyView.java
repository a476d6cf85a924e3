/*
 * Receives the BaseBean reply of the refund request sent by OrderBackMoneyPresent.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BaseBean;

public interface OrderBackMoneyView extends MvpView{
    void onSuccess(BaseBean orderListBean);

}
