/*
 * Wraps the shared Retrofit service's account calls for login screens, passing each through
 * RxUtils.applySchedulers with the current view. Three methods (verify code, set password,
 * invitation code) return the Observable and leave subscribing and result handling to the caller.
 * The other methods subscribe themselves. Successful logins are pushed to the LoginView through
 * onLoginSuccess, while getUser only writes the fetched user into SPUtils.
 */
package com.lc.huozhishop.ui.login;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.JSONUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.SPUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class LoginPresenter extends LifePresenter<LoginView> {


    /**
     * Nothing here subscribes, so the caller must subscribe to send the request and read the
     * VerifyBean.
     */
    public Observable<VerifyBean> getVerifyCode(String phone, String type) {
        return RetrofitUtils.getInstance().getservice().getVerifyCode(phone, type).compose(RxUtils.applySchedulers(getView()));
    }


    public void getLoginByCode(HashMap<String, String> map) {
        // This is the only login call that overrides onError. super.onError runs first so the base
        // subscriber's own error handling still happens, and then the view is told the login
        // failed.
        RetrofitUtils.getInstance().getservice().getLoginByCode(map).compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseBoxSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo results) {
                getView().onLoginSuccess(results);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onLoginFail();
            }
        });
    }

    /**
     * Success goes to the same onLoginSuccess as code login. With no onError override, a failure
     * gets only ResponseBoxSubscriber's default handling and never reaches onLoginFail.
     */
    public void getLoginBypwd(HashMap<String, String> map) {
        Observable<BaseResponse<UserInfo>> loginBypwd = RetrofitUtils.getInstance().getservice().getLoginBypwd(map);
        loginBypwd
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        getView().onLoginSuccess(results);
                    }
                });
    }

    public Observable<BaseResponse<UserInfo>> setPassword(HashMap<String, String> map) {
        return RetrofitUtils.getInstance().getservice().setpassword(map).compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * The view is not notified. The result is cached as the phone under "sp_phone" and the whole
     * user as JSON under "sp_user", the same keys AddAccountActivity writes after a login.
     */
    public void getUser() {
        Observable<BaseResponse<UserInfo>> user = RetrofitUtils.getInstance().getservice().getUser();
        user.compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseBoxSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo results) {
                SPUtils.putString("sp_phone", results.phone);
                SPUtils.putString("sp_user", JSONUtils.toJson(results, false));
            }
        });
    }

    /**
     * 用邀请码绑定当前用户
     */
    public Observable<BaseResponse> setInvitationcode(String invitationcode) {
        // The caller gets the raw BaseResponse and must check its code itself, as
        // BindInvitationCodeActivity does against "0".
        return RetrofitUtils.getInstance().getservice().setInvitationcode(invitationcode).compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * Sends phone and password as separate arguments rather than a map, and reports success
     * through the same onLoginSuccess callback as the other logins.
     */
    public void getChangeAccount(String phone,String password){
        Observable<BaseResponse<UserInfo>> loginBypwd = RetrofitUtils.getInstance().getservice().getChangeAccount(phone,password);
        loginBypwd
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        getView().onLoginSuccess(results);
                    }
                });
    }

}
