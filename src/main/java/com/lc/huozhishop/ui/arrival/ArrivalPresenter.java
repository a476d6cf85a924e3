/*
 * Loads the banner and goods for the new-products and coming-soon tabs, and toggles arrival
 * reminders. Each loader calls the Retrofit service and applies RxUtils schedulers tied to the
 * current view. On success it forwards the result to the view only if one is still attached. The
 * goods loaders pass their type argument back untouched, so the fragment can configure its rows.
 */
package com.lc.huozhishop.ui.arrival;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.WarnBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class ArrivalPresenter extends LifePresenter<ArrivalView>  {

    public void getNewBanner() {
        RetrofitUtils.getInstance().getservice().getNewBanner()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ArrivalBannerResult>() {
                    @Override
                    public void onSuccess(ArrivalBannerResult results) {
                        // Checked on delivery because the view may have detached while the request
                        // was in flight.
                        ArrivalView view = getView();
                        if(view == null) {
                            return;
                        }
                        view.onGetArrivalBanner(results);
                    }
                });
    }

    /**
     * type is not sent to the server. getNewGoods and getComingGoods differ only in which service
     * call they make.
     */
    public void getNewGoods(int type) {
        RetrofitUtils.getInstance().getservice().getNewGoods()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ArrivalGoodsResult>() {
                    @Override
                    public void onSuccess(ArrivalGoodsResult results) {
                        ArrivalView view = getView();
                        if(view == null) {
                            return;
                        }
                        view.onGetArrivalGoods(results,type);
                    }
                });
    }

    public void getComingBanner() {
        RetrofitUtils.getInstance().getservice().getComingBanner()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ArrivalBannerResult>() {
                    @Override
                    public void onSuccess(ArrivalBannerResult results) {
                        ArrivalView view = getView();
                        if(view == null) {
                            return;
                        }
                        view.onGetArrivalBanner(results);
                    }
                });
    }

    public void getComingGoods(int type) {
        RetrofitUtils.getInstance().getservice().getComingGoods()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<ArrivalGoodsResult>() {
                    @Override
                    public void onSuccess(ArrivalGoodsResult results) {
                        ArrivalView view = getView();
                        if(view == null) {
                            return;
                        }
                        view.onGetArrivalGoods(results,type);
                    }
                });
    }

    /**
     * Unlike the loaders, this returns the Observable without subscribing. The request runs only
     * when the caller subscribes, and the caller handles the result. getView() is read at call
     * time.
     */
    public Observable<BaseResponse<WarnBean>> setChangeWarn(int newestId,int warn) {
       return RetrofitUtils.getInstance().getservice().setChangeWarn(newestId,warn)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
