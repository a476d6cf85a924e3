/*
 * initEvent gives the player the url extra with an empty title and starts it. Back presses go to
 * the player first, and onPause releases every Jzvd player.
 */
package com.lc.huozhishop.ui.activity;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;

/**
 * Plays the video at the "url" extra in a player that fills the screen under the title bar.
 * Playback starts at once; leaving the screen releases the player.
 */
public class VideoActivity extends BaseAct {

    public static final String URL = "url";

    @BindView(R.id.vd_video)
    JzvdStd mVd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initEvent() {
        getTitleView().setTitle(R.string.video_title);
        // If the url extra is missing, setUp receives null.
        mVd.setUp(getIntent().getStringExtra(URL), "");
        mVd.startVideo();
    }

    @Override
    public void onBackPressed() {
        // The player leaves its own full-screen mode first.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // releaseAllVideos is static and stops any Jzvd player in the process, not only mVd.
        Jzvd.releaseAllVideos();
    }
}
