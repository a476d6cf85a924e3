/*
 * Shows one paged list of balance records for the purpose given in its arguments. initEvent reads
 * the purpose, wires pull-to-refresh and load-more, sets up the adapter and loads page 1. getData
 * sends current, limit and purpose to BalancePresenter, which calls back getBalanceData. page
 * holds the page being requested and loadedPage the last page answered: page 1 replaces the list,
 * while later pages are appended.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.BalanceBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

public class BalanceDetailsFragment extends BaseMvpFragment<BalanceView, BalancePresenter> implements BalanceView {

    @BindView(R.id.srl_refresher)
    SmartRefreshLayout srl_refresher;
    @BindView(R.id.rv_balance)
    RecyclerView rv_balance;
    @BindView(R.id.tv_no)
    TextView tv_no;

    private BalanceDetailsAdapter mAdapter;
    /**
     * The page the next or pending request asks for.
     */
    private int page = 1;
    /**
     * The last page whose response arrived. It starts at 1 because the first load requests page 1.
     */
    private int loadedPage = 1;
    private String purpose = "";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_balance_details;
    }

    @Override
    protected void initEvent() {
        // The purpose is set by BalanceDetailsActivity.newFragment and sent to the server
        // unchanged.
        purpose = getArguments().getString("purpose");
        srl_refresher.setEnableRefresh(true);
        srl_refresher.setEnableLoadMore(true);
        srl_refresher.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more requests the page after the last one loaded. Refresh resets it to 1.
                page = loadedPage + 1;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        rv_balance.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new BalanceDetailsAdapter(getContext(), new ArrayList<>());
        rv_balance.setAdapter(mAdapter);
        // The first load runs with page still at 1, so it goes through the replace path in
        // getBalanceData.
        getData();
    }

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    /**
     * 获取收支明细数据
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(page));
        // The page size is fixed at 10 records.
        params.put("limit", "10");
        params.put("purpose", this.purpose);
        getPresenter().getBalanceData(params);
    }

    @Override
    public void getBalanceData(BalanceBean results) {
        // Records the page that was answered so the next load-more continues from it. For example,
        // after page 1 loads, loadedPage is 1; load-more sets page to 2, and this response then
        // sets loadedPage to 2.
        loadedPage = page;
        if (page == 1) {
            // A missing page or an empty record list on page 1 shows the tv_no message instead of
            // replacing the adapter data.
            if (results.getPage() != null && results.getPage().getRecords().size() > 0) {
                tv_no.setVisibility(View.GONE);
                mAdapter.setData(results.getPage().getRecords());
            } else {
                // The message follows the purpose: "2" gets the income wording, "3" the expense
                // wording, and anything else the general balance wording.
                if (purpose.equals("2")) {
                    tv_no.setText("您还没有收入明细");
                } else if (purpose.equals("3")) {
                    tv_no.setText("您还没有支出明细");
                } else {
                    tv_no.setText("您还没有余额明细");
                }
                tv_no.setVisibility(View.VISIBLE);
            }
            // The refresh indicator is finished only here, on a successful response.
            srl_refresher.finishRefresh();
        } else {
            // Pages after the first are appended to what is already shown.
            mAdapter.addData(results.getPage().getRecords());
            srl_refresher.finishLoadMore();
        }
    }

}
