/*
 * Sends actualCost and goodsId through getKYYHJ and hands the UCouponsBean reply to the attached
 * UserCouponsView, dropping it if the view has gone.
 */
package com.lc.huozhishop.ui.vp;

import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.UCouponsBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

public class UserCouponsPresent extends LifePresenter<UserCouponsView> {

    /**
     * actualCost is a string forwarded unchanged, so the caller formats the amount, for example
     * "99.00".
     */
    public void getInfo(String actualCost,String goodsId){
        RetrofitUtils.getInstance().getservice().getKYYHJ(actualCost,goodsId)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<UCouponsBean>() {
                    @Override
                    public void onSuccess(UCouponsBean results) {
                        UserCouponsView couponsView = getView();
                        // A reply arriving after the screen detaches is dropped instead of calling
                        // a null view.
                        if (couponsView == null) {
                            return;
                        }
                        couponsView.onSuccess(results);
                    }
                });
    }
}
