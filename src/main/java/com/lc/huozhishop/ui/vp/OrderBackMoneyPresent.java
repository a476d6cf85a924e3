/*
 * Sends a refund request built from the five given strings to the shared Retrofit service. The
 * BaseBean reply goes to the attached OrderBackMoneyView, and it is dropped if the screen has
 * gone.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class OrderBackMoneyPresent extends LifePresenter<OrderBackMoneyView>{

    /**
     * All five values are forwarded unchanged as strings, so the caller does any number
     * formatting, for example refundPrice "12.50".
     */
    public void getBackMoney(String refundReason,String refundPrice,String afterSaleType,String orderId, String orderStatus){
        RetrofitUtils.getInstance().getservice()
                .getZDBackMoney(refundReason,refundPrice,afterSaleType,orderId,orderStatus)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        OrderBackMoneyView orderListView = getView();
                        // A reply can arrive after the view detaches, so this check drops it
                        // instead of calling into a null view.
                        if (orderListView == null){
                            return;
                        }
                        orderListView.onSuccess(results);
                    }
                });
    }
}
