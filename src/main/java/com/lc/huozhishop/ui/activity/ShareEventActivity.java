/*
 * Shows a share card for an event, fills it from one of two server requests, and lets the user
 * send a snapshot of the card to WeChat or save it to storage. initEvent reads the event id, type
 * and a flag from the intent; the flag picks the activity-center request or the event request, and
 * each response sets the cover image, code image, title and info. The two share buttons capture
 * mCaptureRl as a bitmap and pass it with the stored title and info to WxShareUtils.shareWeb, so
 * what they send depends on the response having arrived. finish is overridden so closing reports
 * RESULT_OK to the caller.
 */
package com.lc.huozhishop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.EventShareBean;
import com.lc.huozhishop.bean.SignEventShare1Bean;
import com.lc.huozhishop.bean.SignEventShareBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.widget.TextWithExtraView;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;

public class ShareEventActivity extends BaseAct {

    @BindView(R.id.rl_yaoqing)
    public RelativeLayout mCaptureRl;
    @BindView(R.id.iv_close)
    public ImageView mCloseIv;
    @BindView(R.id.iv_cover)
    public ImageView mCoverIv;
    @BindView(R.id.iv_sun_code)
    public ImageView mCodeIv;
    @BindView(R.id.tv_event_title)
    public TextView mTitleTv;
    @BindView(R.id.tv_event_info)
    public TextView mInfoTv;
    @BindView(R.id.tv_moment)
    public TextWithExtraView mMomentTv;
    @BindView(R.id.tv_wechat)
    public TextWithExtraView mWechatTv;
    @BindView(R.id.tv_save)
    public TextWithExtraView mSaveTv;
    /**
     * Last captured snapshot of the card, replaced on each share click.
     */
    private Bitmap bitmap;
    /**
     * Set from the event_normal extra; true selects getActivityCenterShareInfo with the title and
     * shareInfo fields, false selects getEventShareInfo with mEventData.
     */
    private boolean isNormalEvent = false;
    private String mEventID;
    private String mEventType;
    /**
     * Set only by the event response; the share buttons check it for null, so a click before it
     * arrives sends nothing and just closes the page.
     */
    private EventShareBean mEventData;

    private SignEventShare1Bean mNormalData1;
    private SignEventShareBean mNormalData;
    /**
     * Filled by the activity-center response; until then they are null and the normal-event share
     * passes them as they are.
     */
    private String title;
    private String shareInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_event;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        Intent intent = getIntent();
        // Without an intent the defaults stay: the flag is false and id and type are null, so the
        // event request goes out with null arguments.
        if (intent != null) {
            isNormalEvent = intent.getBooleanExtra("event_normal", false);
            mEventID = intent.getStringExtra("event_id");
            mEventType = intent.getStringExtra("event_type");
        }
        if (isNormalEvent) {
            RetrofitUtils.getInstance().getservice().getActivityCenterShareInfo(mEventID)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<SignEventShare1Bean>() {
                        @Override
                        public void onSuccess(SignEventShare1Bean results) {
                            mNormalData1 = results;

                            // Kept in fields as well as shown, because the share buttons read them
                            // later.
                            title = results.getMap().getTitle();
                            shareInfo = results.getMap().getShareInfo();
                            Glide.with(ShareEventActivity.this).load(results.getMap().getShareImg()).into(mCoverIv);
                            Glide.with(ShareEventActivity.this).load(results.getMap().getSunCode()).into(mCodeIv);
                            mTitleTv.setText(results.getMap().getTitle());
                            mInfoTv.setText(results.getMap().getShareInfo());
                        }
                    });
        } else {
            RetrofitUtils.getInstance().getservice().getEventShareInfo(mEventID, mEventType)
                    .compose(RxUtils.applySchedulers())
                    .subscribe(new ResponseSubscriber<EventShareBean>() {
                        @Override
                        public void onSuccess(EventShareBean results) {
                            mEventData = results;
                            // This response is nested: cover, title and info come from
                            // map.activity, the code image from map.sunCode.
                            Glide.with(ShareEventActivity.this).load(results.map.activity.shareImg).into(mCoverIv);
                            Glide.with(ShareEventActivity.this).load(results.map.sunCode).into(mCodeIv);
                            mTitleTv.setText(results.map.activity.activityTitle);
                            mInfoTv.setText(results.map.activity.shareInfo);
                        }
                    });
        }
        mCloseIv.setOnClickListener(v -> {
            finish();
        });

        // The card is captured at click time so the shared image matches what is on screen; if
        // capture returns null nothing is sent, but the page still closes.
        mMomentTv.setOnClickListener(v -> {
            bitmap = Screenshot.viewBitmap(mCaptureRl);
            if (bitmap != null) {
                if (isNormalEvent) {
                    WxShareUtils.shareWeb(this, Constants.WXappid,
                            String.valueOf(mEventID)
                            , title,
                            shareInfo,
                            bitmap, "2", "2");
                } else if (mEventData != null) {

                    // The event path shares the id from the response, while the normal path above
                    // shares the intent's event id.
                    WxShareUtils.shareWeb(this, Constants.WXappid,
                            String.valueOf(mEventData.map.activity.id)
                            , mEventData.map.activity.activityTitle,
                            mEventData.map.activity.shareInfo,
                            bitmap, "2", "2");
                }
            }
            finish();
        });
        // Same as the Moments button except that the last shareWeb argument is "3" instead of "2";
        // both constant strings are passed through unchanged.
        mWechatTv.setOnClickListener(v -> {
            bitmap = Screenshot.viewBitmap(mCaptureRl);
            if (bitmap != null) {

                if (isNormalEvent) {
                    WxShareUtils.shareWeb(this, Constants.WXappid,
                            String.valueOf(mEventID)
                            , title,
                            shareInfo,
                            bitmap, "2", "3");
                } else if (mEventData != null) {

                    WxShareUtils.shareWeb(this, Constants.WXappid,
                            String.valueOf(mEventData.map.activity.id)
                            , mEventData.map.activity.activityTitle,
                            mEventData.map.activity.shareInfo,
                            bitmap, "2", "3");
                }
            }
            finish();
        });
        mSaveTv.setOnClickListener(v -> {
            // Saving needs WRITE_EXTERNAL_STORAGE, so the capture and save sit inside the callback
            // PermissionXUtil runs; Screenshot.viewShot gets an empty path argument.
            PermissionXUtil.checkPermission(this, () -> {
                Screenshot.viewShot(mCaptureRl, "", (bitmap, savePath) -> {
                    ToastUtils.s(ShareEventActivity.this, "保存成功");
                    finish();
                });
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // finish() runs in the save callback, after the grant and the save have completed.
        });
    }

    /**
     * Every finish call here, from close, share or save, goes through this and reports RESULT_OK.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
