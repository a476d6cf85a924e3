/*
 * Wraps the pay-password and verification-code calls of the shared Retrofit service so that each
 * returns an Observable already composed with RxUtils.applySchedulers, bound to the attached
 * PayPasswordView. Nothing is sent until the caller subscribes. None of these methods inspects the
 * response, so success and error handling belong to the subscriber.
 */
package com.lc.huozhishop.ui.mine.paypsd;

import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

public class PayPasswordPresenter extends LifePresenter<PayPasswordView> {
    /**
     * 设置支付密码
     */
    public Observable<BaseResponse> setPayPassword(String passwordStr) {
        return RetrofitUtils.getInstance().getservice().setPayPassword(passwordStr)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 原密码修改支付密码
     */
    public Observable<BaseResponse> updatePayPassword(String passwordStr, String newpasswordStr) {
        return RetrofitUtils.getInstance().getservice().updatePayPassword(passwordStr, newpasswordStr)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 忘记支付密码
     */
    public Observable<BaseResponse> forgetPayPassword(String passwordStr, String code) {
        return RetrofitUtils.getInstance().getservice()
                .forgetPayPassword(passwordStr, code)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * Unlike the other three calls, this one yields a VerifyBean, and it forwards the uniqueID and
     * type strings unchanged.
     */
    public Observable<VerifyBean> getVerifyCode(String uniqueID, String type) {
        return RetrofitUtils.getInstance().getservice().getVerifyCode(uniqueID, type)
                .compose(RxUtils.applySchedulers(getView()));
    }
}
