/*
 * Fetches coupon lists over Retrofit and hands each response to the view's showAllCoupons. The two
 * methods differ only in which service call they use. CouponsFragment uses the first for not-used
 * and used coupons and the second for expired ones.
 */
package com.lc.huozhishop.ui.mine.coupons;

import android.util.Log;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.CouponsBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class MyCouponsPresenter extends LifePresenter<MyCouponsView> {


    public void showAllCouponsOne(String status) {
        // The request passes through RxUtils.applySchedulers with the current view, then through
        // ResponseSubscriber, whose onSuccess receives the parsed CouponsBean.
        RetrofitUtils.getInstance().getservice().showAllCouponsOne(status)
                .compose(RxUtils.applySchedulers(this.<CouponsBean>getView()))
                .subscribe(new ResponseSubscriber<CouponsBean>(){
                    @Override
                    public void onSuccess(CouponsBean results) {
                        // The view is checked again because it can be detached by the time the
                        // response arrives; in that case the result is only logged.
                        if (getView() != null) {
                            getView().showAllCoupons(results);
                        } else Log.e("MyWalletPresenter: ", "nullView");
                    }
                });
    }

    public void showAllCouponsTwo(String status) {
        RetrofitUtils.getInstance().getservice().showAllCouponsTwo(status)
                .compose(RxUtils.applySchedulers(this.<CouponsBean>getView()))
                .subscribe(new ResponseSubscriber<CouponsBean>(){
                    @Override
                    public void onSuccess(CouponsBean results) {
                        if (getView() != null) {
                            getView().showAllCoupons(results);
                        } else Log.e("MyWalletPresenter: ", "nullView");
                    }
                });
    }

}
