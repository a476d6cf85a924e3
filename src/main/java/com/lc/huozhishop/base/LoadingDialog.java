/*
 * Singleton overlay that covers the current activity's content with a loading view. showLoading
 * finds the current activity through AppManager, builds the overlay once and moves it into that
 * activity's content frame, optionally scheduling an automatic hide. hideLoading cancels
 * everything pending on the shared Handler and removes the overlay after a short delay. A show
 * that arrives within that delay cancels the removal.
 */
package com.lc.huozhishop.base;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lc.huozhishop.R;

/**
 * 把loading view覆盖在window上，会在有新loading时移除旧loading
 */
public class LoadingDialog implements View.OnClickListener {
    private static final LoadingDialog mInstance = new LoadingDialog();

    private FrameLayout rootView;
    private TextView tipsView;

    private ViewGroup decorView;

    public static LoadingDialog get() {
        return mInstance;
    }

    private LoadingDialog() {
    }

    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            if (decorView == null || rootView == null) {
                return;
            }
            decorView.removeView(rootView);
        }
    };
    /**
     * Created with the singleton, so it posts to the looper of the thread that first loads this
     * class.
     */
    private Handler mHandler = new Handler();

    /**
     * 显示loading
     */
    public void showLoading() {
        showLoading(0);
    }

    /**
     * 显示loading并设置提示语
     */
    public void showLoading(String tips) {
        showLoading(0, tips);
    }

    /**
     * 显示loading&自动隐藏
     *
     * @param autoHideTime
     */
    public void showLoading(long autoHideTime) {
        showLoading(autoHideTime, "");
    }

    /**
     * 显示loading&自动隐藏
     *
     * @param autoHideTime
     */
    public void showLoading(long autoHideTime, int resTips) {
        Activity curActivity = AppManager.get().getCurrentActivity();
        if (curActivity == null) {
            return;
        }
        showLoading(autoHideTime, curActivity.getString(resTips));
    }

    /**
     * 显示loading&自动隐藏
     *
     * @param autoHideTime
     */
    public void showLoading(long autoHideTime, String tips) {
        // A negative time hides the overlay instead of showing it. 0 shows it until hideLoading,
        // and a positive value hides it after that many milliseconds, so 1500 hides it after 1.5
        // s.
        if (autoHideTime < 0) {
            hideLoading();
            return;
        }
        // Cancels a delayed removal still pending from hideLoading, so the new overlay stays.
        mHandler.removeCallbacks(hideRunnable);

        Activity curActivity = AppManager.get().getCurrentActivity();
        if (curActivity == null) {
            return;
        }
        decorView = (ViewGroup) curActivity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (decorView == null) {
            return;
        }
        // The overlay is built once, with the activity that is current at that moment, and is
        // reused for later activities.
        if (rootView == null) {
            rootView = new FrameLayout(curActivity);
            rootView.setLayoutParams(getRootLayoutParams());
            rootView.setId(R.id.dialog_root);
            View loading = View.inflate(curActivity, R.layout.layout_loading, null);
            tipsView = (TextView) loading.findViewById(R.id.tv_loading_tips);
            rootView.addView(loading);
            // The clickable full-screen root takes all touches, so views underneath cannot be
            // tapped while loading; onClick itself does nothing.
            rootView.setClickable(true);
            rootView.setOnClickListener(this);
        }
        // A view can have only one parent, so the overlay is detached from any earlier content
        // frame before it is added.
        if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        decorView.addView(rootView);
        if (autoHideTime > 0) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideLoading();
                }
            }, autoHideTime);
        }
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        // Clears every pending callback, including an auto-hide, and then removes the overlay 200
        // ms later.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(hideRunnable, 200);
    }

    private ViewGroup.LayoutParams getRootLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {

    }
}
