/*
 * Drives an order detail screen. Each of four methods sends one request for an order id to the
 * shared Retrofit service and runs it through RxUtils.applySchedulers with the current view. On
 * success it forwards the decoded bean to one matching OrderDetailView callback. The methods share
 * no state and need no call order. Every success handler rereads getView() and drops the result
 * when no view is attached, so a reply that lands after the screen leaves is discarded.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class OrderDetailPresent extends LifePresenter<OrderDetailView> {

    /**
     * 订单详情
     */
    public void getInfo(String orderId){
        RetrofitUtils.getInstance().getservice().getDetail(orderId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    // Only success is overridden here, so any other outcome is left entirely to
                    // ResponseSubscriber.
                    @Override
                    public void onSuccess(OrderDetailBean results) {
                        OrderDetailView orderDetailView = getView();
                        // Without braces, only the return depends on the check, and the callback
                        // below runs whenever a view is attached.
                        if (orderDetailView == null)
                            return;
                        orderDetailView.onSuccess(results);
                    }
                });

    }

    /**
     * 申请售后
     */
    public void getBackOrder(String orderId,String cause){
        // The cause text travels with the order id, and the BackOrderBean reply is reported
        // through onBackOrder.
        RetrofitUtils.getInstance().getservice().getBackOrder(orderId,cause)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BackOrderBean>() {
                    @Override
                    public void onSuccess(BackOrderBean results) {
                        OrderDetailView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onBackOrder(results);
                    }
                });
    }

    /**
     * Sends onYesGet for this order and reports its BackOrderBean reply through the separate
     * onYesGet callback, not onBackOrder.
     */
    public void getYesGet(String orderId){
        RetrofitUtils.getInstance().getservice().onYesGet(orderId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BackOrderBean>() {
                    @Override
                    public void onSuccess(BackOrderBean results) {
                        OrderDetailView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onYesGet(results);
                    }
                });
    }

    /**
     * Sends the order id with the chosen receive address id; the reply carries no order data, only
     * a BaseBean, given to onChangeSuccess.
     */
    public void getAddress(String orderId,String receiveAddressId){
        RetrofitUtils.getInstance().getservice().onChangeAddress(orderId,receiveAddressId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        OrderDetailView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onChangeSuccess(results);
                    }
                });
    }
}
