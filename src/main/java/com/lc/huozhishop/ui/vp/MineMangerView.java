/*
 * Callback contract for a screen that receives an account list, a changed UserInfo and a BaseBean
 * result from its presenter.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.BaseBean;
import com.lc.huozhishop.bean.UserInfo;

public interface MineMangerView extends MvpView{

    void onAccountListSuccess(AccountData accountData);
    void onChangeSuccess(UserInfo baseBean);
    void onOut(BaseBean baseBean);
}
