/*
 * Hosts three balance-detail tabs in a ViewPager. Each tab is a BalanceDetailsFragment created
 * with a different purpose argument: empty, "2" and "3". SlidingTabLayout pairs the fragments by
 * position with the titles from the tx_balance_detail string array.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;

public class BalanceDetailsActivity extends BaseMvpAct<BalanceView, BalancePresenter> {

    @BindView(R.id.vp_tab)
    ViewPager vp_tab;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_details;
    }

    @Override
    protected void initEvent() {
        ArrayList<BalanceDetailsFragment> fragments = new ArrayList<>();
        // The fragment order must match the order of titles in the string array. The fragment also
        // uses "2" and "3" to pick its empty-list message.
        fragments.add(newFragment(""));
        fragments.add(newFragment("2"));
        fragments.add(newFragment("3"));
        String[] titles = getResources().getStringArray(R.array.tx_balance_detail);

        tab_layout.setViewPager(vp_tab, titles, BalanceDetailsActivity.this, fragments);
    }

    @Override
    public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    /**
     * 获取详情碎片
     */
    private BalanceDetailsFragment newFragment(String purpose) {
        // The purpose travels in the arguments bundle, so the fragment can read it in its own
        // initEvent.
        Bundle bundle = new Bundle();
        bundle.putString("purpose", purpose);
        BalanceDetailsFragment fragment = new BalanceDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
