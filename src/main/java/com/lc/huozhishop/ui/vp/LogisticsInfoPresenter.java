/*
 * Returns the logistics request for an order as an Observable with RxUtils schedulers applied for
 * the current view. The caller subscribes and unwraps BaseResponse to reach the LogisticsInfoBean.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.LogisticsInfoBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class LogisticsInfoPresenter extends LifePresenter<MvpView> {

    public Observable<BaseResponse<LogisticsInfoBean>> getLogisticsInfo(String orderId) {
        return RetrofitUtils.getInstance()
                .getservice()
                .getLogisticsInfo(orderId)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
