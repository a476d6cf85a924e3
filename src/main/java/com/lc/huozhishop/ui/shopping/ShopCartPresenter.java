/*
 * Sends shopping-cart requests through the Retrofit service, and each one is composed with
 * RxUtils.applySchedulers for the current view. The list and remove calls subscribe here and
 * report results to ShopCartView. The quantity-update and default-address calls return their
 * Observable, and the caller subscribes and handles the result.
 */
package com.lc.huozhishop.ui.shopping;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class ShopCartPresenter extends LifePresenter<ShopCartView> {
    /**
     * Passes both ints to the service unchanged. On success the parsed ShopCartListBean goes to
     * onCartSuccess, and on error onCartError is called.
     */
    public void getshopCartlist(int currentpage,int current){
        RetrofitUtils.getInstance().getservice()
                .getshopCartlist(currentpage,current)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ShopCartListBean>() {

                    @Override
                    public void onSuccess(ShopCartListBean results) {
                       getView().onCartSuccess(results);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onCartError();
                    }
                });
    }

    /**
     * Overrides only onSuccess, which calls onDeletegoodsSuccess; no error method is overridden
     * here.
     */
    public void getshopCartremove(int ids){
        RetrofitUtils.getInstance().getservice()
                .getshopCartremove(ids)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse results) {
                        getView().onDeletegoodsSuccess();
                    }
                });
    }

    /**
     * Returns without subscribing, so the request runs only once the caller subscribes.
     */
    public Observable<BaseResponse> getshopCartupdateNum(String ids,String num){
        return RetrofitUtils.getInstance().getservice()
                .getshopCartupdateNum(ids,num)
                .compose(RxUtils.applySchedulers(getView()));
    }
    public Observable<BaseResponse<UserAddressListBean>> getUserMorenAddress(){
        return RetrofitUtils.getInstance().getservice()
                .getUserMorenAddress()
                .compose(RxUtils.applySchedulers(getView()));
    }
}
