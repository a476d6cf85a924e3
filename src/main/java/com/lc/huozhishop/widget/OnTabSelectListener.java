package com.lc.huozhishop.widget;

/**
 * Callback pair for tab clicks, each given the position of the clicked tab.
 */
public interface OnTabSelectListener {
    /**
     * 点击
     *
     * @param position position
     */
    void onTabSelect(int position);

    /**
     * 重复点击
     *
     * @param position position
     */
    void onTabReselect(int position);
}
