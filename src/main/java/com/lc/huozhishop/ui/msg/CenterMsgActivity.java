package com.lc.huozhishop.ui.msg;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;

public class CenterMsgActivity extends BaseMvpAct<MsgView, MsgPresenter> implements MsgView {

    @BindView(R.id.tab_center_msg)
    SlidingTabLayout centerMsgTl;
    @BindView(R.id.vp_center_msg)
    ViewPager centerMsgVp;

    private ArrayList<CenterMsgFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_center_msg;
    }

    @Override
    protected void initEvent() {
        String[] titles = {"通知消息", "交易通知", "活动通知"};

        fragments.add(CenterMsgFragment.newInstance(CenterMsgFragment.TYPE_NOTICE));
        fragments.add(CenterMsgFragment.newInstance(CenterMsgFragment.TYPE_DEAL));
        fragments.add(CenterMsgFragment.newInstance(CenterMsgFragment.TYPE_ACTIVITY));

        centerMsgTl.setViewPager(centerMsgVp, titles, this, fragments);
        centerMsgVp.setOffscreenPageLimit(fragments.size());
        centerMsgVp.setCurrentItem(0);
    }

    @Override
    public MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public void onGetMsgList(CenterMsgResult result) {
        centerMsgTl.setTabMsgNum(0, result.data.msgNotice.unreadNum);
        if (fragments.get(0).isUninitialized()) {
            fragments.get(0).updateMsgData(result.data.msgNotice.messageList);
        }
        centerMsgTl.setTabMsgNum(1, result.data.msgDeal.unreadNum);
        if (fragments.get(1).isUninitialized()) {
            fragments.get(1).updateMsgData(result.data.msgDeal.messageList);
        }
        centerMsgTl.setTabMsgNum(2, result.data.msgActivity.unreadNum);
        if (fragments.get(2).isUninitialized()) {
            fragments.get(2).updateMsgData(result.data.msgActivity.messageList);
        }
    }

    @Override
    public void onMsgDetail(MsgDetailResult result) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getCenterMsg();
    }
}
