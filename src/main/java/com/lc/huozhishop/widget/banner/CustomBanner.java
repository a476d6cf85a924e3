/*
 * Wraps a ViewPager whose adapter reads the banner's own copy of the data. setPages copies the
 * list and installs a new adapter, whose pages are built by the ViewCreator's createView and then
 * filled by updateUI. startTurning posts mTurnTask, which advances one page and reposts itself;
 * attaching and detaching start and stop that chain. The setters return this, so calls can be
 * chained.
 */
package com.lc.huozhishop.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages built by a ViewCreator from a list of data, with optional automatic turning.
 * Turning wraps from the last page to the first and stops while the banner is detached.
 */
public class CustomBanner<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<T> mData = new ArrayList<>();
    private ViewCreator<T> mCreator;
    private OnPageClickListener<T> mOnPageClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private long mIntervalTime;
    private boolean isTurning;

    /**
     * Reposts itself every mIntervalTime, so it keeps running until its callbacks are removed.
     * With 3 pages and page 2 showing, (2 + 1) % 3 = 0 wraps to the first; with 0 or 1 pages it
     * only reposts.
     */
    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            if (mData.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mData.size());
            }
            postDelayed(this, mIntervalTime);
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CustomBanner<T> setPages(ViewCreator<T> creator, List<T> data) {
        mCreator = creator;
        mData.clear();
        // The caller's list is copied, so later changes to it do not reach the pages until
        // setPages is called again.
        mData.addAll(data);
        mViewPager.setAdapter(new BannerAdapter());
        return this;
    }

    public CustomBanner<T> setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Replaces the listener set before, if any.
        if (mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = listener;
        mViewPager.addOnPageChangeListener(listener);
        return this;
    }

    public CustomBanner<T> setOnPageClickListener(OnPageClickListener<T> listener) {
        mOnPageClickListener = listener;
        return this;
    }

    /**
     * Turns to the next page every intervalTime milliseconds.
     */
    public CustomBanner<T> startTurning(long intervalTime) {
        mIntervalTime = intervalTime;
        isTurning = true;
        // Removing first keeps repeated calls from running two chains at once.
        removeCallbacks(mTurnTask);
        postDelayed(mTurnTask, intervalTime);
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Once startTurning has been called the flag stays set, so turning resumes on every
        // re-attach.
        if (isTurning) {
            removeCallbacks(mTurnTask);
            postDelayed(mTurnTask, mIntervalTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are dropped on detach, so the task does not keep reposting while the
        // banner is off the window.
        removeCallbacks(mTurnTask);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = mCreator.createView(getContext(), position);
            mCreator.updateUI(getContext(), view, position, mData.get(position));
            // mOnPageClickListener is read at click time, so setting it after setPages still
            // works.
            view.setOnClickListener(v -> {
                if (mOnPageClickListener != null) {
                    mOnPageClickListener.onPageClick(position, mData.get(position));
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T t);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T t);
    }
}
