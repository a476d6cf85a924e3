/*
 * Submits an order through the shared Retrofit service and delivers the saved order to
 * OrderSaveView. It also exposes the user's default address as an Observable for the caller to
 * subscribe to. Both calls are composed with RxUtils.applySchedulers for the current view.
 */
package com.lc.huozhishop.ui.shopping;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.OrderSaveBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.OrderSaveView;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class OrderSavePresenter extends LifePresenter<OrderSaveView> {

    public void getInfo(String stgoodsEntityListStr, String postage, String receiveAddressId, String receiveAddress, String name, String phone, String couponId){
        RetrofitUtils.getInstance().getservice().getOrderSave(
                stgoodsEntityListStr,postage,receiveAddressId,receiveAddress,name,phone,couponId
        )
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<OrderSaveBean>() {

                    @Override
                    public void onSuccess(OrderSaveBean results) {
                        // The view can detach while the request is in flight. In that case the
                        // result is dropped rather than delivered to a null view.
                        OrderSaveView view = getView();
                        if (view == null) {
                            return;
                        }
                        view.onSuccess(results);
                    }
                });

    }

    public Observable<BaseResponse<UserAddressListBean>> getUserMorenAddress(){
        return RetrofitUtils.getInstance().getservice().getUserMorenAddress()
                .compose(RxUtils.applySchedulers(getView()));
    }
}
