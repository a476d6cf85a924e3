/*
 * Calls getKYYHJ on the shared Retrofit service with actualCost and goodsId, composes the stream
 * through RxUtils.applySchedulers with the view, and passes the UCouponsBean result to the
 * attached UserCouponsView.
 */
package com.lc.huozhishop.wxapi;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.UCouponsBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.UserCouponsView;
import com.lc.huozhishop.utils.RetrofitUtils;

public class BindTelPresenter extends LifePresenter<UserCouponsView> {

    public void getInfo(String actualCost,String goodsId) {
        RetrofitUtils.getInstance().getservice().getKYYHJ(actualCost,goodsId).compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<UCouponsBean>() {

            @Override
            public void onSuccess(UCouponsBean results) {
                // The view may have detached while the request was in flight, so a null view drops
                // the result instead of throwing.
                UserCouponsView mvpView = getView();
                if (mvpView == null) {
                    return;
                }
                mvpView.onSuccess(results);
            }
        });
    }
}
