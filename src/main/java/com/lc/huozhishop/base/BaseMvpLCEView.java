/*
 * View contract for paged lists: a request to load, with or without refreshing, and delivery of
 * the resulting page.
 */
package com.lc.huozhishop.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

public interface BaseMvpLCEView<M> extends MvpView {
    void loadData(boolean pullToRefresh);
    void setData(List<M> data, boolean pullToRefresh);
}
