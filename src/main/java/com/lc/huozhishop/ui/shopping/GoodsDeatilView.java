/*
 * Callback contract through which GoodsDeatilPresenter hands loaded goods detail to the screen.
 */
package com.lc.huozhishop.ui.shopping;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.GoodsDeatilBean;

public interface GoodsDeatilView extends MvpView {

    void onGoodsDeatilSuccess(GoodsDeatilBean result);

}
