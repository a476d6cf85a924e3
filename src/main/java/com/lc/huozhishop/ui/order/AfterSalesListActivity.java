/*
 * Shows a paged list of after-sales records loaded through the presenter, with pull-to-refresh and
 * manual load-more from SmartRefreshLayout. initEvent asks for page 1 with a page size of 10.
 * onRefresh resets the shared page counter to 1 and onLoadMore raises it, and each then calls
 * getInfo again. onSuccess reads the same counter to decide whether to replace or append the
 * adapter's records, and shows the empty-state text only when page 1 returns no records.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.ShouhouBean;
import com.lc.huozhishop.ui.adapter.AfterSalesAdapter;
import com.lc.huozhishop.ui.vp.AfterSalesPresent;
import com.lc.huozhishop.ui.vp.AfterSalesView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class AfterSalesListActivity extends BaseMvpAct<AfterSalesView, AfterSalesPresent> implements AfterSalesView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.smartLayout)
    SmartRefreshLayout sm;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_no)
    TextView tv_no;

    private AfterSalesAdapter adapter;

    /**
     * Current page number, sent as a string; it must be set before each request because onSuccess
     * reads it to pick replace or append.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected void initEvent() {
        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        // With auto load-more off, the next page loads only when the user drags up past the end of
        // the list.
        sm.setEnableAutoLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter starts with no data; onSuccess fills it once the first response arrives.
        adapter = new AfterSalesAdapter(this, null);
        rv.setAdapter(adapter);
        rv.setLayoutManager(manager);
        getPresenter().getInfo(page + "","10");
    }

    @Override
    public AfterSalesPresent createPresenter() {
        return new AfterSalesPresent();
    }

    @Override
    public void  onSuccess(ShouhouBean result) {
        // Records are used only when the page object exists and holds at least one record; an
        // empty later page leaves the current list as it is.
        if (result.getPage()!=null && result.getPage().getRecords().size()>0){
            tv_no.setVisibility(View.GONE);
            // For example, after a refresh page is 1 and the list is replaced; after two
            // load-mores page is 3 and the records are appended.
            if (page ==1){
                adapter.setData(result.getPage().getRecords());
            }else {
                adapter.addData(result.getPage().getRecords());
            }
        }else if(page == 1){
            tv_no.setVisibility(View.VISIBLE);
        }
        // Both finish calls run on every response, because the response may answer either gesture
        // and the layout must stop its spinner.
        sm.finishLoadMore();
        sm.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request, so onSuccess sees page > 1 and appends.
        page++;
        getPresenter().getInfo(page + "","10");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getPresenter().getInfo(page + "","10");
    }
}
