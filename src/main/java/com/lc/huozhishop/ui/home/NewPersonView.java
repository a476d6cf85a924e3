/*
 * Callbacks that NewPersonPresenter fills: goodssuccess gets the hot-sell list for a discount, and
 * listSuccess gets one page of recommendations.
 */
package com.lc.huozhishop.ui.home;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.NewPersonHostsell;
import com.lc.huozhishop.bean.NewPresenRecommond;

import java.util.List;

public interface NewPersonView extends MvpView {
    void   goodssuccess (List<NewPersonHostsell> results);
    void  listSuccess(NewPresenRecommond recommond);

}
