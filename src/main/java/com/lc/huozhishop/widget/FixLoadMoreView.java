/*
 * Gives the adapter library's load-more footer its layout and the ids of its three child views
 * (loading, load failed and load end), which the library switches between by load state.
 */
package com.lc.huozhishop.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.lc.huozhishop.R;

/**
 * The app's load-more footer (layout_fix_load_more): loading, load failed and no more data.
 */
public class FixLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.layout_fix_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
