/*
 * Activity base that shows a presenter's paged list in a RecyclerView. initEvent wires an
 * anonymous BaseGuideAdapter whose hooks delegate back to the activity's abstract and overridable
 * methods, binds it to the recycler from createRecycler, and routes load-more requests to
 * loadData(false). requestData starts a refresh through the presenter. The presenter answers
 * through setData, which finishes pull-to-refresh and decides whether paging continues.
 */
package com.lc.huozhishop.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.utils.DataUtils;
import com.lc.huozhishop.utils.ViewHelper;
import com.lc.huozhishop.widget.FixLoadMoreView;

import java.util.List;

/**
 * P 分页表示层
 * V LCE
 *
 * @param <M> 数据实体类型
 */
public abstract class BaseLCEAct<M, P extends BaseLoadMorePresenter<V>, V extends BaseMvpLCEView<M>> extends BaseMvpAct<V, P> implements BaseMvpLCEView<M> {
    private BaseGuideAdapter<M, ViewHelper> adapter;

    public BaseGuideAdapter<M, ViewHelper> getAdapter() {
        return adapter;
    }

    @Override
    protected void initEvent() {
        adapter = new BaseGuideAdapter<M, ViewHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView empty, TextView mBtnEmpty) {
                BaseLCEAct.this.initEmpty(empty);
            }

            @Override
            protected void convert(ViewHelper helper, M item) {
                BaseLCEAct.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(ViewHelper holder, int positions, List<Object> payloads) {
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, positions, payloads);
                } else {
                    BaseLCEAct.this.onBindViewHolder(holder, !DataUtils.isEmpty(payloads) ? (boolean) payloads.get(0) : false);
                }
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEAct.this.getLceLayoutParams();
            }
        };
        RecyclerView mRecycler = createRecycler();
        mRecycler.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(mRecycler);
        // The end footer can only be shown when load-more is enabled, and load-more is off by
        // default.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && isLoadMoreEnable());
        adapter.setLoadMoreView(new FixLoadMoreView());
        if (isLoadMoreEnable()) {
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, mRecycler);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int positions) {
                // Resolves the clicked position through the adapter field, not through the
                // callback parameter of the same name.
                BaseLCEAct.this.onItemClick(view, BaseLCEAct.this.adapter.getItem(positions));
            }
        });
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    protected abstract int getItemLayout();

    protected abstract void convert(ViewHelper helper, M item);

    protected abstract void onItemClick(View view, M item);

    protected void onBindViewHolder(BaseViewHolder holder, boolean selected) {

    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract RecyclerView createRecycler();

    protected boolean isLoadMoreEnable() {
        return false;
    }

    //加载完成后，是否需要显示
    public boolean getShowLoadMoreEnd() {
        return true;
    }

    // 初始化空布局数据
    protected void initEmpty(TextView empty) {
    }

    /**
     * Casts to the raw presenter type to reach its package-private loadData(boolean), which resets
     * or advances the page counter before fetching.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((BaseLoadMorePresenter) getPresenter()).loadData(isRefresh);
    }

    @Override
    public void setData(List<M> list, boolean isRefresh) {
        LoadingDialog.get().hideLoading();
        // ptrLayout is bound as optional and is null when the layout has no pull-to-refresh view.
        if (isRefresh && ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (isRefresh) {
            // A refresh with null or fewer than 20 items also ends paging. setDatas then replaces
            // the list, or shows the empty view when the list is empty.
            if (list == null || list.size() < 20) {
                getAdapter().loadMoreEnd(false);
            }
            getAdapter().setDatas(list);
        } else {
            // Appended pages go straight to the adapter: a full page of 20 keeps load-more going,
            // while 7 items or an empty page end it.
            if (!DataUtils.isEmpty(list)) {
                if (list.size() < 20){
                    getAdapter().loadMoreEnd(false);
                }else {
                    getAdapter().loadMoreComplete();
                }
                getAdapter().addData(list);
            } else {
                getAdapter().loadMoreEnd(false);
            }
        }
    }
}
