/*
 * Callbacks LoginPresenter uses to hand a login result back to its screen.
 */
package com.lc.huozhishop.ui.login;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.UserInfo;

public interface LoginView extends MvpView {
    void onLoginSuccess(UserInfo info);
    void onLoginFail();
}
