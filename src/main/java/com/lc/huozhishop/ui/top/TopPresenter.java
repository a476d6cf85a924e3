/*
 * Issues one of three requests through the shared Retrofit service. Each one applies
 * RxUtils.applySchedulers with the current view and delivers a TopListResult to the same
 * onGetTopList callback. The methods differ only in the service call that starts the stream, so
 * the screen can tell results apart only by the title they carry.
 */
package com.lc.huozhishop.ui.top;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class TopPresenter extends LifePresenter<TopView> {
    /**
     * Used for every intent_flg other than 5 and 6.
     */
    public void getTopList() {
        RetrofitUtils.getInstance().getservice().getTopList()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<TopListResult>() {
                    @Override
                    public void onSuccess(TopListResult results) {
                        TopView mvpView = getView();
                        // The view may have detached while the request was in flight; the result
                        // is then dropped instead of delivered.
                        if (mvpView == null) {
                            return;
                        }
                        mvpView.onGetTopList(results);
                    }
                });
    }

    /**
     * 活动
     */
    public void getUnknownActivity() {
        // Used for intent_flg 6.
        RetrofitUtils.getInstance().getservice().getUnknownActivity()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<TopListResult>() {
                    @Override
                    public void onSuccess(TopListResult results) {
                        TopView mvpView = getView();
                        if (mvpView == null) {
                            return;
                        }
                        mvpView.onGetTopList(results);
                    }
                });
    }

    /**
     * 惊喜礼包
     */
    public void getPleasantlyGift() {
        // Used for intent_flg 5.
        RetrofitUtils.getInstance().getservice().getPleasantlyGift()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<TopListResult>() {
                    @Override
                    public void onSuccess(TopListResult results) {
                        TopView mvpView = getView();
                        if (mvpView == null) {
                            return;
                        }
                        mvpView.onGetTopList(results);
                    }
                });
    }
}
