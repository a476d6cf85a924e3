/*
 * Tabs are kept in a list in add order, each tab's index captured in its click listener, and every
 * selection change goes through onTabClick against one current index. The listener is asked before
 * a move and told about the unselected tab afterwards; a click on the current tab only reports a
 * reselect.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation: a row of BottomBarTab of equal width. The first tab added starts selected.
 * A click on another tab asks the listener first; the selection moves only when
 * onTabSelected returns true.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private int mCurrentPosition = 0;
    private OnTabSelectedListener mListener;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        final int position = mTabs.size();
        tab.setOnClickListener(v -> onTabClick(position));
        // Only position 0 matches the starting index, so only the first tab added starts selected.
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public BottomBarTab getItem(int index) {
        return mTabs.get(index);
    }

    /**
     * Acts as a click on the tab at index.
     */
    public void setCurrentItem(int index) {
        // Going through the same path lets the listener veto this, and the current index reports
        // onTabReselected instead; an index outside the tabs throws from mTabs.get after the
        // listener has been asked.
        onTabClick(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    private void onTabClick(int position) {
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        // With no listener the move always happens; e.g. current 0, a click on 2 and a listener
        // returning false leave tab 0 selected and call nothing else.
        if (mListener != null && !mListener.onTabSelected(position, prePosition)) {
            return;
        }
        // The switch is complete before onTabUnselected is called.
        mTabs.get(position).setSelected(true);
        mTabs.get(prePosition).setSelected(false);
        mCurrentPosition = position;
        if (mListener != null) {
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        /**
         * @return false to keep the previous tab selected
         */
        boolean onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
