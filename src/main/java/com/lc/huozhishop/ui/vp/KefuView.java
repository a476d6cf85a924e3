/*
 * Two callbacks from KefuPresenter: one for the loaded KefuBean and one for a search's
 * SearchKefuBean.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.bean.SearchKefuBean;

public interface KefuView extends MvpView {

    void onSuccess(KefuBean results);

    void onSearchSuccess(SearchKefuBean results);
}
