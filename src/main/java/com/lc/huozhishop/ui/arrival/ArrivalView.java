/*
 * Callbacks through which ArrivalPresenter delivers banner and goods responses to the fragment.
 */
package com.lc.huozhishop.ui.arrival;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ArrivalView  extends MvpView {
    void onGetArrivalBanner(ArrivalBannerResult results);
    void onGetArrivalGoods(ArrivalGoodsResult results,int type);
}
