/*
 * Callbacks through which MyCouponsPresenter delivers coupon lists to CouponsFragment.
 */
package com.lc.huozhishop.ui.mine.coupons;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.CouponsBean;

public interface MyCouponsView extends MvpView {

    void getCouponsByStatus(CouponsBean results);

    void showAllCoupons(CouponsBean results);


}
