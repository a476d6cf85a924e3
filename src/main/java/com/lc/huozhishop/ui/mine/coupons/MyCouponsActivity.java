/*
 * Hosts the three coupon tabs in a ViewPager with a sliding tab strip, one CouponsFragment per
 * status, and opens on the tab index passed in the intent.
 */
package com.lc.huozhishop.ui.mine.coupons;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;

public class MyCouponsActivity extends BaseMvpAct<MyCouponsView, MyCouponsPresenter> {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;
    private ArrayList<CouponsFragment> couponsFragments = new ArrayList<>();
    public static MyCouponsActivity instance;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initEvent() {
        // Stored statically so the not-used tab can finish this screen after a coupon is picked.
        instance = this;
        int defaultIndex = getIntent().getIntExtra("order_default_index", 0);
        couponsFragments.add(CouponsFragment.newInstance(CouponsStatus.COUPONS_NOT_USED));
        couponsFragments.add(CouponsFragment.newInstance(CouponsStatus.COUPONS_USED));
        couponsFragments.add(CouponsFragment.newInstance(CouponsStatus.COUPONS_EXPIRED));

        // Titles must stay in the same order as couponsFragments: not used, used, expired.
        String titles[] = new String[]{"未使用", "已使用", "已过期"};
        tabLayout.setViewPager(vpTab, titles, this, couponsFragments);
        // An index missing from the intent opens the first tab.
        vpTab.setCurrentItem(defaultIndex);
    }

    @Override
    public MyCouponsPresenter createPresenter() {
        return new MyCouponsPresenter();
    }

}
