/*
 * Lists recommendation records vertically through RecommendGoodsListAdapter. initEvent builds and
 * attaches the adapter first, then asks the presenter for page 1 with 10 records. On success it
 * hands the records to the adapter and refreshes the list. Failures are left to
 * ResponseBoxSubscriber's default handling.
 */
package com.lc.huozhishop.ui.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseBoxSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendGoodsListActivity extends BaseMvpAct<HomeView, HomePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    /**
     * Fixed at page 1 and size 10 here; they are read once, in the single request made in
     * initEvent.
     */
    private int page = 1;
    private int size = 10;
    private RecommendGoodsListAdapter recommendGoodsListAdapter;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_goods_list;
    }

    @Override
    protected void initEvent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recommendGoodsListAdapter = new RecommendGoodsListAdapter(this);
        recyclerView.setAdapter(recommendGoodsListAdapter);
        getPresenter().getRecommendList(page, size)
                .subscribe(new ResponseBoxSubscriber<RecommendGoodsListBean>() {
                    @Override
                    public void onSuccess(RecommendGoodsListBean results) {
                        // setList only swaps the reference, so the following notifyDataSetChanged
                        // is what makes the rows appear.
                        recommendGoodsListAdapter.setList(results.records);
                        recommendGoodsListAdapter.notifyDataSetChanged();
                    }
                });
    }
}
