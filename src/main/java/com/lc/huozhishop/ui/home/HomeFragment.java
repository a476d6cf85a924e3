/*
 * Drives the shop's home screen by asking the presenter for home data one page at a time.
 * setHomeData fills the top carousel, the five-icon grid, the two-column activity grid, the
 * feature image, the brand picks, the paged guess-you-like grid and a scrolling text banner.
 * Pull-to-refresh resets the shared page counter to 1 and load-more increments it, and setHomeData
 * uses that counter to decide whether guess-you-like items replace or extend the list. A draggable
 * floating button carries a three-item arc menu whose side follows the button: a single tap asks
 * the presenter for the questionnaire state, which decides between toggling that menu and opening
 * the questionnaire, while a double tap starts the chat SDK. The header avatar and member-level
 * text are refreshed on resume, when the fragment is shown again after the first load, and after
 * returning from login.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.banner.LMBanners;
import com.lc.huozhishop.App;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseGuideAdapter;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.base.BaseResponse;
import com.lc.huozhishop.bean.Brandintroduceinfo;
import com.lc.huozhishop.bean.HomeBannerEntity;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.bean.UserInfo;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.HealthmanagementActivity;
import com.lc.huozhishop.ui.adapter.BannertextAdapter;
import com.lc.huozhishop.ui.arrival.ArrivalActivity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.brand.BrandPavilionActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.msg.CenterMsgActivity;
import com.lc.huozhishop.ui.questionactivity.Question1Activity;
import com.lc.huozhishop.ui.search.SearchActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.ui.top.TopListActivity;
import com.lc.huozhishop.ui.top.TopListResult;
import com.lc.huozhishop.ui.vp.CallbackView;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.SPUtils;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.utils.im.ImUtils;
import com.lc.huozhishop.widget.AttachButton;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.GridSpacingItemDecoration;
import com.lc.huozhishop.widget.banner.CustomBanner;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeView so the presenter can push results back, and also serves as listener for
 * refresh and load-more, for the attach button's drag and side events, and for the floating menu's
 * tap callback.
 */
public class HomeFragment extends BaseMvpFragment<HomeView, HomeFrmPresenter> implements HomeView, AttachButton.onViewMovelistener, OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, FloatingActionMenu.CallBack {

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.activity_swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    /**
     * Not bound by annotation; it is looked up by id at the end of initEvent, so it is null before
     * then, which is why onUserInfoSuccess checks it.
     */
    BGABadgeImageView ivNotice;
    @BindView(R.id.tv_memberName)
    TextView tvMemberName;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    /**
     * Image carousel filled by banner() from listTwo; it auto-advances every five seconds.
     */
    @BindView(R.id.home_top_banner)
    CustomBanner home_top_banner;
    @BindView(R.id.home_banner)
    LMBanners home_banner;
    @BindView(R.id.rcv_1)
    RecyclerView rcv1;//两栏
    @BindView(R.id.rcv_classify)
    RecyclerView classifyRv;//分类
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.layout_recommendgoods)
    RelativeLayout layout_recommendgoods;
    @BindView(R.id.rcv_brand)
    RecyclerView rcvBrand;
    /*
    品牌推荐
     */
    private HomeBrandParentAdapter homeBrandParentAdapter;
    @BindView(R.id.rcv_guessyoulike)
    RecyclerView rcvGuessyoulike;
    private HomeGuessLikeAdapter homeGuessLikeAdapter;


    /**
     * Carousel entries rebuilt from homeImgsDtoList on each load; the page-click handler in
     * banner() indexes into the list it was given.
     */
    private List<HomeBannerEntity> listTwo;
    private HomeBannerEntity entityTwo;
    private BaseGuideAdapter<HomeEntity.DataBean.IconListBean, BaseViewHolder> classifyAdapter;
    /**
     * Backs the icon grid and is replaced by the first five server icons on each load; the grid
     * click handler reads icon titles from it by position.
     */
    private List<HomeEntity.DataBean.IconListBean> topClassifyList;
    /**
     * Backs the activity grid; its entries' ids are what a grid tap opens.
     */
    private List<HomeEntity.DataBean.ActivityListBean> activityList;
    private BaseGuideAdapter<HomeEntity.DataBean.ActivityListBean, BaseViewHolder> rcv1adapter;
    private BannertextAdapter bannertextAdapter;
    @BindView(R.id.attachbtn)
    AttachButton attachbtn;
    /**
     * Side the attach button last settled on, set by onLeftorRight; initMenu reads it to choose
     * the arc angles.
     */
    private boolean isLeft = false;

    //加载更多页面
    private int page = 1;
    /**
     * Page size sent with every getHomeData call; page itself starts at 1 and is reset by refresh
     * and by exchangeUser.
     */
    private int size = 20;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }

    private CallbackView onCallBack;
    /**
     * One builder is reused for all three sub-buttons, each build taking the content view set just
     * before it.
     */
    private SubActionButton.Builder rLSubBuilder;
    private FloatingActionMenu rightLowerMenu;
    /**
     * Type returned by the last questions() call: "1" selects the floating-menu path, anything
     * else opens the questionnaire; onLeftorRight also rebuilds the menu when it is "1".
     */
    private String questionType = "0";
    /**
     * Set by the first setHomeData; onHiddenChanged only refreshes the header after that, so the
     * header is not touched before any data has loaded.
     */
    private boolean isFirst = false;
    private final int mClickInterval = 400;// 执行两次Click的时间间隔

    /**
     * Layout managers and adapters are set up before the first getHomeData so the response finds
     * them ready; initMenu comes after the views are bound because it attaches to attachbtn.
     */
    @Override
    protected void initEvent() {
        // Pads the title bar by the status bar height so its content sits below the status bar,
        // with 20 px below.
        titleLayout.setPadding(0, App.getStatusBarHeight(), 0, 20);
        // Inner lists have nested scrolling turned off so the outer NestedScrollView scrolls the
        // whole page as one.
        classifyRv.setNestedScrollingEnabled(false);
        rcv1.setNestedScrollingEnabled(false);
        rcvBrand.setNestedScrollingEnabled(false);
        rcvGuessyoulike.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        attachbtn.setOnViewMovelistener(this);
        // Five columns match the five icons kept from iconList in setHomeData.
        classifyRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        classifyRv.addItemDecoration(new GridSpacingItemDecoration(5, 10, true));
        rcv1.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcv1.addItemDecoration(new GridSpacingItemDecoration(2, 10, true));
        rcvGuessyoulike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rcvGuessyoulike.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        rcvBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        initListener();
        getPresenter().getHomeData(page, size);
        initMenu();
        // Looked up here, after initListener; the scroll listener only uses it when a scroll event
        // arrives.
        ivNotice = (BGABadgeImageView) mView.findViewById(R.id.iv_notice);
    }

    @Subscribe
    public void question(final String string) {
        switch (string) {
            case "QuestionSuccess":

                break;
        }
    }

    /**
     * Each adapter is created with a new empty list that is assigned to its field in the same
     * expression, so the field and the adapter share that list until setHomeData replaces both.
     */
    private void initAdapter() {
        (classifyAdapter = new BaseGuideAdapter<HomeEntity.DataBean.IconListBean, BaseViewHolder>(R.layout.item_home_top_classify, topClassifyList = new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HomeEntity.DataBean.IconListBean item) {
                TextView titleTv = helper.getView(R.id.tv_home_top_classify_title);
                ImageView iv = helper.getView(R.id.iv_home_top_classify);
                titleTv.setText(item.icoName);
                GlideUtils.setUpDefaultImage(iv, item.iconImg);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
//                0品牌介绍，1top榜单，2抵达，3品牌商城，4敬请期待
                String title = "";
                // The icon's own name, when available, is passed as intent_title to the screen
                // that opens.
                if (topClassifyList != null && topClassifyList.size() >= position) {
                    title = topClassifyList.get(position).icoName;
                }
                // The target depends only on the tapped position, e.g. position 1 always opens
                // TopListActivity whatever icon the server put there.
                switch (position) {
                    case 0:
                        goBrandintro("品牌介绍");
                        break;
                    case 1:
                        AppManager.get().startActivity(new Intent(getActivity(), TopListActivity.class).putExtra("intent_title", title));
                        break;
                    case 2:
                        AppManager.get().startActivity(new Intent(getActivity(), ArrivalActivity.class).putExtra("intent_title", title));
                        break;
                    case 3:
                        AppManager.get().startActivity(new Intent(getActivity(), BrandPavilionActivity.class).putExtra("intent_title", title));
                        break;
                    case 4:
                        RxToast.centerMessage("敬请期待");
                        break;
                }
            }
        });
        (rcv1adapter = new BaseGuideAdapter<HomeEntity.DataBean.ActivityListBean, BaseViewHolder>(R.layout.item_layout_homeclassify, activityList = new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, HomeEntity.DataBean.ActivityListBean item) {
                ImageView iv = helper.getView(R.id.iv);
                GlideUtils.setUpDefaultImage(iv, item.activityImg);
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens an activity page by the id of the tapped entry in activityList.
                AppManager.get().startActivityPage(getActivity(), activityList.get(position).id);
            }
        });
        homeBrandParentAdapter = new HomeBrandParentAdapter(getActivity());
        rcvBrand.setAdapter(homeBrandParentAdapter);

        homeGuessLikeAdapter = new HomeGuessLikeAdapter(getActivity());
        rcvGuessyoulike.setAdapter(homeGuessLikeAdapter);

        // Created here but attached to home_banner and given its click listener in setHomeData.
        bannertextAdapter = new BannertextAdapter();
    }

    private void initListener() {

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // i1 is the new vertical offset; under 100 it also sets the title bar's white
                // alpha, e.g. offset 50 gives alpha 50 of 255, while at 100 or more the bar is
                // fully opaque and the search box and icons switch to their dark variants.
                if (i1 < 100) {
                    layoutSearch.setBackground(getResources().getDrawable(R.drawable.bg_homesearch));
                    titleLayout.setBackgroundColor(Color.argb(i1, 255, 255, 255));
                    ivNotice.setImageDrawable(getResources().getDrawable(R.mipmap.tongzhi));
                    iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ziyuan));
                } else {
                    layoutSearch.setBackground(getResources().getDrawable(R.drawable.bg_homesearch_black));
                    titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    ivNotice.setImageDrawable(getResources().getDrawable(R.mipmap.tongzhi_2));
                    iv_search.setImageDrawable(getResources().getDrawable(R.mipmap.ziyuan_1));
                }
            }
        });
    }

    /**
     * Builds three sub-buttons and a FloatingActionMenu attached to attachbtn; calling it again
     * builds a new menu and replaces rightLowerMenu.
     */
    private void initMenu() {
        ImageView rlIcon1;
        ImageView rlIcon2;
        ImageView rlIcon3;
        SubActionButton button1;
        SubActionButton button2;
        SubActionButton button3;
        rLSubBuilder = new SubActionButton.Builder(getActivity());
        rlIcon1 = new ImageView(getActivity());
        rlIcon2 = new ImageView(getActivity());
        rlIcon3 = new ImageView(getActivity());
        rlIcon1.setImageDrawable(getResources().getDrawable(R.mipmap.icon1));
        rlIcon2.setImageDrawable(getResources().getDrawable(R.mipmap.icon2));
        rlIcon3.setImageDrawable(getResources().getDrawable(R.mipmap.icon3));
        button1 = rLSubBuilder.setContentView(rlIcon1).build();
        button2 = rLSubBuilder.setContentView(rlIcon2).build();
        button3 = rLSubBuilder.setContentView(rlIcon3).build();

        // The arc is mirrored by side: from 180 to 270 degrees when the button is on the right,
        // from 0 to -90 when isLeft.
        if (!isLeft)
            rightLowerMenu = new FloatingActionMenu.Builder(getActivity())
                    .addSubActionView(button1)
                    .addSubActionView(button2)
                    .addSubActionView(button3)
                    .setStartAngle(180)
                    .setEndAngle(270)
                    .attachTo(attachbtn)
                    .build();
        else
            rightLowerMenu = new FloatingActionMenu.Builder(getActivity())
                    .addSubActionView(button1)
                    .addSubActionView(button2)
                    .addSubActionView(button3)
                    .setStartAngle(0)
                    .setEndAngle(-90)
                    .attachTo(attachbtn)
                    .build();
        // Taps on the attach button come back through onClickCallCack.
        rightLowerMenu.setCallBack(this);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthmanagementActivity.class);
                // The three buttons open the same screen with healthType 1, 3 and 2 in that order,
                // so the second button sends 3 and the third sends 2.
                intent.putExtra("healthType", 1);
                AppManager.get().startActivity(intent);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthmanagementActivity.class);
                intent.putExtra("healthType", 3);
                AppManager.get().startActivity(intent);
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HealthmanagementActivity.class);
                intent.putExtra("healthType", 2);
                AppManager.get().startActivity(intent);
            }
        });
    }

    /**
     * When the fragment is shown again after the first load, the header is redrawn from the cached
     * user info rather than from a server call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isFirst && !hidden) {
            if (UserUtils.getInstance().isLogin()) {
                GlideUtils.setUpAHeadDefaultImage(ivHeader, UserUtils.getInstance().getUserInfo().headImg, getResources().getDrawable(R.mipmap.weidenglu));
                // The member level id indexes the vip_level string array, e.g. level 2 shows its
                // third entry.
                tvMemberName.setText(getActivity().getResources().getStringArray(R.array.vip_level)[UserUtils.getInstance().getUserInfo().memberLevelId]);
            } else {
                ivHeader.setImageDrawable(getResources().getDrawable(R.mipmap.weidenglu));
                tvMemberName.setText(getString(R.string.unlogin_name));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged-in users get fresh info from the server through getUser, answered in
        // onUserInfoSuccess; otherwise the logged-out header is shown at once.
        updateUserInfo();
    }

    @Override
    public HomeFrmPresenter createPresenter() {
        return new HomeFrmPresenter();
    }

    /**
     * The first load is requested from initEvent, not from here.
     */
    @Override
    protected void requestData() {

    }

    private void updateUserInfo() {
        if (UserUtils.getInstance().isLogin()) {
            getPresenter().getUser();
        } else {
            ivHeader.setImageDrawable(getResources().getDrawable(R.mipmap.weidenglu));
            tvMemberName.setText(getString(R.string.unlogin_name));
        }
    }

    @Override
    public void onUserInfoSuccess(UserInfo results) {
        // Login is checked again when the answer arrives, and the logged-out header is shown if
        // the user is no longer logged in.
        if (UserUtils.getInstance().isLogin()) {
            if (ivNotice != null) {
                // isMess equal to "1" shows a dot badge on the notice icon; any other value, null
                // included, hides it.
                if (results.isMess != null && results.isMess.equals("1")) {
                    ivNotice.showCirclePointBadge();
                } else {
                    ivNotice.hiddenBadge();
                }
            }
            // Stores the score under trueScore in SPUtils so it can be read later.
            SPUtils.put("trueScore", results.trueScore);
            GlideUtils.setUpAHeadDefaultImage(ivHeader, results.headImg, getResources().getDrawable(R.mipmap.weidenglu));
            tvMemberName.setText(getActivity().getResources().getStringArray(R.array.vip_level)[results.memberLevelId]);
        } else {
            ivHeader.setImageDrawable(getResources().getDrawable(R.mipmap.weidenglu));
            tvMemberName.setText(getString(R.string.unlogin_name));
        }
    }

    /**
     * The whole update runs only when results.info is present, including the calls that end the
     * refresh and load-more indicators.
     */
    @Override
    public void setHomeData(final HomeEntity results) {
        // Set on any response, which enables the header refresh in onHiddenChanged.
        isFirst = true;
        if (results.info != null) {
            if (UserUtils.getInstance().isLogin()) {
                GlideUtils.setUpAHeadDefaultImage(ivHeader, results.info.headImg, getResources().getDrawable(R.mipmap.weidenglu));
                // The avatar comes from this response but the level text comes from the cached
                // user info.
                tvMemberName.setText(getActivity().getResources().getStringArray(R.array.vip_level)[UserUtils.getInstance().getUserInfo().memberLevelId]);
            }
            if (listTwo != null) listTwo.clear();
            // A new list is built on each load and handed to the carousel together with its click
            // handler.
            listTwo = new ArrayList<>();
            for (int i = 0; i < results.data.homeImgsDtoList.size(); i++) {
                entityTwo = new HomeBannerEntity();
                entityTwo.setPicurl(results.data.homeImgsDtoList.get(i).coverImg);
                entityTwo.setType(results.data.homeImgsDtoList.get(i).type);
                // The url field is stored as the entity id; a carousel tap uses it as a goods id,
                // brand id or activity page id depending on type.
                entityTwo.setId(results.data.homeImgsDtoList.get(i).url);
                listTwo.add(entityTwo);
            }
            banner(home_top_banner, listTwo);
            // Only the first five icons are kept, matching the five-column grid and the five
            // position cases in the icon click handler; topClassifyList is reassigned so click
            // titles read the shown list.
            classifyAdapter.setDatas(topClassifyList = results.data.iconList.subList(0, 5));
            classifyRv.setAdapter(classifyAdapter);
            // activityList is reassigned so grid taps index the list being shown.
            rcv1adapter.setDatas(activityList = results.data.activityList);
            rcv1.setAdapter(rcv1adapter);
            GlideUtils.setUpDefaultImage(iv_1, results.data.homeBannerDto.coverImg);
            iv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The feature image's type picks the target: 3 opens goods detail with url as
                    // id, 1 opens the brand page, 2 opens an activity page with url parsed as an
                    // int, and any other type does nothing.
                    switch (results.data.homeBannerDto.type) {
                        case 3:
                            AppManager.get().startActivity(new Intent(getActivity(), GoodsDeatilActivity.class).putExtra("id", results.data.homeBannerDto.url));
                            break;
                        case 1:
                            Intent intent = new Intent(getActivity(), BrandIntroduceActivity.class);
                            intent.putExtra("brand_id", results.data.homeBannerDto.url);
                            intent.putExtra("brand_name", "品牌商城");
                            AppManager.get().startActivity(intent);
                            break;
                        case 2:
                            AppManager.get().startActivityPage(getActivity(), Integer.valueOf(results.data.homeBannerDto.url));
                            break;
                    }
                }
            });
            homeBrandParentAdapter.setList(results.data.selectionDtoList);//品牌推荐
            // page above 1 means this answers a load-more, so records are appended; page 1 (first
            // load, refresh or exchangeUser) replaces the list.
            if (page > 1) {
                homeGuessLikeAdapter.addList(results.data.guessGoodsDtoList.records);
            } else {
                //猜你喜欢
                homeGuessLikeAdapter.setList(results.data.guessGoodsDtoList.records);
            }

            home_banner.setAdapter(bannertextAdapter, results.data.recommendDtoList);//滚动banner
            // Both indicators are ended whichever of refresh or load-more started the request.
            smartRefreshLayout.finishRefresh();//结束刷新
            smartRefreshLayout.finishLoadMore();//结束加载更多

            // The listener reads from this response's recommendDtoList and is replaced on the next
            // load.
            bannertextAdapter.setOnclick(new BannertextAdapter.MyClickListener() {
                @Override
                public void click(int position) {
                    RecommendGoodsListBean.RecordsBean data = results.data.recommendDtoList.get(position);
                    Intent intent = new Intent(getActivity(), RecommendGoodsActivity.class);
                    intent.putExtra("bean", data);
                    // The detail address is the HWTJ_INFO constant followed by the record id.
                    intent.putExtra("url", Constants.HWTJ_INFO + data.id);
                    AppManager.get().startActivity(intent);
                }
            });

        }
    }

    @Override
    public void questions(QuestionBean results) {
        // The question list is stored as JSON under questionBean in SPUtils.
        SPUtils.put("questionBean", new Gson().toJson(results.questionList));
        questionType = results.type;
        // Type "1" toggles the floating menu, building it first if it is null; any other type
        // drops the menu reference and opens Question1Activity.
        if (results.type.equals("1")) {
            if (rightLowerMenu != null) {
                if (rightLowerMenu.isOpen()) {
                    rightLowerMenu.close(false);
                } else {
                    rightLowerMenu.open(true);
                }
            } else {
                initMenu();
            }
        } else {
            // With the reference cleared, drags, side changes and taps skip menu handling until a
            // later "1" answer or side change builds a new one.
            if (rightLowerMenu != null)
                rightLowerMenu = null;
            AppManager.get().startActivity(Question1Activity.class);
        }
    }

    @Override
    public void onGetBuyGifts(BuyGiftsResult result) {

    }

    @Override
    public void onGetTryOut(TopListResult result) {

    }

    @Override
    public void onViewMove() {
        // Dragging the button closes an open menu.
        if (rightLowerMenu != null && rightLowerMenu.isOpen())
            rightLowerMenu.close(true);
    }

    @Override
    public void onLeftorRight(boolean isL) {
        // isLeft is updated before any rebuild so initMenu picks the angles for the new side.
        isLeft = isL;
        if (rightLowerMenu != null && rightLowerMenu.isOpen())
            rightLowerMenu.close(true);
        // The menu is rebuilt for the new side when it exists or is in use (questionType "1").
        if (questionType.equals("1") || rightLowerMenu != null) {
            initMenu();
        }
    }

    /**
     * Closes an open menu when the fragment stops being visible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (rightLowerMenu != null && rightLowerMenu.isOpen())
            rightLowerMenu.close(true);
    }

    @OnClick({R.id.iv_notice, R.id.layout_header, R.id.layout_recommendgoods, R.id.layout_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_notice:
                // The notice icon needs a login; without one the login screen opens instead.
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                AppManager.get().startActivity(new Intent(getActivity(), CenterMsgActivity.class));
                break;
            case R.id.layout_header:
                if (!UserUtils.getInstance().isLogin()) {
                    // Request code 1000 is matched in onActivityResult to refresh the header after
                    // the login screen returns.
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1000);
                    return;
                }
                // A logged-in header tap is passed to the host with code 2; onCallBack must
                // already have been set through setCallBack.
                onCallBack.onCall(2);
                break;
            case R.id.layout_recommendgoods:
                AppManager.get().startActivity(RecommendGoodsListActivity.class);
                break;
            case R.id.layout_search:
                // Search opens through the fragment's own startActivity rather than AppManager.
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (UserUtils.getInstance().isLogin()) {
                GlideUtils.setUpAHeadDefaultImage(ivHeader, UserUtils.getInstance().getUserInfo().headImg, getResources().getDrawable(R.mipmap.weidenglu));
                tvMemberName.setText(getActivity().getResources().getStringArray(R.array.vip_level)[UserUtils.getInstance().getUserInfo().memberLevelId]);
            } else {
                ivHeader.setImageDrawable(getResources().getDrawable(R.mipmap.weidenglu));
                tvMemberName.setText(getString(R.string.unlogin_name));
            }
        }
    }

    /**
     * Fetches the brand introduction image and opens an image viewer titled with title; only the
     * success path is handled here.
     */
    private void goBrandintro(final String title) {
        getPresenter().getbrandintroduceinfo().subscribe(new ResponseSubscriber<BaseResponse<Brandintroduceinfo>>() {
            @Override
            public void onSuccess(BaseResponse<Brandintroduceinfo> results) {
                UIUtils.startImageActivity(title, results.data.img);
            }
        });
    }

    /**
     * Each page starts as a blank white ImageView, and updateUI loads that entry's picture into
     * it.
     */
    private void banner(CustomBanner cb, final List<HomeBannerEntity> list) {
        cb.setPages(new CustomBanner.ViewCreator<HomeBannerEntity>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, HomeBannerEntity data) {
                Glide.with(context).load(data.getBannerUrl()).into((ImageView) view);
            }
        }, list);

        cb.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.d("HomeFragment8", "i:" + i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        cb.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object obj) {
                // position indexes the same list given to setPages, so entries line up with pages.
                HomeBannerEntity data = list.get(position);
                // Goods open without a login; brand and activity entries send a logged-out user to
                // the login screen instead.
                switch (data.getType()) {
                    //3：商品，1：品牌，2：活动
                    case 3:
                        AppManager.get().startActivity(new Intent(getActivity(), GoodsDeatilActivity.class).putExtra("id", data.getId()));
                        break;
                    case 1:
                        if (!UserUtils.getInstance().isLogin()) {
                            AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
                            return;
                        }
                        Intent intent = new Intent(getActivity(), BrandIntroduceActivity.class);
                        intent.putExtra("brand_id", data.getId());
                        intent.putExtra("brand_name", "品牌商城");
                        AppManager.get().startActivity(intent);
                        break;
                    case 2:
                        if (!UserUtils.getInstance().isLogin()) {
                            AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
                            return;
                        }
                        // The id is parsed as an int here, so activity entries must carry a
                        // numeric url.
                        AppManager.get().startActivityPage(getContext(), Integer.valueOf(data.getId()));
                        break;
                }
            }
        });

        // Auto-advances the carousel every 5000 ms.
        cb.startTurning(5000);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is incremented before the request, so setHomeData sees page above 1 and appends.
        page++;
        getPresenter().getHomeData(page, size);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page to 1 makes setHomeData replace guess-you-like instead of appending.
        page = 1;
        getPresenter().getHomeData(page, size);
    }

    public void setCallBack(CallbackView onCallBack) {
        this.onCallBack = onCallBack;
    }

    /**
     * Each tap adds one to the counter and schedules a check 400 ms later. Two taps inside that
     * time make the first check see 2 and, with the menu closed, start the chat SDK. One tap
     * closes an open menu, or, when the menu is closed and the user is logged in, asks for the
     * questionnaire state; otherwise it opens login.
     */
    @Override
    public void onClickCallCack(boolean isL) {
        int count = 2;//双击
        mClickCounter++;
        mDoubleHandler.postDelayed(() -> {
            if (mClickCounter == count && (rightLowerMenu == null || !rightLowerMenu.isOpen())) {
                // Releasing here also cancels the second tap's pending check, so a double tap
                // produces exactly one decision.
                releaseCounter();
                ImUtils.initSdk(getActivity());
            } else {
                releaseCounter();
                if (rightLowerMenu != null && rightLowerMenu.isOpen()) {
                    rightLowerMenu.close(true);
                } else {
                    if (!UserUtils.getInstance().isLogin()) {
                        AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
                        return;
                    }
                    getPresenter().getQuestion();
                }
            }

        }, mClickInterval);

    }
    /**
     * Posts the delayed tap checks; removing all its callbacks in releaseCounter cancels any still
     * waiting.
     */
    private Handler mDoubleHandler = new Handler();
    private int mClickCounter = 0;
    /**
     * 清空计数器
     */
    private void releaseCounter() {
        mDoubleHandler.removeCallbacksAndMessages(null);
        mClickCounter = 0;
    }
    /**
     * Registration with EventBus here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void exchangeUser(String string) {
        scrollView.scrollTo(0, 0);
        page = 1;
        getPresenter().getHomeData(page, size);
    }
}
