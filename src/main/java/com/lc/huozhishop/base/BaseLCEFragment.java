/*
 * Fragment base that lists a presenter's paged results, with pull-to-refresh and with item and
 * child clicks. The inflated root is cached, so re-creating the view returns the same hierarchy.
 * ButterKnife is bound once and unbound only in onDestroy. initEvent builds an adapter whose hooks
 * delegate to the fragment, and load-more requests call loadData(false). setData hands every
 * result to the adapter, whose own flag decides between appending and replacing.
 */
package com.lc.huozhishop.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.huozhishop.utils.ViewHelper;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * 主要作用：实现了加载更多
 *
 * @param <M> 数据实体
 * @param <P> 逻辑
 */
public abstract class BaseLCEFragment<M, P extends BaseLoadMorePresenter<BaseMvpLCEView>> extends BaseMvpFragment<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {
    private BaseGuideAdapter<M, ViewHelper> adapter;

    private Unbinder binder;
    private View mView;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A returning fragment reuses its earlier view, so that view's state survives and
        // initArguments runs only on the first inflation.
        if (mView != null) {
            return mView;
        }
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        initArguments();
        return view;
    }

    @Override
    protected void initArguments() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens once; later onViewCreated calls with the cached view keep the first
        // binding, and only the first view is cached.
        if (binder == null) {
            binder = ButterKnife.bind(this, view);
        }
        if (mView != null) {
            return;
        }
        mView = view;
    }

    public BaseGuideAdapter<M, ViewHelper> getAdapter() {
        return adapter;
    }

    @Override
    protected void initEvent() {
        initAdapter();
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    //加载完成后，是否需要显示
    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected void initAdapter() {
        adapter = new BaseGuideAdapter<M, ViewHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView empty, TextView mBtnEmpty) {
                BaseLCEFragment.this.initEmpty(empty);
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEFragment.this.getLceLayoutParams();
            }

            @Override
            protected void convert(ViewHelper helper, M item) {
                BaseLCEFragment.this.convert(helper, item);
            }
        };
        RecyclerView mRecycler = createRecycler();
        // Unlike the activity base, this always uses a linear layout manager and has load-more on
        // by default.
        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(mRecycler);
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd());
        if (getLoadMoreEnable()) {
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
                BaseLCEFragment.this.onItemClick(view, BaseLCEFragment.this.adapter.getItem(positions));
            }
        });

        // Child clicks go to onItemChildClick, which does nothing unless a subclass overrides it.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positions) {
                BaseLCEFragment.this.onItemChildClick(view, BaseLCEFragment.this.adapter.getItem(positions));
            }
        });
    }

    @Override
    protected void requestData() {
        loadData(true);
    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected abstract int getItemLayout();

    protected abstract RecyclerView createRecycler();

    protected abstract void convert(ViewHelper helper, M item);

    protected abstract void onItemClick(View view, M item);

    protected void onItemChildClick(View view, M item) {
    }

    // 初始化空布局数据
    protected abstract void initEmpty(TextView mEmptyView);


    /**
     * Uses the same raw cast as the activity base to reach the presenter's package-private page
     * logic.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((BaseLoadMorePresenter) getPresenter()).loadData(isRefresh);
    }

    @Override
    public void setData(List<M> list, boolean isRefresh) {
        LoadingDialog.get().hideLoading();
        if (isRefresh && ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        // isRefresh only finishes pull-to-refresh; whether the list is appended or replaced comes
        // from the adapter's own load-more flag.
        adapter.setDatas(list);
    }

    @Override
    protected abstract int getFragmentLayoutId();

    /**
     * Lets a subclass supply the refresh layout itself when the ptr_layout id binding does not
     * find one.
     */
    protected void setPtrFrameLayout(PtrClassicFrameLayout ptrFrameLayout) {
        this.ptrLayout = ptrFrameLayout;
    }

    /**
     * Starts the activity of the given class from this fragment's activity, using an Intent with
     * no extras.
     */
    public void getIntent(Class cl) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cl);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }
}
