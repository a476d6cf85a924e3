/*
 * Shows two ArrivalFragment pages, built with arguments 0 and 1, in a ViewPager driven by a
 * SlidingTabLayout. The screen title comes from the "intent_title" extra.
 */
package com.lc.huozhishop.ui.arrival;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;

public class ArrivalActivity extends BaseAct {
    @BindView(R.id.tab_new_products)
    SlidingTabLayout productsTl;
    @BindView(R.id.vp_new_products)
    ViewPager productsVp;

    private ArrayList<ArrivalFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_products;
    }

    @Override
    protected void initEvent() {
        // If the extra is absent, getStringExtra returns null and that is passed to setTitle.
        getTitleView().setTitle(getIntent().getStringExtra("intent_title"));
        fragments.add(ArrivalFragment.newInstance(0));
        fragments.add(ArrivalFragment.newInstance(1));

        // The titles pair with fragments by index, so the first title labels the page created with
        // newInstance(0).
        String[] title_array = {"最新到货", "即将到货"};
        productsTl.setViewPager(productsVp, title_array, ArrivalActivity.this, fragments);
    }
}
