/*
 * Hosts the app's five main fragments under a bottom tab bar and switches between them by index.
 * initEvent builds the tabs, then either reuses fragments already restored by the fragment manager
 * or creates and loads all five, with the first one shown. Tab changes go through onTabSelected,
 * which sends the VIP and shop tabs to login when no user is logged in. RxBus events and callbacks
 * from the home and mine fragments also move the selection, and all of them go through the bottom
 * bar's setCurrentItem.
 */
package com.lc.huozhishop.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;

import butterknife.BindArray;
import butterknife.BindView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.RxBusBean;
import com.lc.huozhishop.permission.PermissionsManager;
import com.lc.huozhishop.ui.classify.ClassifyFragment;
import com.lc.huozhishop.ui.home.HomeFragment;
import com.lc.huozhishop.ui.home.HomePresenter;
import com.lc.huozhishop.ui.home.HomeView;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.mine.MineFragment;
import com.lc.huozhishop.ui.shopping.ShoppingCarFragment;
import com.lc.huozhishop.ui.vip.VipFragment;
import com.lc.huozhishop.ui.vp.CallbackView;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.BottomBar;
import com.lc.huozhishop.widget.BottomBarTab;

import me.yokeyword.fragmentation.ISupportFragment;

public class HomeActivity extends BaseMvpAct<HomeView, HomePresenter> implements
        BottomBar.OnTabSelectedListener, CallbackView {
    @BindView(R.id.brand_bottom_bar)
    BottomBar mBottomBar;
    @BindArray(R.array.home_bottom_tab)
    String[] homeBottomTab;
    /**
     * Starts at construction time, so the 1.5 s double-back window first counts from when the
     * activity was created.
     */
    private long exitTimeMillis = System.currentTimeMillis();

    /**
     * Indexed by the HOME..MINE constants below; the tab order added in initEvent must match these
     * indices.
     */
    private BaseMvpFragment[] mFragments = new BaseMvpFragment[5];
    private int lastPostion = 0;
    private int prePositionNo;
    public final static int HOME = 0;
    public final static int CLASS = 1;
    public final static int VIP = 2;
    public final static int SHOP = 3;
    public final static int MINE = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    protected void initEvent() {
        requestPermissions();
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_home, homeBottomTab[HOME]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_classify, homeBottomTab[CLASS]));
        // The VIP tab is given icon resource 0, so it has no drawable from this selector set.
        mBottomBar.addItem(new BottomBarTab(this, 0, homeBottomTab[VIP]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_shop, homeBottomTab[SHOP]));
        mBottomBar.addItem(new BottomBarTab(this, R.drawable.select_icon_mine, homeBottomTab[MINE]));
        mBottomBar.setOnTabSelectedListener(this);

        HomeFragment homeFra = findFragment(HomeFragment.class);
        // A restored HomeFragment means the fragment manager already holds all five, so the others
        // are looked up by class instead of being created twice.
        boolean hasInit = homeFra != null;
        mFragments[HOME] = hasInit ? homeFra : new HomeFragment();
        mFragments[CLASS] = hasInit ? findFragment(ClassifyFragment.class) : new ClassifyFragment();
        mFragments[VIP] = hasInit ? findFragment(VipFragment.class) : new VipFragment();
        mFragments[SHOP] = hasInit ? findFragment(ShoppingCarFragment.class) : new ShoppingCarFragment();
        mFragments[MINE] = hasInit ? findFragment(MineFragment.class) : new MineFragment();
        HomeFragment mHomeFragment = (HomeFragment) mFragments[HOME];
        mHomeFragment.setCallBack(this);
        MineFragment mMineFragment = (MineFragment) mFragments[MINE];
        mMineFragment.setCallBack(this);
        if (!hasInit) {
            // Index 0 makes the HOME fragment the one shown at first; the others are added but
            // hidden.
            loadMultipleRootFragment(R.id.brand_container, 0,
                    mFragments[HOME],
                    mFragments[CLASS],
                    mFragments[VIP],
                    mFragments[SHOP],
                    mFragments[MINE]);
        }
        mBottomBar.setCurrentItem(HOME);
    }



    @Subscribe
    public void onCurrentEvent(RxBusBean eventWrapper) {
        // Routes by the event's code string; codes other than these four are ignored.
        if ("goHomeFragment".equals(eventWrapper.code)) {
            mBottomBar.setCurrentItem(HOME);
            // Hides the shop fragment along with the switch, since this event is sent from the
            // shop flow.
            showHideFragment(mFragments[HOME],mFragments[SHOP]);
        } else if ("goCarFragment".equals(eventWrapper.code)) {
            mBottomBar.setCurrentItem(SHOP);
        }else if ("goVipFragment".equals(eventWrapper.code)) {
            mBottomBar.setCurrentItem(VIP);
        }else if ("addCar".equals(eventWrapper.code)){
            // Shows a marker on the shop tab; it is cleared when that tab is later selected while
            // logged in.
            mBottomBar.getItem(SHOP).setFlagVisible(true);
        }
    }

    @Override
    public boolean onTabSelected(int position, int prePosition) {
        // VIP and shop need a login; when there is none, login opens and false is returned so the
        // selection stays on prePosition.
        if (position == VIP || position == SHOP) {
            if (!UserUtils.getInstance().isLogin()) {
                lastPostion = prePosition;
                AppManager.get().startActivity(new Intent(this, LoginActivity.class));
                return false;
            }
            else {
                lastPostion = position;
                showHideFragment(mFragments[position], mFragments[prePosition]);
                mBottomBar.getItem(position).setFlagVisible(false);
                return  true;
            }
        }
        lastPostion = position;
        showHideFragment(mFragments[position], mFragments[prePosition]);
        return true;
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // A first press, or one more than 1.5 s after the last, shows a toast and consumes the
            // key. A second press within 1.5 s finishes the activity. For example, presses at t=0
            // and t=1.0 s exit, but at t=0 and t=2.0 s the second only shows the toast again.
            if (currentTime - exitTimeMillis == 0 || currentTime - exitTimeMillis > 1500) {
                exitTimeMillis = System.currentTimeMillis();
                RxToast.centerMessage("再按一次退出程序");
                return false;
            }
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Called by the home and mine fragments through CallbackView to switch tabs by index.
     */
    @Override
    public void onCall(int Postion) {
        mBottomBar.setCurrentItem(Postion);
    }

    private void requestPermissions() {
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, null);
    }
}
