/*
 * Requests goods detail data through the shared Retrofit service and composes every call with
 * RxUtils.applySchedulers for the current view. getGoodsDeatil subscribes itself and hands a
 * successful result to the view's onGoodsDeatilSuccess. The dialog data, add-to-cart and default
 * address calls instead return the composed Observable, leaving subscription and result handling
 * to the caller.
 */
package com.lc.huozhishop.ui.shopping;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.bean.GoodsDeatilDialogBean;
import com.lc.huozhishop.bean.UserAddressListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class GoodsDeatilPresenter extends LifePresenter<GoodsDeatilView> {

    /**
     * Passes goodsid and activityIdStr straight to the service. Only the success path is handled
     * here; every other outcome is left to ResponseBoxSubscriber.
     */
    public void getGoodsDeatil(String goodsid,String activityIdStr) {
        RetrofitUtils.getInstance().getservice()
                .getGoodsDeatil(goodsid,activityIdStr)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<GoodsDeatilBean>() {
                    @Override
                    public void onSuccess(GoodsDeatilBean results) {
                        // The view is read again at delivery time, after the request has returned.
                        getView().onGoodsDeatilSuccess(results);
                    }
                });

    }


    /**
     * Takes the same parameters as getGoodsDeatil, but the caller subscribes and handles the
     * result.
     */
    public Observable<GoodsDeatilDialogBean> getGoodsDeatilDialog(String goodsid,String activityIdStr){
        return RetrofitUtils.getInstance().getservice()
                .getGoodsDeatilDialog(goodsid,activityIdStr).compose(RxUtils.applySchedulers(getView()));
    }


    //加入购物车
    public Observable<BaseResponse> getsaveShopcart(String goodsid,String stgoodsId,String num){
        // goodsid, stgoodsId and num are all sent as strings. The response is a plain BaseResponse
        // with no typed payload.
        return RetrofitUtils.getInstance().getservice()
                .getsaveShopcart(goodsid,stgoodsId,num).compose(RxUtils.applySchedulers(getView()));

    }

    public Observable<BaseResponse<UserAddressListBean>> getUserMorenAddress(){
        return RetrofitUtils.getInstance().getservice().getUserMorenAddress()
                .compose(RxUtils.applySchedulers(getView()));
    }
}
