/*
 * Feeds a pager a prebuilt list of fragments, one page per element, and passes the behavior flag
 * straight to FragmentPagerAdapter.
 */
package com.lc.huozhishop.ui.guide;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页的页面适配器
 */
public class ImageFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public ImageFragmentAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        // The list is stored, not copied, so changing it changes the pages; the pager only notices
        // after notifyDataSetChanged.
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
