/*
 * Tracks the page for paged loading and passes the page, the skip count and the refresh flag to
 * the subclass's fetch.
 */
package com.lc.huozhishop.base;

/**
 * @param <V> 视图
 */
public abstract class BaseLoadMorePresenter<V extends BaseMvpLCEView> extends LifePresenter<V> {
    private int page;
    private int skip;

    void loadData(boolean pullToRefresh) {
        int newPage;
        if (pullToRefresh) {
            newPage = 1;
        } else {
            newPage = this.page + 1;
        }
        this.page = newPage;
        // skip is the page times 20, so page 1 gives 20 and page 3 gives 60.
        this.skip = newPage * 20;
        // When isLoadMore() is false, only page 1 is fetched. Later requests still advance the
        // page and report null to the view, which ends paging.
        if (isLoadMore() || this.page == 1) {
            loadData(page, skip, pullToRefresh);
        } else if (getView() != null) {
            getView().setData(null, false);
        }
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected abstract void loadData(int page, int skip, boolean isRefresh);
}
