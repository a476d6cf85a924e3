/*
 * Single callback receiving the UCouponsBean loaded by UserCouponsPresent.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.UCouponsBean;

public interface UserCouponsView extends MvpView{

    void onSuccess(UCouponsBean bean);
}
