/*
 * Loads the signed-in user's profile and the profile page's extra data, keeping local copies in
 * step. getUser subscribes by itself. On success it stores the phone in SPUtils, keeps the current
 * token on the new user object and saves it through UserUtils. It then notifies the view and
 * replaces the matching entry in the saved account list. getUserADInfo and getAPPInfo only return
 * scheduled Observables for the caller. getQuestion subscribes and forwards only replies whose
 * code is "0".
 */
package com.lc.huozhishop.ui.mine.userinfo;

import android.text.TextUtils;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.HomeBannerEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.AccountData;
import com.lc.huozhishop.ui.vp.ShareAppData;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPresenter extends LifePresenter<UserInfoView> {

    public void getUser() {
        Observable<BaseResponse<UserInfo>> observable = RetrofitUtils.getInstance()
                .getservice().getUser();
        // Unlike the other calls, applySchedulers is given no view here.
        observable.compose(RxUtils.applySchedulers())
                .subscribe(new ResponseBoxSubscriber<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo results) {
                        SPUtils.putString("sp_phone", results.phone);
                        // Copies the token already held onto the new profile, so the saved user
                        // keeps it in place of whatever the response carried.
                        if (!TextUtils.isEmpty(UserUtils.getInstance().
                                getToken())) {
                            results.token = UserUtils.getInstance().getToken();
                        }
                        UserUtils.getInstance().saveUser(results);
                        // The view is told about the new profile before the saved account list is
                        // updated.
                        getView().onUserInfoSuccess(results);

                        List<UserInfo> accountList = AccountUtils.getInstance().getAccountList();
                        List<UserInfo> account;
                        // Set to 1 once any saved account shares the new phone. The list is saved
                        // again only then, so a phone with no match leaves the stored list as it
                        // was.
                        int falg = -1;
                        if (accountList != null) {
                            account = new ArrayList<>();
                            // Builds a new list in the same order, swapping in the fresh profile
                            // for each entry with an equal phone. For example, saved accounts [A,
                            // B] where B's phone matches become [A, results]. Entries with a null
                            // phone are copied over.
                            for (UserInfo d : accountList) {
                                if (d.phone != null && d.phone.equals(results.phone)) {
                                    falg = 1;
                                    account.add(results);
                                } else {
                                    account.add(d);
                                }
                            }

                            if (falg == 1) {
                                AccountData accountData = new AccountData();
                                accountData.data = account;
                                AccountUtils.getInstance().saveAccountList(accountData);
                            }

                        }

                    }
                });
    }


    /**
     * 个人中心广告图
     *
     * @return
     */
    public Observable<BaseResponse<HomeBannerEntity>> getUserADInfo() {
        return RetrofitUtils.getInstance()
                .getservice().getMineAdInfo()
                .compose(RxUtils.applySchedulers(getView()));
    }

    /**
     * 分享应用信息
     *
     * @return
     */
    public Observable<BaseResponse<ShareAppData>> getAPPInfo() {
        return RetrofitUtils.getInstance()
                .getservice().getShareAPPInfo()
                .compose(RxUtils.applySchedulers(getView()));
    }

    public void getQuestion() {
        Observable<QuestionBean> observable = RetrofitUtils.getInstance()
                .getservice().getQuestion();
        observable.compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseSubscriber<QuestionBean>() {
                    @Override
                    public void onSuccess(QuestionBean results) {
                        // Replies with any other code are dropped without telling the view.
                        if ("0".equals(results.code)) {
                            getView().questions(results);

                        }
                    }
                });
    }
}
