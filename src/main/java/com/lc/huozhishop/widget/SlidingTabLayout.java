/*
 * Binds a ViewPager to a row of tabs built in code. setViewPager installs a fragment adapter,
 * registers this view as the page-change listener and builds one FrameLayout per title, holding a
 * centred title and a hidden badge. Page-scroll callbacks store the current page and the scroll
 * fraction, which onDraw uses to slide the indicator between tab centres; onPageSelected recolours
 * the titles and scrolls the strip. Tab clicks go the other way, moving the pager and notifying
 * the listener. setViewPager must run before setTabMsgNum, because the badge list is filled only
 * there.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip over a ViewPager: one tab per page title, of equal width, with an indicator line
 * under the current tab that follows the page scrolling. Each tab can show an unread count.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int COLOR_SELECTED = 0xFF333333;
    private static final int COLOR_UNSELECTED = 0xFF999999;

    private final LinearLayout mTabsContainer;
    /**
     * Title and badge views, indexed by tab position; addTab fills both lists together, so index i
     * in each belongs to tab i.
     */
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<TextView> mMsgViews = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mIndicatorWidth;
    private final float mIndicatorHeight;
    private ViewPager mViewPager;
    /**
     * mCurrentTab is the page on the left of an ongoing scroll, and mCurrentPositionOffset is the
     * fraction, 0 to 1, moved toward the next page.
     */
    private int mCurrentTab;
    private float mCurrentPositionOffset;
    private OnTabSelectListener mListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the tab row to this view's width so the weighted tabs can share
        // it. setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is drawn there.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorWidth = dp(20);
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(COLOR_SELECTED);
    }

    /**
     * Gives the ViewPager an adapter over the fragments and builds one tab per title.
     */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, ArrayList<? extends Fragment> fragments) {
        mViewPager = vp;
        mViewPager.setAdapter(new InnerPagerAdapter(fa.getSupportFragmentManager(), fragments, titles));
        // Removing the listener first keeps a repeated setViewPager from registering this view
        // twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        mCurrentTab = mViewPager.getCurrentItem();
        mCurrentPositionOffset = 0;

        // Old tabs and list entries are dropped so positions restart at 0 for the new titles; the
        // tab count follows titles, while the page count follows fragments.
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mMsgViews.clear();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Shows num on the tab at position; 0 or less hides it.
     */
    public void setTabMsgNum(int position, int num) {
        // position must be a tab that was built, or List.get throws; the text is set even when the
        // badge is hidden.
        TextView msgView = mMsgViews.get(position);
        msgView.setText(String.valueOf(num));
        msgView.setVisibility(num > 0 ? VISIBLE : GONE);
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        GradientDrawable badge = new GradientDrawable();
        badge.setCornerRadius(dp(8));
        badge.setColor(0xFFE60012);
        TextView msgView = new TextView(getContext());
        msgView.setBackground(badge);
        msgView.setTextColor(0xFFFFFFFF);
        msgView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        msgView.setGravity(Gravity.CENTER);
        msgView.setMinWidth((int) dp(16));
        msgView.setPadding((int) dp(4), 0, (int) dp(4), 0);
        msgView.setVisibility(GONE);
        FrameLayout.LayoutParams msgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                (int) dp(16), Gravity.TOP | Gravity.END);
        msgParams.topMargin = (int) dp(4);
        msgParams.rightMargin = (int) dp(4);
        tab.addView(msgView, msgParams);

        // mListener is read at click time. Tapping the current page only reports a reselect, while
        // tapping another tab moves the pager and reports a select; swipes never reach
        // onTabSelect.
        tab.setOnClickListener(v -> {
            if (mViewPager.getCurrentItem() != position) {
                mViewPager.setCurrentItem(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        });
        // Width 0 with weight 1 gives every tab an equal share of the row.
        mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        mTitles.add(titleView);
        mMsgViews.add(msgView);
    }

    private void updateTabSelection() {
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrentTab;
            mTitles.get(i).setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            // Fake bold is set on the title's paint, so the selected title looks bold without a
            // typeface change.
            mTitles.get(i).getPaint().setFakeBoldText(selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly while dragging, and it only redraws the indicator; title colours
        // change in onPageSelected.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabSelection();
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so that the tab is centred. Example: left 300, tab width 100 and view width
            // 400 give a scrollX of 300 - 150 = 150.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // The centre moves linearly from this tab's centre toward the next tab's by the scroll
        // fraction. Example: centres 50 and 150 with offset 0.4 give 50 + 100 * 0.4 = 90. The
        // coordinates are content coordinates, so the bar scrolls with the tabs.
        float center = tab.getLeft() + tab.getWidth() / 2f;
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            float nextCenter = next.getLeft() + next.getWidth() / 2f;
            center += (nextCenter - center) * mCurrentPositionOffset;
        }
        float bottom = getHeight();
        // A bar 20dp wide and 2dp high along the bottom edge, centred on that point.
        canvas.drawRect(center - mIndicatorWidth / 2, bottom - mIndicatorHeight,
                center + mIndicatorWidth / 2, bottom, mIndicatorPaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Returns the caller's fragments by position; the page count is fragments.size(), and titles
     * are read at the same index.
     */
    private static class InnerPagerAdapter extends FragmentPagerAdapter {

        private final ArrayList<? extends Fragment> fragments;
        private final String[] titles;

        InnerPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
