/*
 * Returns two independent Observables, one for the current VipInfomationBean and one for the next,
 * each with RxUtils schedulers applied for the current view. Neither method subscribes, so callers
 * may request them in any order and handle the results themselves.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class MemberDescriptionPresenter extends LifePresenter<MvpView> {

    public Observable<VipInfomationBean> getMenberInfo(){
        return RetrofitUtils.getInstance().getservice()
                .getVipInfo().compose(RxUtils.applySchedulers(getView()));
    }
    public Observable<VipInfomationBean> getNextMenberInfo(){
        return RetrofitUtils.getInstance().getservice()
                .getNextVipInfo().compose(RxUtils.applySchedulers(getView()));
    }
}
