/*
 * Wraps three service calls from RetrofitUtils as Observables. Each one goes through
 * RxUtils.applySchedulers with the current view before it is returned. Callers subscribe
 * themselves, and the request runs only when they do.
 */
package com.lc.huozhishop.ui.classify;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.ClazzGoodsBean;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class ClazzPresenter extends LifePresenter<MvpView> {

    public Observable<ClazzListBean> getClazzlist() {
        return RetrofitUtils.getInstance().getservice().getclazzlist()
                .compose(RxUtils.applySchedulers(getView()));
    }


    public Observable<ClazzifybrandListBean> getclazzifyBrandlist() {
        return RetrofitUtils.getInstance().getservice().getBrandList()
                .compose(RxUtils.applySchedulers(getView()));
    }


    /**
     * currentPage and size go straight to the service; ClassifyGoodsListActivity uses one-based
     * pages of 20.
     */
    public Observable<ClazzGoodsBean> getclazzgoodslist(String discountId, int currentPage, int size) {
        return RetrofitUtils.getInstance().getservice().getclazzgoodslist(discountId, currentPage, size)
                .compose(RxUtils.applySchedulers(getView()));
    }


}
