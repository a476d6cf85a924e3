/*
 * Hosts VipFragment in this activity's container and passes it a "from" argument of 1.
 */
package com.lc.huozhishop.ui.activity;

import android.os.Bundle;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseAct;
import com.lc.huozhishop.ui.vip.VipFragment;

public class FragmentActivity extends BaseAct{
    public static final String URL = "url";
    public static final String TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initEvent() {
        VipFragment mVipFragment = new VipFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        mVipFragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if state was already saved, but the replace can
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, mVipFragment).commitAllowingStateLoss();

}
}
