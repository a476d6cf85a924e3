/*
 * Settings screen that shows the stored user's avatar and display name, tracks whether a user is
 * logged in, and shows the current cache size. Those values are reloaded on setup and again on
 * every resume. A single click handler routes every row. The profile, account management and
 * payment rows are gated on the login flag. The share row fetches share data from the server and
 * fills a reusable bottom dialog. The clear-cache row asks for confirmation in a reusable centered
 * dialog before wiping the cache.
 */
package com.lc.huozhishop.ui.mine.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.mine.MineMangerActivity;
import com.lc.huozhishop.ui.mine.personalcenter.PersonalCenterActivity;
import com.lc.huozhishop.ui.mine.settings.about.AboutActivity;
import com.lc.huozhishop.ui.mine.settings.paysetting.PaySettingActivity;
import com.lc.huozhishop.ui.mine.settings.privacy.PrivacyActivity;
import com.lc.huozhishop.ui.mine.updateinfo.UpdateInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.ui.vp.ShareAppData;
import com.lc.huozhishop.utils.CacheManager;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RootUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseMvpAct<UserInfoView, UpdateInfoPresenter> {
    @BindView(R.id.ll_update_head)
    LinearLayout llUpdateHead;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.kv_account_management)
    KeyValueView kvAccountManagement;
    @BindView(R.id.kv_share_app)
    KeyValueView mShareAppKv;
    @BindView(R.id.kv_about)
    KeyValueView kvAbout;
    @BindView(R.id.kv_clear_cache)
    KeyValueView kvClearCache;
    @BindView(R.id.kv_pay_setting)
    KeyValueView kvPaySetting;
    @BindView(R.id.kv_privacy)
    KeyValueView kvPrivacy;
    /**
     * Snapshot of the user taken by refreshView, or null when no user is stored; the payment row
     * reads it again to choose the intent extra.
     */
    private UserInfo userbean;
    /**
     * Set together with userbean in refreshView; while it is false, the head, account and payment
     * rows show the unlogin toast and open nothing.
     */
    private boolean isLogin;
    /**
     * Clear-cache confirmation dialog, built on the first tap and reused on later taps.
     */
    private BaseDialog areaDialog;
    /**
     * Points at the current activity once initEvent has run, so it can be reached statically.
     */
    public static SettingActivity instance;
    /**
     * Share dialog, built on the first successful share response and reused; its views are
     * refilled from each new response.
     */
    private BaseDialog shareDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEvent() {
        instance = this;
        // Fills the views once at setup; onResume repeats this so that changes made in other
        // screens show up on return.
        refreshView();
    }

    /**
     * Reloads the user and the cache size into the views; it runs from both initEvent and
     * onResume, so it must tolerate repeated calls.
     */
    private void refreshView() {
        userbean = UserUtils.getInstance().getUserInfo();
        if (userbean != null) {
            GlideUtils.setUpAHeadDefaultImage(civHead, userbean.headImg, getResources().getDrawable(R.mipmap.ic_normal_image));
            // Prefers name and falls back to userName when name is null or empty, e.g. name ""
            // with userName "abc" shows "abc".
            tvName.setText(TextUtils.isEmpty(userbean.name) ? userbean.userName : userbean.name);
            isLogin = true;
        } else {
            isLogin = false;
        }
        // Reading the cache size may throw; the failure is only logged, and the row keeps whatever
        // text it had before.
        try {
            kvClearCache.setValueText(CacheManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all seven rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.ll_update_head, R.id.kv_account_management, R.id.kv_clear_cache, R.id.kv_about,
            R.id.kv_share_app, R.id.kv_privacy, R.id.kv_pay_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_update_head:// 头像
                // Guests get a toast and stay on this screen.
                if (!isLogin) {
                    ToastUtils.s(this, getString(R.string.unlogin));
                    return;
                }
                AppManager.get().startActivity(PersonalCenterActivity.class);

                break;
            case R.id.kv_account_management://账号管理
                if (!isLogin) {
                    ToastUtils.s(this, getString(R.string.unlogin));
                    return;
                }
                AppManager.get().startActivity(MineMangerActivity.class);
                break;
            case R.id.kv_share_app://分享app
                // The request runs asynchronously, and the dialog is built and shown only inside
                // onSuccess once a response arrives.
                RetrofitUtils.getInstance().getservice().getShareAPPInfo()
                        .compose(RxUtils.applySchedulers())
                        .subscribe(new ResponseSubscriber<BaseResponse<ShareAppData>>() {
                            @Override
                            public void onSuccess(BaseResponse<ShareAppData> results) {
                                // A null response and null results both end with the same busy
                                // toast and no dialog.
                                if (results == null) {
                                    RxToast.centerMessage("服务器正忙，请稍后再试");
                                    return;
                                }
                                ShareAppData data = results.getResults();
                                if (data == null) {
                                    RxToast.centerMessage("服务器正忙，请稍后再试");
                                    return;
                                }

                                // Built only once; later responses reuse this dialog and just
                                // rebind its contents.
                                if (shareDialog == null) {
                                    shareDialog = new BaseDialog.Builder(SettingActivity.this)
                                            .setContentRes(R.layout.dialog_share_cancel)
                                            .setAnimationGravity(Gravity.BOTTOM)
                                            .setInnerMargin(0, 0, 0, 0)
                                            .setFullScreen(true)
                                            .create();
                                }
                                // Cover, code image, avatar and user name are all taken from this
                                // response's ShareAppData.
                                ImageView coverIv = shareDialog.contentView.findViewById(R.id.iv_cover);
                                Glide.with(RootUtils.context).load(data.background).into(coverIv);
                                ImageView sunCodeIv = shareDialog.contentView.findViewById(R.id.iv_sun_code);
                                Glide.with(RootUtils.context).load(data.imageUrl).into(sunCodeIv);
                                ImageView avatarIv = shareDialog.contentView.findViewById(R.id.iv_user_avatar);
                                GlideUtils.setUpAHeadDefaultImage(avatarIv, data.headImg, ContextCompat.getDrawable(RootUtils.context, R.mipmap.ic_normal_image));
                                TextView tv_title = shareDialog.contentView.findViewById(R.id.tv_user_name);
                                tv_title.setText(data.userName);
                                // Of the dialog's extra actions, only copy-link is shown here; the
                                // code and poster actions are hidden.
                                shareDialog.contentView.findViewById(R.id.tv_code).setVisibility(View.GONE);
                                shareDialog.contentView.findViewById(R.id.tv_poster).setVisibility(View.GONE);
                                shareDialog.contentView.findViewById(R.id.tv_url).setVisibility(View.VISIBLE);
                                // Listeners are set again on every response; setOnClickListener
                                // replaces the previous listener rather than adding another.
                                shareDialog.contentView.findViewById(R.id.tv_share_cancel).setOnClickListener(v -> shareDialog.dismiss());
                                shareDialog.contentView.findViewById(R.id.tv_moment).setOnClickListener(v -> {
                                    // The moment and chat buttons share the same web card with the
                                    // same title, description and app icon; they differ only in
                                    // the last argument, "5" versus "4".
                                    WxShareUtils.shareWeb(RootUtils.context, Constants.WXappid, "", "获知商城：现代人的移动健康管理中心",
                                            "精选全球优质商品 健康管家线上服务", BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app), "2", "5");
                                    shareDialog.dismiss();
                                });
                                shareDialog.contentView.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
                                    WxShareUtils.shareWeb(RootUtils.context, Constants.WXappid, "", "获知商城：现代人的移动健康管理中心",
                                            "精选全球优质商品 健康管家线上服务", BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app), "2", "4");
                                    shareDialog.dismiss();
                                });
                                // Copies the fixed Constants.APP_SHARE_URL to the system
                                // clipboard, not any URL from the response.
                                shareDialog.contentView.findViewById(R.id.tv_url).setOnClickListener(v -> {
                                    //获取剪贴板管理器：
                                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                    RxToast.centerMessage("" + getString(R.string.copy_success));
                                    // 创建普通字符型ClipData
                                    ClipData mClipData = ClipData.newPlainText("Label", Constants.APP_SHARE_URL);
                                    // 将ClipData内容放到系统剪贴板里。
                                    cm.setPrimaryClip(mClipData);
                                    RxToast.centerMessage("已复制到剪切板");
                                });
                                shareDialog.show();
                            }
                        });
                break;
            case R.id.kv_about:// 关于
                AppManager.get().startActivity(AboutActivity.class);
                break;
            case R.id.kv_clear_cache:// 清楚缓存
                // Built once, with 15dp side margins, and reused on later taps.
                if (areaDialog == null) {
                    areaDialog = new BaseDialog.Builder(this)
                            .setContentRes(R.layout.dialog_clear)
                            .setGravity(Gravity.CENTER)
                            .setAnimationGravity(Gravity.CENTER)
                            .setInnerMargin(DeviceUtils.dipToPX(15), 0, DeviceUtils.dipToPX(15), 0)
                            .setFullScreen(true)
                            .create();
                }
                // The confirm and cancel listeners are set again each time the dialog opens,
                // replacing the earlier ones.
                areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CacheManager.clearAllCache(SettingActivity.this);
                        // Shows a fixed zero label instead of measuring the cache again after
                        // clearing it.
                        kvClearCache.setValueText("0.0KB");
                        areaDialog.dismiss();
                    }
                });
                areaDialog.contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        areaDialog.dismiss();
                    }
                });

                areaDialog.show();
                break;
            case R.id.kv_pay_setting:// 设置支付密码
                if (!isLogin) {
                    ToastUtils.s(this, getString(R.string.unlogin));
                    return;
                }
                Intent intent = new Intent(SettingActivity.this, PaySettingActivity.class);
                // An isSetPayPwd of 100 sends type 0 to PaySettingActivity, and any other value
                // sends type 1; userbean is non-null whenever isLogin is true, because refreshView
                // sets both together.
                if (userbean != null && userbean.isSetPayPwd == 100)
                    intent.putExtra("type", 0);
                else intent.putExtra("type", 1);
                startActivityForResult(intent, 1001);
                break;
            case R.id.kv_privacy://隐私设置
                AppManager.get().startActivity(PrivacyActivity.class);
                break;
        }
    }

    @Override
    public UpdateInfoPresenter createPresenter() {
        return new UpdateInfoPresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return, so a login or profile change made elsewhere and the current
        // cache size are shown.
        refreshView();
    }
}
