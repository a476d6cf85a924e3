/*
 * Extends the quick adapter with a shared loading, empty and error view and with paging
 * bookkeeping. Construction inflates one state view, lets subclasses fill its empty text through
 * initEmpty, and registers it as the adapter's empty view in the loading state. Load-more requests
 * from the library set a flag and are forwarded to the caller's listener. setDatas then reads that
 * flag to decide between appending a page and replacing the list, and ends paging when a page
 * comes back short or empty.
 */
package com.lc.huozhishop.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.RxDataUtils;

import java.util.List;

/**
 * 主要作用：
 * 1、加载状态
 * 2、体验优化，避免加载的数据太少，而出现自动加载时，用户体验不好
 *
 * @param <T> 数据实体
 */
public abstract class BaseGuideAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * State codes for setLCEView; the loading state shows neither the error part nor the empty
     * part.
     */
    protected static final int LCE_LOADING = 0;
    protected static final int LCE_EMPTY = 1;
    protected static final int LCE_ERROR = 2;
    private View mErrorView;
    private View mEmptyView;
    private View mBtnEmpty;
    private View lceView;

    public BaseGuideAdapter(int layoutResId) {
        super(layoutResId);
        initLCEView();
    }

    public BaseGuideAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        initLCEView();
    }

    public BaseGuideAdapter(List<T> data) {
        super(data);
        initLCEView();
    }

    private Context getContext() {
        return App.getAppContext();
    }

    /**
     * 初始化数据为空或者手动输入为空时展示的界面
     *
     * @param empty
     */
    public void initEmpty(TextView empty, TextView mBtnEmpty) {

    }

    /**
     * Runs from every constructor, so a subclass's initEmpty override executes before that
     * subclass's own field initialisers. The layout must hold TextViews with ids lce_empty and
     * BtnEmpty, because both are cast.
     */
    private void initLCEView() {
        lceView = View.inflate(getContext(), R.layout.layout_lce_view, null);
        mEmptyView = lceView.findViewById(R.id.lce_empty);
        mErrorView = lceView.findViewById(R.id.lce_error);
        mBtnEmpty = lceView.findViewById(R.id.BtnEmpty);
        initEmpty((TextView) mEmptyView, (TextView) mBtnEmpty);
        setLCEView(LCE_LOADING);
    }

    protected void setLCEView(int type) {
        setVisible(mErrorView, type == LCE_ERROR);
        setVisible(mEmptyView, type == LCE_EMPTY);
        // In every state, the button is shown only when initEmpty gave it some text.
        setVisible(mBtnEmpty, !TextUtils.isEmpty(((TextView) mBtnEmpty).getText()));
        setEmptyView(lceView);
    }

    private void setVisible(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isLoadMore;

    private OnLoadMoreListener listener;

    public void setLoadMoreListener(OnLoadMoreListener listener, RecyclerView view) {
        this.listener = listener;
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Marks the next setDatas call as a page to append rather than a fresh list.
                isLoadMore = true;
                if (BaseGuideAdapter.this.listener != null) {
                    BaseGuideAdapter.this.listener.onLoadMoreRequested();
                }

            }
        },view);
    }
    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * 初始化数据为空或者手动输入为空时展示View的宽高
     *
     * @return
     */
    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return null;
    }

    //是否展示加载结束界面
    private boolean isShowLoadMore = true;

    public void setShowLoadMoreEnd(boolean isShowLoadMore) {
        this.isShowLoadMore = isShowLoadMore;
    }

    public void setDatas(List<T> list) {
        LoadingDialog.get().hideLoading();
        if (isLoadMore) {
            if (RxDataUtils.isEmpty(list)) {
                // An empty page means there is no more data. The argument is the inverse of
                // isShowLoadMore, so the end footer is hidden when that flag is false.
                loadMoreEnd(!isShowLoadMore);
            } else {
                loadMoreComplete();
                addData(list);
            }
            isLoadMore = false;
        } else {
            if (!RxDataUtils.isEmpty(list)) {
                setNewData(list);
                // A first page shorter than 20 is taken as the whole list: 12 items are shown and
                // paging stops at once, while exactly 20 leaves load-more active.
                if (list.size() < 20) {
                    loadMoreEnd(!isShowLoadMore);
                }
            } else {
                // A null or empty result clears the list and switches the state view to the empty
                // layout.
                setNewData(list);
                setLCEView(LCE_EMPTY);
            }

        }
    }
}
