/*
 * Shows the user's invitation card. Avatar, name and code come first from the locally stored
 * UserInfo, then a server call replaces the code and loads the sun-code image. The card container
 * rl_yaoqing is captured as a bitmap for the two WeChat share buttons. After storage permission is
 * granted, it can also be saved through Screenshot, which reports back in onShotComplete. A copy
 * button puts the displayed code on the clipboard.
 */
package com.lc.huozhishop.ui.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.bean.InvitationCodeBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.TextWithExtraView;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

/**
 * 我的邀请码界面
 */

public class MyInvitationCodeActivity extends BaseAct implements Screenshot.ShotCallback {

    @BindView(R.id.iv_user_avatar)
    CircleImageView mUserAvatarIv;
    @BindView(R.id.tv_user_name)
    PingFangScMediumTextView mUsernameTv;
    @BindView(R.id.tv_user_code)
    PingFangScMediumTextView mUserCodeTv;
    @BindView(R.id.btn_copy_code)
    ImageView copyBtn;
    @BindView(R.id.rl_yaoqing)
    LinearLayoutCompat rl_yaoqing;
    @BindView(R.id.tv_wechat)
    TextWithExtraView tv_wechat;
    @BindView(R.id.tv_moment)
    TextWithExtraView tv_moment;

    @BindView(R.id.iv_sun_code)
    ImageView mSunCodeIv;

    private UserInfo mUserData;
    /**
     * Last card snapshot taken for sharing; each share tap overwrites it.
     */
    private Bitmap bitmap;

    @Override
    protected void initEvent() {

        mUserData = UserUtils.getInstance().getUserInfo();
        if (mUserData != null) {
            GlideUtils.setUpAHeadDefaultImage(mUserAvatarIv, mUserData.headImg, ContextCompat.getDrawable(this, R.mipmap.ic_normal_image));
            // An empty name falls back to "用户" plus the last four characters of the phone, so a
            // phone ending in 5678 shows 用户5678. name must be non-null and phone at least four
            // characters long.
            if (mUserData.name.isEmpty()) {
                mUsernameTv.setText("用户" + mUserData.phone.substring(mUserData.phone.length() - 4));
            } else {
                mUsernameTv.setText(mUserData.name);
            }
            mUserCodeTv.setText(mUserData.inviterCode);
        }

        copyBtn.setOnClickListener(v -> {
            // Copies whatever the code view shows at tap time, which is the server's code once
            // that reply has arrived. Empty text is skipped, and a null clipboard service skips
            // the copy and the toast.
            CharSequence content = mUserCodeTv.getText();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", content);
            if (content.length() > 0) {
                if (cm != null) {
                    cm.setPrimaryClip(clipData);
                    RxToast.centerMessage(getString(R.string.copy_success));
                }
            }
        });

        RetrofitUtils.getInstance().getservice()
                .getInvitationCode()
                .compose(RxUtils.applySchedulers())
                .subscribe(new ResponseSubscriber<InvitationCodeBean>() {

                    @Override
                    public void onSuccess(InvitationCodeBean results) {
                        // Glide.with(activity) ties the image load to this activity's lifecycle.
                        // The server code then overwrites the code taken from local user data.
                        Glide.with(MyInvitationCodeActivity.this)
                                .load(results.sunCode)
                                .into(mSunCodeIv);
                        mUserCodeTv.setText(results.inviterCode);
                    }
                });
    }

    @OnClick({R.id.tv_moment, R.id.tv_wechat, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_moment:
                // A null snapshot makes the tap do nothing. The moment and wechat cases differ
                // only in the last argument passed to shareWeb.
                bitmap = Screenshot.viewBitmap(rl_yaoqing);
                if (bitmap != null) {
                    WxShareUtils.shareWeb(this, Constants.WXappid, "", "我的邀请码", "", bitmap, "2", "2");
                }
                break;
            case R.id.tv_wechat:
                bitmap = Screenshot.viewBitmap(rl_yaoqing);
                if (bitmap != null) {
                    WxShareUtils.shareWeb(this, Constants.WXappid, "", "我的邀请码", "", bitmap, "2", "3");
                }
                break;
            case R.id.tv_save:
                // Saving needs WRITE_EXTERNAL_STORAGE. Only the granted path is handled, and this
                // activity is passed as the ShotCallback for the result.
                PermissionXUtil.checkPermission(this, new OnRequestCallback() {
                    @Override
                    public void requestSuccess() {
                        Screenshot.viewShot(rl_yaoqing, "", MyInvitationCodeActivity.this);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_code2;
    }

    @Override
    public void onShotComplete(Bitmap bitmap, String savePath) {
        ToastUtils.s(this, "保存成功");
    }
}
