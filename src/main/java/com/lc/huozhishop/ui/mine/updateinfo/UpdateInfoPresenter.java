/*
 * Wraps the profile-editing and account API calls for screens of type UserInfoView. Each method
 * gets the service from RetrofitUtils and calls one endpoint. It then applies
 * RxUtils.applySchedulers with the current view and returns the Observable without subscribing.
 * Callers must subscribe and handle the reply themselves. Nothing in this class reads the results.
 */
package com.lc.huozhishop.ui.mine.updateinfo;

import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.SelectAddressBean;
import com.lc.huozhishop.bean.VerifyBean;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.utils.RetrofitUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class UpdateInfoPresenter extends LifePresenter<UserInfoView> {


    /**
     * 修改用户名
     *
     * @param userName
     * @return
     */
    public Observable<BaseResponse> updateUserName(String userName) {
        // The view handed to applySchedulers is the one attached when this method is called, not
        // when the caller subscribes.
        return RetrofitUtils.getInstance()
                .getservice().updateUserName(userName)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 修改出生日期
     *
     * @param userBirthday
     * @return
     */
    public Observable<BaseResponse> updateBirthday(String userBirthday) {
        return RetrofitUtils.getInstance()
                .getservice().updateUserBirthday(userBirthday)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 修改头像
     *
     * @param userImageUrl
     * @return
     */
    public Observable<BaseResponse> updateHeadImage(String userImageUrl) {
        return RetrofitUtils.getInstance()
                .getservice().updateHeadImage(userImageUrl)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 首次设置密码
     *
     * @param map
     * @return
     */
    public Observable<BaseResponse> firstSetPassword(HashMap<String, String> map) {
        // The map is handed to the service unchanged, so its keys must be the ones the
        // firstSetPassword endpoint expects.
        return RetrofitUtils.getInstance()
                .getservice().firstSetPassword(map)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 设置地址
     *
     * @param address
     * @return
     */
    public Observable<BaseResponse> setAddresss(String address) {
        return RetrofitUtils.getInstance()
                .getservice().setAddress(address)
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 获取动态口令
     *
     * @param mobile
     * @param type   短信验证码类型
     * @return
     */
    public Observable<VerifyBean> getVerifyCode(String mobile, String type) {
        // mobile and the SMS code type are passed through unchanged.
        return RetrofitUtils.getInstance()
                .getservice().getVerifyCode(mobile, type)
                .compose(RxUtils.applySchedulers(getView()));
    }


    /**
     * 获取用地址
     *
     * @return
     */
    public Observable<SelectAddressBean> getSelectAddressList() {
        return RetrofitUtils.getInstance()
                .getservice().getSelectAddressList()
                .compose(RxUtils.applySchedulers(getView()));
    }


    /**
     * 解除微信授权登录
     *
     * @return
     */
    public Observable<BaseBean> unbindWeChat() {
        // Unlike the other calls, this one yields BaseBean rather than BaseResponse, so callers
        // check a different reply type.
        return RetrofitUtils.getInstance()
                .getservice().unbindWeChat()
                .compose(RxUtils.applySchedulers(getView()));
    }

}
