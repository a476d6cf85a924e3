/*
 * Shows the signed-in user's avatar, name and a badge, loads an advert banner, and turns taps on
 * its rows into screen launches. User data arrives through the presenter's getUser call into
 * onUserInfoSuccess, which also stores the member level and insert state that later gate the
 * invitation-code rows. The banner entry is fetched once in initEvent and kept in adData for the
 * banner tap. Every tap goes through onViewClicked, which sends logged-out users to login first.
 * The share row fetches share data and fills a bottom dialog that toggles between a plain share
 * mode and a poster mode.
 */
package com.lc.huozhishop.ui.mine;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.HomeBannerEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.lifecycle.RxUtils;
import com.lc.huozhishop.ui.activity.HealthmanagementActivity;
import com.lc.huozhishop.ui.address.AddressListActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.mine.coupons.MyCouponsActivity;
import com.lc.huozhishop.ui.mine.personalcenter.PersonalCenterActivity;
import com.lc.huozhishop.ui.mine.settings.SettingActivity;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoPresenter;
import com.lc.huozhishop.ui.mine.userinfo.UserInfoView;
import com.lc.huozhishop.ui.mine.wallet.MyWalletActivity;
import com.lc.huozhishop.ui.msg.CenterMsgActivity;
import com.lc.huozhishop.ui.order.AfterSalesListActivity;
import com.lc.huozhishop.ui.order.OrderListActivity;
import com.lc.huozhishop.ui.questionactivity.Question1Activity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.suggest.SuggestActivity;
import com.lc.huozhishop.ui.vip.MineScoreActivity;
import com.lc.huozhishop.ui.vp.CallbackView;
import com.lc.huozhishop.ui.vp.ShareAppData;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RetrofitUtils;
import com.lc.huozhishop.utils.RootUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.Screenshot;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.lc.huozhishop.widget.TextWithExtraView;
import com.lc.huozhishop.wxapi.WxShareUtils;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;

public class MineFragment extends BaseMvpFragment<UserInfoView, UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.btn_setting)
    ImageView btnSetting;
    BGABadgeImageView btnTongzhi;
    @BindView(R.id.header_layout)
    RelativeLayout headerLayout;
    @BindView(R.id.iv_head_image)
    CircleImageView ivHeadImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_vip_level)
    RelativeLayout rlVipLevel;
    @BindView(R.id.tv_huozhi)
    TextWithExtraView tvHuozhi;
    @BindView(R.id.tv_youhuiquan)
    TextWithExtraView tvYouhuiquan;
    @BindView(R.id.tv_qianbao)
    TextWithExtraView tvQianbao;
    @BindView(R.id.btn_quanbu)
    PingFangScRegularTextView btnQuanbu;
    @BindView(R.id.tv_daifukuan)
    TextWithExtraView tvDaifukuan;
    @BindView(R.id.tv_daifahuo)
    TextWithExtraView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextWithExtraView tvDaishouhuo;
    @BindView(R.id.tv_yiwancheng)
    TextWithExtraView tvYiwancheng;
    @BindView(R.id.tv_shouhou)
    TextWithExtraView tvShouhou;
    @BindView(R.id.tv_huodong)
    TextWithExtraView tvHuodong;
    @BindView(R.id.tv_yaoqingma)
    TextWithExtraView tvYaoqingma;
    @BindView(R.id.tv_jiangkang)
    TextWithExtraView tvJiangkang;
    @BindView(R.id.tv_qingguan)
    TextWithExtraView tvQingguan;
    @BindView(R.id.tv_shouhuodizhi)
    TextWithExtraView tvShouhuodizhi;
    @BindView(R.id.btn_shouqi)
    PingFangScRegularTextView btnShouqi;
    @BindView(R.id.layout_app)
    LinearLayout layoutApp;
    @BindView(R.id.tv_shimingrenzheng)
    TextWithExtraView tvShimingrenzheng;
    @BindView(R.id.tv_bangzhu)
    TextWithExtraView tvBangzhu;
    @BindView(R.id.tv_fenxiang)
    TextWithExtraView tvFenxiang;
    /**
     * Starts true; each tap on btnShouqi flips it and toggles layoutApp between GONE and VISIBLE.
     */
    private boolean isZhankai = true;
    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private boolean isFirstIn;

    /**
     * Built lazily on the first successful share-info response and reused afterwards, so its views
     * and listeners are looked up again on each share tap.
     */
    private BaseDialog shareDialog;
    /**
     * Taken from the cached user when the share row is tapped, and copied to the clipboard by the
     * dialog's code button.
     */
    private String mInvitationCode;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * True while the share dialog is in poster mode; set by the poster button and cleared by the
     * close button.
     */
    private boolean mPosterIsOpen = false;
    private static Bitmap newBitmap;
    private String questionType;
private CallbackView onCallBack;

    /**
     * Compared with 201 before binding an invitation code; it stays 0 until user info arrives or
     * onResume reads it from the cache.
     */
    private int mInsertState;
    /**
     * Member level from the last user info; 0 until that arrives, which allows binding and blocks
     * sharing.
     */
    private int mUserLevel;

    public MineFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates the same layout that getFragmentLayoutId returns, and binds the @BindView
        // fields and @OnClick handler to it.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initEvent() {
        // Pushes the title bar down by the status-bar height so its content starts below the
        // system bar.
        titleLayout.setPadding(0, App.getStatusBarHeight(), 0, 0);
        if (UserUtils.getInstance().isLogin()) {
            // Only logged-in users trigger a fetch; the result arrives in onUserInfoSuccess.
            getPresenter().getUser();
        }
        isFirstIn = true;
        // The banner entry is fetched whether or not the user is logged in; until it arrives
        // adData stays null and banner taps do nothing.
        presenter.getUserADInfo().subscribe(new ResponseSubscriber<BaseResponse<HomeBannerEntity>>() {
            @Override
            public void onSuccess(BaseResponse<HomeBannerEntity> results) {
                adData = results.data;
                GlideUtils.setUpDefaultImage(imageBanner, adData.coverImg);
            }
        });
        btnTongzhi = mView.findViewById(R.id.btn_tongzhi);
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // When isFirstIn is set, the user is fetched again (or the logged-out defaults are shown);
        // otherwise only the insert state is refreshed from the cached user, and nothing happens
        // if no user is cached.
        if (isFirstIn) {
            updateInfo();
        } else {
            UserInfo info = UserUtils.getInstance().getUserInfo();
            if (info != null) {
                mInsertState = info.isInsert;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again after being hidden, not when it
        // is hidden.
        if (!hidden) {

            updateInfo();
        }
    }

    private void updateInfo() {
        if (UserUtils.getInstance().isLogin()) {
            getPresenter().getUser();

        } else {
            // Logged out: shows the default avatar and the logged-out name string instead of stale
            // user data.
            ivHeadImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.ic_normal_image));
            tvName.setText(getString(R.string.unlogin_name));
        }
    }

    /**
     * Receives the presenter's result of getQuestion, which the tv_jiangkang tap starts.
     */
    @Override
    public void questions(QuestionBean results) {
        questionType = results.type;
        // Type "1" opens the health screen with healthType 1; any other type opens
        // Question1Activity. The type must be non-null, since equals is called on it.
        if (questionType.equals("1")) {
            Intent healthintent = new Intent(getActivity(), HealthmanagementActivity.class);
            healthintent.putExtra("healthType", 1);
            AppManager.get().startActivity(healthintent);
        } else {
            AppManager.get().startActivity(Question1Activity.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so the bound views of the destroyed view tree are not
        // used.
        unbinder.unbind();
    }


    @OnClick({R.id.btn_setting, R.id.header_layout, R.id.tv_huozhi, R.id.tv_youhuiquan, R.id.tv_qianbao, R.id.btn_quanbu, R.id.tv_daifukuan, R.id.tv_daifahuo, R.id.tv_daishouhuo, R.id.tv_yiwancheng, R.id.tv_shouhou, R.id.tv_huodong, R.id.tv_yaoqingma, R.id.tv_fenxiang, R.id.tv_jiangkang, R.id.tv_qingguan, R.id.tv_shouhuodizhi, R.id.tv_bangzhu, R.id.btn_shouqi, R.id.tv_shimingrenzheng, R.id.btn_tongzhi, R.id.tv_tousu, R.id.image_banner, R.id.rl_vip_level})
    public void onViewClicked(View view) {

        // Every listed view needs a login; when logged out, any tap, including the banner or
        // settings, only opens LoginActivity.
        if (UserUtils.getInstance().isLogin()) {
            switch (view.getId()) {
                case R.id.btn_setting:
                    AppManager.get().startActivity(SettingActivity.class);
                    break;
                case R.id.btn_tongzhi:
                    startActivity(new Intent(getActivity(), CenterMsgActivity.class));
                    break;
                case R.id.header_layout:
                    startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                    break;
                case R.id.tv_huozhi:
                    AppManager.get().startActivity(MineScoreActivity.class);
                    break;
                case R.id.tv_youhuiquan:
                    // Stores the value under "yhj" before the coupons screen starts, so it is
                    // already saved when that screen opens.
                    SPUtils.putString("yhj", "2");
                    AppManager.get().startActivity(MyCouponsActivity.class);
                    break;
                case R.id.rl_vip_level:
                    // Forwards code 2 to whatever listener was given through setCallBack; with no
                    // listener set the tap does nothing.
                    if (onCallBack!=null){
                        onCallBack.onCall(2);
                    }

                    break;
                case R.id.tv_qianbao:
                    //我的钱包
                    AppManager.get().startActivity(MyWalletActivity.class);
                    break;
                case R.id.btn_quanbu:
                    AppManager.get().startActivity(OrderListActivity.class);
                    break;
                case R.id.tv_daifukuan:
                    // The four status rows open the same order list with order_default_index 1 to
                    // 4; btnQuanbu opens it with no index extra.
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("order_default_index", 1));
                    break;
                case R.id.tv_daifahuo:
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("order_default_index", 2));
                    break;
                case R.id.tv_daishouhuo:
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("order_default_index", 3));
                    break;
                case R.id.tv_yiwancheng:
                    startActivity(new Intent(getActivity(), OrderListActivity.class).putExtra("order_default_index", 4));
                    break;
                case R.id.tv_shouhou:
                    AppManager.get().startActivity(AfterSalesListActivity.class);
                    break;
                case R.id.tv_huodong:
                    AppManager.get().startActivity(MyhuodongActivity.class);
                    break;
                case R.id.tv_yaoqingma:
                    // Binding is refused when the insert state is 201 or the level is above 2. For
                    // example, level 2 with state 0 opens the bind screen, while level 3 gets a
                    // toast.
                    if (mInsertState == 201) {
                        RxToast.centerMessage("您已经绑定过邀请码了");
                        return;
                    }
                    if (mUserLevel > 2) {
                        RxToast.centerMessage("白金卡黑卡用户不可以绑定邀请码");
                        return;
                    }
                    AppManager.get().startActivity(BindInvitationCodeActivity.class);
                    break;
                case R.id.tv_fenxiang:
                    // Sharing is the reverse of binding: levels below 3 get a toast, so level 3
                    // can share but not bind, and level 2 can bind but not share.
                    if (mUserLevel < 3) {
                        RxToast.centerMessage("白金卡以下没有邀请码");
                        return;
                    }
                    UserInfo userInfo = UserUtils.getInstance().getUserInfo();
                    // With no cached user the case falls through to break and nothing is shown.
                    if (userInfo != null) {
                        mInvitationCode = userInfo.inviterCode;

                        // The share data is requested on each tap; the dialog is filled and shown
                        // only in onSuccess, after the schedulers from RxUtils.applySchedulers are
                        // applied.
                        RetrofitUtils.getInstance().getservice()
                                .getShareAPPInfo()
                                .compose(RxUtils.applySchedulers())
                                .subscribe(new ResponseSubscriber<BaseResponse<ShareAppData>>() {
                                    @Override
                                    public void onSuccess(BaseResponse<ShareAppData> results) {
                                        if (shareDialog == null) {
                                            shareDialog = new BaseDialog.Builder(getActivity())
                                                    .setContentRes(R.layout.dialog_share_cancel)
                                                    .setAnimationGravity(Gravity.BOTTOM)
                                                    .setInnerMargin(0, 0, 0, 0)
                                                    .setFullScreen(true)
                                                    .create();

                                        }

                                        // Cover, avatar, name and code image are reloaded on every
                                        // success, so a reused dialog shows the latest response.
                                        ImageView coverIv = shareDialog.contentView.findViewById(R.id.iv_cover);
                                        Glide.with(RootUtils.context).load(results.data.background).into(coverIv);
                                        ImageView avatarIv = shareDialog.contentView.findViewById(R.id.iv_user_avatar);
                                        GlideUtils.setUpAHeadDefaultImage(avatarIv, results.data.headImg, ContextCompat.getDrawable(RootUtils.context, R.mipmap.ic_normal_image));
                                        TextView nameTv = shareDialog.contentView.findViewById(R.id.tv_user_name);
                                        nameTv.setText(results.data.userName);
                                        ImageView sunCodeIv = shareDialog.contentView.findViewById(R.id.iv_sun_code);
                                        Glide.with(RootUtils.context).load(results.data.imageUrl).into(sunCodeIv);


                                        // captureRl is the poster area captured for sharing and
                                        // saving; its visibility marks poster mode.
                                        RelativeLayout captureRl = shareDialog.contentView.findViewById(R.id.rl_prent);
                                        View cancelView = shareDialog.contentView.findViewById(R.id.tv_share_cancel);
                                        // Setting listeners on each success replaces the old ones,
                                        // so reusing the dialog does not stack handlers.
                                        cancelView.setOnClickListener(v -> {
                                            shareDialog.dismiss();
                                        });
                                        View closeView = shareDialog.contentView.findViewById(R.id.iv_close);
                                        closeView.setOnClickListener(v -> {
                                            // Leaves poster mode: shows the code and poster
                                            // buttons, hides download, hides the poster with
                                            // INVISIBLE so it keeps its layout space, and gives
                                            // the cancel view back its natural height.
                                            shareDialog.contentView.findViewById(R.id.tv_code).setVisibility(View.VISIBLE);
                                            shareDialog.contentView.findViewById(R.id.tv_poster).setVisibility(View.VISIBLE);
                                            shareDialog.contentView.findViewById(R.id.tv_download).setVisibility(View.GONE);
                                            mPosterIsOpen = false;
                                            captureRl.setVisibility(View.INVISIBLE);

                                            ViewGroup.LayoutParams layoutParams = cancelView.getLayoutParams();
                                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                                            cancelView.setLayoutParams(layoutParams);
                                        });


                                        shareDialog.contentView.findViewById(R.id.tv_moment).setOnClickListener(v -> {
                                            // In poster mode the close handler runs first to leave
                                            // it; the view is then captured, and the dialog is
                                            // dismissed even when no bitmap comes back.
                                            if (mPosterIsOpen) {
                                                closeView.callOnClick();
                                            }
                                            Bitmap bmp = Screenshot.saveViewBitmap(captureRl);
                                            if (bmp != null) {
                                                WxShareUtils.shareWeb(RootUtils.context, Constants.WXappid, "", "获知商城：现代人的移动健康管理中心", "精选全球优质商品 健康管家线上服务", bmp, "2", "2");
                                            }
                                            shareDialog.dismiss();
                                        });
                                        shareDialog.contentView.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
                                            // Here the capture happens before poster mode is left.
                                            // In poster mode the share uses final argument "3" and
                                            // the dialog stays open; otherwise it uses "1" and the
                                            // dialog closes. A null bitmap does nothing and leaves
                                            // the dialog open.
                                            Bitmap bmp = Screenshot.saveViewBitmap(captureRl);
                                            if (bmp != null) {
                                                if (mPosterIsOpen) {
                                                    closeView.callOnClick();
                                                    WxShareUtils.shareWeb(RootUtils.context, Constants.WXappid, "", "获知商城：现代人的移动健康管理中心", "精选全球优质商品 健康管家线上服务", bmp, "2", "3");
                                                } else {
                                                    WxShareUtils.shareWeb(RootUtils.context, Constants.WXappid, "", "获知商城：现代人的移动健康管理中心", "精选全球优质商品 健康管家线上服务", bmp, "2", "1");
                                                    shareDialog.dismiss();
                                                }

                                            }
                                        });
                                        shareDialog.contentView.findViewById(R.id.tv_code).setOnClickListener(v -> {
                                            // Copies the invitation code taken at tap time as
                                            // plain text; two toast calls follow the copy.
                                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                            RxToast.centerMessage(getActivity().getString(R.string.copy_success));
                                            String prent = mInvitationCode;
                                            ClipData myClip = ClipData.newPlainText("Label", prent);
                                            cm.setPrimaryClip(myClip);
                                            RxToast.centerMessage("已复制到剪切板");
                                        });
                                        shareDialog.contentView.findViewById(R.id.tv_poster).setOnClickListener(v -> {
                                            // Enters poster mode, the mirror of the close handler:
                                            // code and poster buttons go, download appears, the
                                            // poster area shows and the cancel view collapses to
                                            // zero height.
                                            shareDialog.contentView.findViewById(R.id.tv_code).setVisibility(View.GONE);
                                            shareDialog.contentView.findViewById(R.id.tv_poster).setVisibility(View.GONE);
                                            shareDialog.contentView.findViewById(R.id.tv_download).setVisibility(View.VISIBLE);
                                            mPosterIsOpen = true;
                                            captureRl.setVisibility(View.VISIBLE);
                                            ViewGroup.LayoutParams layoutParams = cancelView.getLayoutParams();
                                            layoutParams.height = 0;
                                            cancelView.setLayoutParams(layoutParams);

                                        });
                                        shareDialog.contentView.findViewById(R.id.tv_download).setOnClickListener(v -> {
                                            // Leaves poster mode first, then asks for
                                            // WRITE_EXTERNAL_STORAGE; only when granted is
                                            // captureRl saved through viewShot, and its callback
                                            // shows the toast.
                                            closeView.callOnClick();
                                            PermissionXUtil.checkPermission(getActivity(), () -> {

                                                Screenshot.viewShot(captureRl, "", (bitmap, savePath) ->
                                                        RxToast.showToast("保存成功"));

                                            }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                                        });

                                        shareDialog.show();
                                    }
                                });


                        // Returns rather than breaking, so the trailing break runs only when no
                        // cached user was found.
                        return;

                    }
                    break;
                case R.id.tv_jiangkang:
                    presenter.getQuestion();
                    break;

                case R.id.tv_qingguan://清关
                    RxToast.centerMessage("敬请期待");
                    break;
                case R.id.tv_shimingrenzheng://实名认证
                    RxToast.centerMessage("敬请期待");

                    break;
                case R.id.tv_bangzhu://帮助与客服
                    AppManager.get().startActivity(HelpAndkefuActivity.class);

                    break;
                case R.id.btn_shouqi:
                    // While isZhankai is true a tap sets the text "收起" and hides layoutApp; the
                    // next tap sets "展开" and shows it again.
                    if (isZhankai) {
                        btnShouqi.setText("收起");
                        layoutApp.setVisibility(View.GONE);
                        isZhankai = false;

                    } else {
                        btnShouqi.setText("展开");
                        layoutApp.setVisibility(View.VISIBLE);

                        isZhankai = true;
                    }

                    break;
                case R.id.tv_shouhuodizhi://收货地址
                    // Opens the address list with from set to 1.
                    AppManager.get().startActivity(new Intent(getActivity(), AddressListActivity.class).putExtra("from", 1));
                    break;
                case R.id.tv_tousu://投诉与建议
                    AppManager.get().startActivity(SuggestActivity.class);
                    break;
                case R.id.image_banner:
                    //广告
                    if (adData == null) {
                        break;
                    }
                    int AdType = adData.getType();
                    // Type 3 passes url as a goods id and type 1 passes it as a brand id with a
                    // fixed brand name. For type 2, url is parsed as an integer page code, so
                    // non-numeric text makes Integer.valueOf throw. Any other type does nothing.
                    if (AdType == 3) {
                        AppManager.get().startActivity(new Intent(getActivity(), GoodsDeatilActivity.class).putExtra("id", adData.url));
                    } else if (AdType == 1) {//跳转品牌
                        Intent toBrandintent = new Intent(getActivity(), BrandIntroduceActivity.class);
                        toBrandintent.putExtra("brand_id", adData.url);
                        toBrandintent.putExtra("brand_name", "品牌商城");
                        AppManager.get().startActivity(toBrandintent);
                    } else if (AdType == 2) {
                        AppManager.get().startActivityPage(getContext(), Integer.valueOf(adData.url));
                    }
                    break;
            }
        } else {
            AppManager.get().startActivity(LoginActivity.class);
        }
    }


    @Override
    public void onUserInfoSuccess(UserInfo results) {
        // btnTongzhi may still be null if a response arrives before initEvent looks it up. Only
        // isMess equal to "1" shows the dot; null or any other value hides it.
        if (btnTongzhi != null) {
            if (results.isMess != null) {
                if (results.isMess.equals("1")) {
                    btnTongzhi.showCirclePointBadge();
                } else {
                    btnTongzhi.hiddenBadge();
                }
            } else {
                btnTongzhi.hiddenBadge();
            }


        }
        GlideUtils.setUpAHeadDefaultImage(ivHeadImage, results.headImg, getContext().getResources().getDrawable(R.mipmap.ic_normal_image));
        // When both names are empty, the placeholder is written into both fields and the user is
        // saved, so the cached copy carries it too. Otherwise name wins, and userName is used only
        // when name is empty: name "" with userName "abc" shows "abc".
        if (TextUtils.isEmpty(results.name) && TextUtils.isEmpty(results.userName)) {
            results.userName = "用户昵称";
            results.name = "用户昵称";
            tvName.setText("用户昵称");
            UserUtils.getInstance().saveUser(results);

        } else {
            tvName.setText(TextUtils.isEmpty(results.name) ? results.userName : results.name);

        }

        // These two values drive the invitation-code checks in onViewClicked, and onResume
        // refreshes the insert state from the cache.
        mUserLevel = results.memberLevelId;
        mInsertState = results.isInsert;

    }

    /**
     * Set from the banner response in initEvent and read by the image_banner tap.
     */
    private HomeBannerEntity adData;
    @BindView(R.id.image_banner)
    ImageView imageBanner;

/**
 * Sets the listener that the rl_vip_level tap calls with 2; passing null turns that tap into a
 * no-op.
 */
public void setCallBack(CallbackView callBack){
        this.onCallBack=callBack;
}
}
