/*
 * Loads the home screen's data through the shared Retrofit service and hands the results to
 * HomeView. Each request is composed with RxUtils.applySchedulers(getView()) before it is
 * subscribed. getUser also saves the user and refreshes the matching entry in the stored account
 * list. getbrandintroduceinfo returns its observable for the caller to subscribe.
 */
package com.lc.huozhishop.ui.home;

import android.text.TextUtils;

import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.base.LifePresenter;
import com.lc.huozhishop.bean.Brandintroduceinfo;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.vp.AccountData;
import com.lc.huozhishop.utils.AccountUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UserUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class HomeFrmPresenter extends LifePresenter<HomeView> {
    //获取首页数据
    public void getHomeData(int pageNo, int pageSize) {
        Observable<HomeEntity> observable = RetrofitUtils.getInstance().getservice().getHomeData(pageNo, pageSize);
        // Like getUser, this call is composed with the view.
        observable.compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<HomeEntity>() {
            @Override
            public void onSuccess(HomeEntity results) {
                getView().setHomeData(results);
            }
        });
    }

    //获取个人信息
    public void getUser() {
        Observable<BaseResponse<UserInfo>> observable = RetrofitUtils.getInstance().getservice().getUser();
        observable.compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseBoxSubscriber<UserInfo>() {
            @Override
            public void onSuccess(UserInfo results) {
                // The phone is saved under its own key before the user object; it is also the key
                // used below to find the matching account entry.
                SPUtils.putString("sp_phone", results.phone);
                // When a token is held locally, it overwrites whatever the response carried, so
                // the saved user keeps the current session token.
                if (!TextUtils.isEmpty(UserUtils.getInstance().getToken()))
                    results.token = UserUtils.getInstance().getToken();
                UserUtils.getInstance().saveUser(results);
                getView().onUserInfoSuccess(results);
                // Refreshes stored accounts: each entry whose phone equals the new phone is
                // replaced by the fresh user, and the others stay in order. With accounts A (phone
                // 111) and B (phone 222) and a result with phone 222, the saved list is A followed
                // by the new user. If no entry matches, or the list is null, nothing is saved.
                List<UserInfo> wechatInfoList = AccountUtils.getInstance().getAccountList();
                int update = -1;
                if (wechatInfoList != null) {
                    List<UserInfo> userInfos = new ArrayList<>();
                    for (UserInfo info : wechatInfoList) {
                        if (info.phone != null && info.phone.equals(results.phone)) {
                            update = 1;
                            userInfos.add(results);
                        } else
                            userInfos.add(info);
                    }
                    if (update == 1) {
                        AccountData accountData = new AccountData();
                        accountData.data = userInfos;
                        AccountUtils.getInstance().saveAccountList(accountData);
                    }
                }
            }
        });
    }

    public Observable<BaseResponse<Brandintroduceinfo>> getbrandintroduceinfo() {
        // Not subscribed here; the request starts only when the caller subscribes.
        return RetrofitUtils.getInstance().getservice().getbrandintroduceinfo().compose(RxUtils.applySchedulers(getView()));
    }

    public void getQuestion(){
        RetrofitUtils.getInstance().getservice().getQuestion().compose(RxUtils.applySchedulers(getView())).subscribe(new ResponseSubscriber<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean results) {
                // Only a response code of "0" reaches the view; any other code is dropped without
                // a callback.
                if ("0".equals(results.code))
                    getView().questions(results);
            }
        });
    }
}
