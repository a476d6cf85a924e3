/*
 * Callbacks for a search screen: stored search history, a newly cached tag, hot terms, filter data
 * and search results.
 */
package com.lc.huozhishop.ui.vp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.bean.ShaiXuanBean;

import java.util.List;

public interface SearchHomeView extends MvpView{

    void querySearch(List<String> bean);
    void cacheSearch(String searchTag);
    void hot(List<HotBean> list);
    void getSX(ShaiXuanBean home);
    void getSearch(SearchHomeBean home);
}
