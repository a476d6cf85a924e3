/*
 * Exposes the advertising request as an Observable with RxUtils schedulers applied for the current
 * view, leaving subscription, result handling and errors to the caller.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class AdPresenter extends LifePresenter<MvpView> {


    public Observable<AdData> getOnAdvertising() {
        return RetrofitUtils.getInstance().getservice().getOnAdvertising()
                .compose(RxUtils.applySchedulers(getView()));
    }
}
