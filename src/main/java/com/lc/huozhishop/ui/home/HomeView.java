/*
 * Callbacks through which a home screen receives loaded data; HomePresenter here calls only
 * onGetBuyGifts and onGetTryOut, after checking that a view is attached.
 */
package com.lc.huozhishop.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.ui.top.TopListResult;

public interface HomeView extends MvpView {
    void onUserInfoSuccess(UserInfo userInfo);

    void setHomeData(HomeEntity entity);

    void questions(QuestionBean questions);

    void onGetBuyGifts(BuyGiftsResult results);

    void onGetTryOut(TopListResult results);
}
