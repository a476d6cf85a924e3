/*
 * Callbacks that UserInfoPresenter invokes: onUserInfoSuccess with the freshly loaded profile, and
 * questions with a reply whose code is "0".
 */
package com.lc.huozhishop.ui.mine.userinfo;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;

public interface UserInfoView extends MvpView {


    void onUserInfoSuccess(UserInfo userinfo);

    void questions(QuestionBean data);

}
