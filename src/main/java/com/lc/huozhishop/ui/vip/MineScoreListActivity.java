/*
 * Pages through the member's score history ten records at a time in a pull-to-refresh list. The
 * page counter decides how each response is handled: page 1 replaces the list or shows the no-data
 * message, and higher pages append. Refresh resets the counter to 1 and load-more increments it
 * before requesting. Automatic load-more is off, so each further page needs an explicit pull.
 */
package com.lc.huozhishop.ui.vip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;
import com.lc.huozhishop.ui.adapter.MineScoreListAdapter;
import com.lc.huozhishop.ui.vp.VipPresenter;
import com.lc.huozhishop.ui.vp.VipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MineScoreListActivity extends BaseMvpAct<VipView, VipPresenter> implements VipView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private MineScoreListAdapter adapter;
    /**
     * Page number sent with each request and read by onVipScoreList to choose between replacing
     * and appending.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_score_list;
    }

    @Override
    protected void initEvent() {
      // Page and size are passed as strings, here "1" and "10".
      getPresenter().getVipScoreList(page+"" , "10");
        // Starts empty; the first response fills it through setData.
        adapter = new MineScoreListAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        sm.setEnableAutoLoadMore(false);
    }

    @Override
    public void onVipBeanSuccess(VipBean result) {

    }

    @Override
    public void onVipPrivileges(VipPrivileges result) {

    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public void onVipScoreBean(VipgetScoreBean bean) {

    }

    @Override
    public void onVipScoreList(VipScoreListBean bean) {
        // Later pages are appended and only the load-more indicator is closed. For example, after
        // one load-more, page is 2 and records 11 to 20 follow the first ten.
        if (page > 1) {
            adapter.addData(bean.getRecords());
            sm.finishLoadMore();
        } else {
            // A null or empty first page hides the list and shows the no-data text instead.
            if(bean.getRecords()!=null&&bean.getRecords().size()>0) {
                adapter.setData(bean.getRecords());
                tvNoData.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }else {
                tvNoData.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            sm.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request so that the response is handled with the new page number.
        page++;
        getPresenter().getVipScoreList(page+"" , "10");

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response take the replace branch.
        page = 1;
        getPresenter().getVipScoreList(page+"" , "10");
    }
}
