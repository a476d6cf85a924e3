/*
 * Shows an onboarding pager. When the base activity calls initEvent, the view pager is looked up
 * and then filled with four image fragments, one for each index from 0 to 3.
 */
package com.lc.huozhishop.ui.guide;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAct {

    private List<Fragment> imageFragmentList;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_view_pager_guide;
    }

    @Override
    protected void initEvent() {
        // initId must run first, because initData dereferences viewPager.
        initId();
        initData();
    }

    private void initId() {
        viewPager = findViewById(R.id.viewPage);
    }

    private void initData() {
        imageFragmentList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            imageFragmentList.add(ImageFragment.newInstance(i));
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the other pages stay started.
        viewPager.setAdapter(new ImageFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, imageFragmentList));

    }

}
