/*
 * Auto-turning image banner built on a ViewPager that it creates and fills itself. setAdapter
 * wraps the caller's LBaseAdapter in a PagerAdapter that maps each virtual page back to a data
 * item with a modulo. With two or more items, the pager starts far into a huge page range, so the
 * user can swipe either way. A self-reposting Runnable on the main-thread Handler advances one
 * page per interval. Touch down, detaching and a new setAdapter cancel it, while touch up, cancel
 * and reattaching restart it, each time after a full interval.
 */
package com.lc.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lc.banner.adapter.LBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Auto-turning banner. setAdapter fills it with one page per data item, built by the
 * LBaseAdapter; with more than one item the pages loop endlessly and turn every 3 seconds,
 * pausing while the user touches the banner.
 */
public class LMBanners extends FrameLayout {

    /**
     * Delay in milliseconds between automatic turns, and also the wait before the first turn after
     * any restart.
     */
    private static final long TURN_INTERVAL = 3000;

    private final ViewPager mViewPager;
    /**
     * Bound to the main looper, so the turn task always runs on the UI thread, where the ViewPager
     * may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of real data items; the PagerAdapter reads it at call time, so it always reflects the
     * latest setAdapter call.
     */
    private int mCount;
    /**
     * True only while the banner has more than one item; startTurning posts nothing when it is
     * false, so a single page never moves.
     */
    private boolean mAutoPlay;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward with animation, then queues itself again, forming a chain
            // that runs until removeCallbacks cancels it.
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
            mHandler.postDelayed(this, TURN_INTERVAL);
        }
    };

    public LMBanners(Context context) {
        this(context, null);
    }

    public LMBanners(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LMBanners(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows data through adapter, replacing any earlier pages, and starts at the first item.
     */
    public <T> void setAdapter(LBaseAdapter<T> adapter, List<T> data) {
        // Cancels any chain left from an earlier adapter before the page count changes.
        stopTurning();
        // A null list is treated as empty, which gives zero pages and no turning.
        final List<T> list = data == null ? new ArrayList<T>() : data;
        mCount = list.size();
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Many virtual pages, so a loop can keep turning in either direction.
                return mCount > 1 ? Integer.MAX_VALUE : mCount;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Maps a virtual page to an item: with 4 items, page 1073741821 gives 1073741821 %
                // 4 = 1, the second item.
                int realPosition = position % mCount;
                View view = adapter.getView(LMBanners.this, getContext(), realPosition, list.get(realPosition));
                // The adapter must add the page view to the container itself; the same view is
                // returned as the key that isViewFromObject compares by identity.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (mCount > 1) {
            // Start in the middle at a multiple of the item count, so page 0 is shown first.
            int middle = Integer.MAX_VALUE / 2;
            // Integer.MAX_VALUE / 2 is 1073741823; with 4 items, 1073741823 % 4 = 3, so the pager
            // starts at 1073741820, which maps to item 0.
            mViewPager.setCurrentItem(middle - middle % mCount, false);
            mAutoPlay = true;
            startTurning();
        } else {
            mAutoPlay = false;
        }
    }

    private void startTurning() {
        // Removing first keeps at most one chain alive, even when attaching, a touch-up and
        // setAdapter each restart it in a row.
        mHandler.removeCallbacks(mTurnTask);
        if (mAutoPlay) {
            mHandler.postDelayed(mTurnTask, TURN_INTERVAL);
        }
    }

    private void stopTurning() {
        mHandler.removeCallbacks(mTurnTask);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The banner sees every touch before its children. A press pauses turning; lifting or
        // cancelling restarts it with a fresh full interval, so no page turns right after the user
        // lets go.
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        // The event is passed on unchanged, so the ViewPager can still be swiped by hand.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes after a detach; posts nothing until setAdapter has turned auto-play on.
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queued task holds this view, so it is removed when the view leaves the window.
        stopTurning();
        super.onDetachedFromWindow();
    }
}
