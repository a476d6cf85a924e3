/*
 * Shows the member center: the card, level, points progress, privileges, banner ads and a
 * new-member goods list. initEvent sets up the views and asks VipPresenter for data, and it asks
 * again each time the fragment is shown. onVipBeanSuccess fills the whole screen and saves the
 * derived level and display name to the stored user. A button switches the privilege image between
 * the current level and the next one, using the flg field to remember which is on screen. Banner
 * clicks open a goods, brand or page screen based on each ad's type.
 */
package com.lc.huozhishop.ui.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lc.banner.LMBanners;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.BannerBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.bean.VipPrivileges;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.bean.VipgetScoreBean;
import com.lc.huozhishop.ui.activity.FragmentActivity;
import com.lc.huozhishop.ui.adapter.BannerAdapter;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.home.TryOutActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.vp.VipPresenter;
import com.lc.huozhishop.ui.vp.VipView;
import com.lc.huozhishop.utils.CalculationUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.ArrayList;
import java.util.List;
import com.lc.huozhishop.constants.Constants;

public class VipFragment extends BaseMvpFragment<VipView, VipPresenter> implements VipView {
    @BindView(R.id.banner)
    LMBanners banner;
    @BindView(R.id.rl_vip_score)
    RelativeLayout rl_vip_score;//货值
    @BindView(R.id.tv_huozhi_num1)
    PingFangScRegularTextView tvHuozhiNum1;
    @BindView(R.id.tv_huozhi_num2)
    PingFangScMediumTextView tvHuozhiNum2;
    @BindView(R.id.tv_huozhi_text)
    PingFangScMediumTextView tvHuozhiText;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.layout_title)
    RelativeLayout titleLayout;
    @BindView(R.id.iv_vip_card)
    ImageView ivVipCard;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_name)
    PingFangScMediumTextView tvName;
    @BindView(R.id.tv_huiyuan)
    PingFangBoldTextView tvHuiyuan;
    @BindView(R.id.tv_huiyuan2)
    PingFangBoldTextView tv_huiyuan2;
    @BindView(R.id.tv_cardnum)
    PingFangScRegularTextView tvCardnum;
    @BindView(R.id.tv_zhekou)
    PingFangScRegularTextView tvZhekou;
    @BindView(R.id.tv_nextzhekou)
    TextView tv_nextzhekou;
    @BindView(R.id.tv_copy)
    PingFangScRegularTextView tvCopy;
    @BindView(R.id.iv_guajian)
    ImageView ivGuajian;
    @BindView(R.id.iv_new_logo)
    ImageView ivNewLogo;
    @BindView(R.id.tv_privileges)
    PingFangScMediumTextView tvPrivileges;
    @BindView(R.id.btn_next_privileges)
    TextView btnNextPrivileges;
    @BindView(R.id.iv_privilege)
    ImageView ivPrivilege;
    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    /**
     * Invite code from the last onVipBeanSuccess; the copy button puts this value on the
     * clipboard.
     */
    private String order;
    private ClipboardManager manager;
    @BindView(R.id.iv_head_left)
    ImageView headLeft;
    @BindView(R.id.tv_upgrade_vip)
    PingFangScRegularTextView tvUpgradeVip;
    @BindView(R.id.tv_huiyuanzhongxin)
    PingFangScMediumTextView tvHuiyuanzhongxin;
    @BindView(R.id.pb_jindu)
    ProgressBar pbJindu;
    /**
     * Privilege image for the current level, kept so the toggle button can switch back after the
     * next-level image is shown.
     */
    private String nowMemberImage = "";
    /**
     * Toggle state for the privilege button: 0 means the current level's privileges are shown, 1
     * means the next level's were requested.
     */
    int flg = 0;
    private VipNewPersonListAdapter vipNewPersonListAdapter;
    /**
     * Ads behind the banner, kept so a click position can be mapped back to the ad's type and url.
     */
    private List<VipBean.MemberAdvertiseListBean> adList;
    /**
     * Points still needed for the next level, i.e. scoreImpose minus trueScore, set only when both
     * values are present.
     */
    private String nextScore = "0.00";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initEvent() {

        // Fetched once here so the copy click can reuse it.
        manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        //给顶部加上状态栏的高度
        titleLayout.setPadding(0, (int) (App.getStatusBarHeight() * 1.5), 0, 20);
        // Nested scrolling is off so the outer NestedScrollView does all the scrolling and the
        // list scrolls along with it.
        rcvGoods.setNestedScrollingEnabled(false);
        rcvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipNewPersonListAdapter = new VipNewPersonListAdapter(getActivity());
        rcvGoods.setAdapter(vipNewPersonListAdapter);
        // The request goes out before the back-button check below; the screen is filled later, in
        // onVipBeanSuccess.
        getPresenter().getVipBean();
        initListener();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The back arrow is shown only when the caller passes from == 1, so only then can this
            // screen close its host FragmentActivity; missing arguments or any other value hide
            // it.
            int from = bundle.getInt("from", 0);
            if (from == 1) {
                headLeft.setVisibility(View.VISIBLE);
            } else {
                headLeft.setVisibility(View.GONE);
            }

        } else {
            headLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Data is fetched again every time the fragment becomes visible, so level and points stay
        // current after the user comes back from another tab.
        if (!hidden) {
            getPresenter().getVipBean();
        }


    }

    private void initListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The title bar fades in from clear to opaque white over the first 255 pixels of
                // scroll, e.g. scrollY 100 gives alpha 100; from 255 on it stays fully opaque.
                if (scrollY < 255) {
                    int color = Color.argb(scrollY, 255, 255, 255);
                    titleLayout.setBackgroundColor(color);
                } else {
                    int color = Color.argb(255, 255, 255, 255);
                    titleLayout.setBackgroundColor(color);
                }

            }
        });

    }

    @OnClick({R.id.rl_hz, R.id.tv_upgrade_vip, R.id.tv_copy, R.id.btn_next_privileges, R.id.iv_head_left, R.id.tv_vip_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_hz:
                AppManager.get().startActivity(new Intent(getContext(), MineScoreActivity.class));
                break;
            case R.id.tv_copy:
                RxToast.centerMessage(getActivity().getString(R.string.copy_success));
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", order);
                manager.setPrimaryClip(mClipData);
                break;
            // The first click asks the presenter for the next level's privileges, and
            // onVipPrivileges swaps the image and label. The second click restores the saved
            // current-level image and label locally, with no new request.
            case R.id.btn_next_privileges:
                if (flg == 0) {
                    getPresenter().getVipnextBean();
                    flg = 1;
                } else {
                    GlideUtils.setUpDefaultImage(ivPrivilege, nowMemberImage);
                    btnNextPrivileges.setText("查看下一等级会员特权");
                    flg = 0;
                }
                break;
            case R.id.iv_head_left:
                // Closes the FragmentActivity host; the arrow is only visible when the screen was
                // opened with from == 1.
                AppManager.get().killActivity(FragmentActivity.class);
                break;
            case R.id.tv_upgrade_vip:
                AppManager.get().startActivity(TryOutActivity.class);
                break;
            case R.id.tv_vip_info:
                AppManager.get().startActivity(new Intent(getContext(), MemberDescriptionActivity.class)
                        .putExtra("url", Constants.BASE_URL_FIRST + "hz/memberExplain.html")
                        .putExtra("title", "会员说明"));

                break;
        }
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public void onVipBeanSuccess(VipBean vipBean) {
        // Expects memberCardDto and memberPrivilegeDto to be non-null and memberAdvertiseList to
        // be a list; headImg must be non-null too, and an empty one keeps whatever avatar is
        // already shown.
        GlideUtils.setUpDefaultImage(ivVipCard, vipBean.memberCardDto.memberCardImg);
        GlideUtils.setUpDefaultImage(ivBg, vipBean.memberCardDto.memberBackImg);
        if (!vipBean.memberCardDto.headImg.equals("")) {
            GlideUtils.setUpDefaultImage(ivHeader, vipBean.memberCardDto.headImg);
        }
        tvHuiyuan.setText(vipBean.memberCardDto.memberName);
        //判断会员等级
        int level = 1;
        if (vipBean.memberCardDto.memberName.equals("注册用户")) {
            level = 1;
            ivGuajian.setVisibility(View.INVISIBLE);
            tvHuozhiNum1.setVisibility(View.GONE);
            tvUpgradeVip.setText("去开通");
            // For level 1 the member name in tvHuiyuan is cleared and tv_huiyuan2 is shown in its
            // place, and the points label is hidden.
            tvHuiyuan.setText("");
            tv_huiyuan2.setVisibility(View.VISIBLE);
        } else {
            if (vipBean.memberCardDto.memberName.equals("黑卡会员")) {
                level = 4;
                tvUpgradeVip.setVisibility(View.GONE);
                ivGuajian.setImageResource(R.mipmap.icon_black_vip_k);
            } else if (vipBean.memberCardDto.memberName.equals("白金会员")) {
                level = 3;
                tvUpgradeVip.setText("升级会员");
                ivGuajian.setImageResource(R.mipmap.icon_guajian);
            } else {
                level = 2;
                tvUpgradeVip.setText("升级会员");
                ivGuajian.setImageResource(R.mipmap.icon_pt_vip);
            }
            ivGuajian.setVisibility(View.VISIBLE);
            tv_huiyuan2.setVisibility(View.GONE);
            tvHuozhiNum1.setVisibility(View.VISIBLE);
        }

        //会员级别存在本地
        UserInfo userData = UserUtils.getInstance().getUserInfo();
        if (vipBean.memberCardDto.name != null && !vipBean.memberCardDto.name.equals("")) {
            tvName.setText(vipBean.memberCardDto.name);
            userData.userName = vipBean.memberCardDto.name;
        } else {
            tvName.setText("用户昵称");
            userData.userName = "用户昵称";
        }
        userData.memberLevelId = level;
        UserUtils.getInstance().saveUser(userData);

        tvHuozhiNum1.setText(vipBean.memberCardDto.trueScore);

        //折扣判空
        if (!TextUtils.isEmpty(vipBean.memberCardDto.discount)) {
            tvZhekou.setText(vipBean.memberCardDto.discount + "折起");
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvZhekou.setText("");
            tvCopy.setVisibility(View.GONE);
        }

        btnNextPrivileges.setText("查看下一等级会员特权");
        // Always shown here; the level-4 check at the end of this method hides it for that tier.
        tv_nextzhekou.setText("下一等级享受" + vipBean.memberCardDto.nextDiscount + "折起");
        //邀请码判空
        order = vipBean.memberCardDto.inviterCode;
        if (!TextUtils.isEmpty(order)) {
            tvCardnum.setText(vipBean.memberCardDto.inviterCode);
            tvCopy.setVisibility(View.VISIBLE);
        } else {
            tvCardnum.setText("");
            tvCopy.setVisibility(View.GONE);
        }
        tvPrivileges.setText("当前享受特权（" + vipBean.memberPrivilegeDto.privilegesNum + "/" + vipBean.memberPrivilegeDto.privilegesTotal + "）");
        nowMemberImage = vipBean.memberPrivilegeDto.img;
        GlideUtils.setUpDefaultImage(ivPrivilege, vipBean.memberPrivilegeDto.img);
        // Each ad becomes one banner item in the same order, so banner position i matches
        // adList.get(i) in the click handler.
        List<BannerBean> listbanner = new ArrayList<>();
        adList = vipBean.memberAdvertiseList;
        for (int i = 0; i < vipBean.memberAdvertiseList.size(); i++) {
            BannerBean bannerBean = new BannerBean(vipBean.memberAdvertiseList.get(i).coverImg);
            listbanner.add(bannerBean);
        }
        BannerAdapter bannerAdapter = new BannerAdapter();
        banner.setAdapter(bannerAdapter, listbanner);
        // The new-member logo and list appear only when newPersonList has items; if it is null or
        // empty, the adapter keeps whatever list it had before.
        if (vipBean.newPersonList == null || vipBean.newPersonList.size() <= 0) {
            ivNewLogo.setVisibility(View.GONE);
        } else {
            ivNewLogo.setVisibility(View.VISIBLE);
            vipNewPersonListAdapter.setIsNew(vipBean.memberCardDto.isNew);
            vipNewPersonListAdapter.setList(vipBean.newPersonList);
        }
        bannerAdapter.setOnclick(new BannerAdapter.MyClickListener() {
            @Override
            public void click(int position) {
                VipBean.MemberAdvertiseListBean bean = adList.get(position);
                // Type 3 opens goods detail with url as the goods id, type 1 opens the brand page
                // with url as the brand id, and type 2 parses url as an integer page index; any
                // other type does nothing.
                if (bean.type == 3) {
                    AppManager.get().startActivity(new Intent(getActivity(), GoodsDeatilActivity.class)
                            .putExtra("id", bean.url));
                } else if (bean.type == 1) {
                    Intent intent = new Intent(getActivity(), BrandIntroduceActivity.class);
                    intent.putExtra("brand_id", bean.url);
                    intent.putExtra("brand_name", "品牌商城");
                    AppManager.get().startActivity(intent);
                } else if (bean.type == 2) {
                    AppManager.get().startActivityPage(getContext(), Integer.valueOf(bean.url));
                }
            }
        });
        //黑卡会员不显示升级会员
        if (getActivity().getResources().getStringArray(R.array.vip_level)[4].equals(vipBean.memberCardDto.memberName)) {
            btnNextPrivileges.setVisibility(View.GONE);
            tvUpgradeVip.setVisibility(View.GONE);
            tv_nextzhekou.setVisibility(View.GONE);
            tvHuozhiNum2.setText(vipBean.memberCardDto.trueScore);
        } else {
            btnNextPrivileges.setVisibility(View.VISIBLE);
            tvUpgradeVip.setVisibility(View.VISIBLE);
            tv_nextzhekou.setVisibility(View.VISIBLE);
            // If either score string is missing, the text shows "N/N" with a toast, and the
            // progress bar and nextScore are left unchanged.
            if (vipBean.memberCardDto.trueScore == null || vipBean.memberCardDto.trueScore.isEmpty() || vipBean.memberCardDto.scoreImpose == null || vipBean.memberCardDto.scoreImpose.isEmpty()) {
                tvHuozhiNum2.setText("N/N");
                RxToast.centerMessage("数据异常，请稍后重试");
            } else {
                float trueScore = Float.parseFloat(vipBean.memberCardDto.trueScore);
                float scoreImpose = Float.parseFloat(vipBean.memberCardDto.scoreImpose);
                tvHuozhiNum2.setText(vipBean.memberCardDto.trueScore + "/" + vipBean.memberCardDto.scoreImpose);
                // Progress is the ratio scaled by 1000, e.g. trueScore 300 and scoreImpose 1000
                // give 300.
                pbJindu.setProgress((int) (trueScore / scoreImpose * 1000));
                // Both floats are passed back as strings, e.g. "1000.0" and "300.0", so the
                // subtraction is done by CalculationUtils and not with float arithmetic.
                nextScore = CalculationUtils.subtractPriceCalculation(String.valueOf(scoreImpose), String.valueOf(trueScore)).toString();
            }

        }


    }

    @Override
    public void onVipScoreList(VipScoreListBean bean) {

    }

    /**
     * Shows the privileges that the toggle button requested and relabels the button so the next
     * click restores the current level; nowMemberImage is not changed, so it still holds the
     * current level's image.
     */
    @Override
    public void onVipPrivileges(VipPrivileges vipPrivileges) {
        tvPrivileges.setText("当前享受特权（" + vipPrivileges.privilegesNum + "/" + vipPrivileges.privilegesTotal + "）");
        GlideUtils.setUpDefaultImage(ivPrivilege, vipPrivileges.img);
        btnNextPrivileges.setText("查看当前等级会员特权");
    }

    @Override
    public void onVipScoreBean(VipgetScoreBean scoreBean) {

    }

}
