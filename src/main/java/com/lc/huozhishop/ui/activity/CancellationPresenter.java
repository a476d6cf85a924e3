/*
 * Presenter for account cancellation that builds the cancellation request as an Observable for its
 * view to subscribe to.
 */
package com.lc.huozhishop.ui.activity;

import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.CancellationBean;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class CancellationPresenter extends LifePresenter<CancellationView> {
    public CancellationPresenter() {
    }


    /**
     * Nothing is sent until the caller subscribes; scheduling is applied through RxUtils with the
     * current view.
     */
    public Observable<BaseResponse<CancellationBean>> setCancellation(String reason, String info) {
        return RetrofitUtils.getInstance().getservice()
                .setCancellation(reason, info)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
