/*
 * Serves an order list screen with five requests to the shared Retrofit service. Each result goes
 * to one OrderListView callback after checking that a view is still attached. getInfo loads a page
 * of orders. The other four act on a single order id, matching OrderDetailPresent, but the detail
 * result goes to onSuccessItem so it stays apart from the page result. No state is shared, so the
 * calls may run in any order and overlap.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BackOrderBean;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class OrderListPresent extends LifePresenter<OrderListView> {

    /**
     * All four values are forwarded as strings exactly as given, so paging numbers such as current
     * "2" and limit "10" must be formatted by the caller.
     */
    public void getInfo(String current, String limit, String status, String keywords){
        RetrofitUtils.getInstance().getservice().getOrderList(current,limit,status,keywords)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<OrderListBean>() {
                    @Override
                    public void onSuccess(OrderListBean results) {
                        OrderListView orderListView = getView();
                        // A reply can land after the view detaches; returning here keeps a late
                        // page from reaching a missing view.
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onSuccess(results);
                    }
                });

    }

    /**
     * Same onYesGet request as in OrderDetailPresent, answered through OrderListView.onYesGet, so
     * a list row can react without opening the detail screen.
     */
    public void getYesGet(String orderId){
        RetrofitUtils.getInstance().getservice().onYesGet(orderId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BackOrderBean>() {
                    @Override
                    public void onSuccess(BackOrderBean results) {
                        OrderListView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onYesGet(results);
                    }
                });
    }


    /**
     * The cause string is sent with the order id; the BackOrderBean reply goes to onBackOrder.
     */
    public void getBackOrder(String orderId,String cause){
        RetrofitUtils.getInstance().getservice().getBackOrder(orderId,cause)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BackOrderBean>() {
                    @Override
                    public void onSuccess(BackOrderBean results) {
                        OrderListView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onBackOrder(results);
                    }
                });
    }


    /**
     * Changes the order's receive address to the given id; only a BaseBean comes back, reported
     * through onChangeSuccess.
     */
    public void getAddress(String orderId,String receiveAddressId){
        RetrofitUtils.getInstance().getservice().onChangeAddress(orderId,receiveAddressId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean results) {
                        OrderListView orderListView = getView();
                        if (orderListView == null) {
                            return;
                        }
                        orderListView.onChangeSuccess(results);
                    }
                });
    }

    /**
     * Uses the same getDetail request as OrderDetailPresent.getInfo but reports through
     * onSuccessItem, so one order's detail is never confused with the page delivered to onSuccess.
     */
    public void getInfoItem(String orderId){
        RetrofitUtils.getInstance().getservice().getDetail(orderId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<OrderDetailBean>() {
                    @Override
                    public void onSuccess(OrderDetailBean results) {
                        OrderListView orderListView = getView();
                        if (orderListView == null){
                            return;
                        }
                        orderListView.onSuccessItem(results);
                    }
                });
    }
}
