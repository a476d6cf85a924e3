/*
 * Submits finished question answers: passes the given string to the Retrofit service's
 * getfinishQuestion call and applies the project's schedulers, tied to the current view, before
 * returning the Observable without subscribing.
 */
package com.lc.huozhishop.ui.questionactivity;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class HealthyPersenter extends LifePresenter<MvpView> {
//问题
    public Observable<BaseResponse> getfinishQuestion(String list) {
        return RetrofitUtils.getInstance().getservice().getfinishQuestion(list)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
