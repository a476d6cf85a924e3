/*
 * Shows one category of message-center messages (notice, deal or activity, picked by the type in
 * its arguments) as a list with unread dots, or the ll_no layout when the list is empty. Lists are
 * pushed in from outside through updateMsgData, since onGetMsgList does nothing here. A list that
 * arrives before onViewCreated has found the RecyclerView is kept in mData and replayed there.
 * Tapping a row marks it read locally, asks the presenter to mark it read on the server, and opens
 * BaseWebActivity for that message.
 */
package com.lc.huozhishop.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.ui.activity.BaseWebActivity;

import java.util.List;

public class CenterMsgFragment extends BaseMvpFragment<MsgView, MsgPresenter> implements MsgView {
    /**
     * Values for the message_type argument; convert picks the row icon from them and loads no icon
     * for any other value.
     */
    public static final int TYPE_NOTICE = 0;
    public static final int TYPE_DEAL = 1;
    public static final int TYPE_ACTIVITY = 2;

    @BindView(R.id.ll_no)//无信息时
    LinearLayout ll_no;

    /**
     * Set in initArguments; stays 0, which is TYPE_NOTICE, when the fragment has no arguments.
     */
    private int mCurrentType;

    private RecyclerView messageRv;

    private MessageAdapter mAdapter;

    private List<CenterMsgResult.CenterMsgEntity.CenterMsgChild> mData;//页面建好前到达的消息

    public CenterMsgFragment() {
    }

    /**
     * Stores the type under message_type, the key initArguments reads back.
     */
    public static CenterMsgFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("message_type", type);
        CenterMsgFragment fragment = new CenterMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();

        Bundle arguments = getArguments();

        if (arguments == null) {
            return;
        }

        mCurrentType = arguments.getInt("message_type");
    }

    @Override
    public MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageRv = (RecyclerView) view.findViewById(R.id.rv_message);
        // Replays the list that updateMsgData received while messageRv was still null.
        if (mData != null) {
            updateMsgData(mData);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onGetMsgList(CenterMsgResult result) {

    }

    @Override
    public void onMsgDetail(MsgDetailResult result) {
    }

    /**
     * Stays true until a non-empty list has built the adapter; empty lists never create it.
     */
    public boolean isUninitialized() {
        return mAdapter == null;
    }

    public void updateMsgData(List<CenterMsgResult.CenterMsgEntity.CenterMsgChild> data) {
        // Before onViewCreated only the latest list is kept; each call overwrites the one before.
        if (messageRv == null) {
            mData = data;
            return;
        }

        // An empty list hides the RecyclerView and shows ll_no, but leaves any existing adapter
        // and its rows untouched.
        if (data.size() > 0) {
            messageRv.setVisibility(View.VISIBLE);
            ll_no.setVisibility(View.GONE);
            // The first non-empty list sets up the layout manager, adapter and click listener;
            // later ones only swap the adapter's data through setNewData.
            if (mAdapter == null) {
                messageRv.setLayoutManager(new LinearLayoutManager(getContext()));
                mAdapter = new MessageAdapter(data);
                // On tap the dot is hidden at once, then the read state goes to the server, and
                // the page opens at Constants.MESSAGE_INFO followed by the message id, with the
                // title passed as name.
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ((MessageAdapter) adapter).hideNotice(position);

                    String msgId = String.valueOf(data.get(position).id);

                    getPresenter().setReadMsg(msgId);

                    AppManager.get().startActivity(new Intent(getContext(), BaseWebActivity.class)
                            .putExtra("url", Constants.MESSAGE_INFO + msgId)
                            .putExtra("name", String.valueOf(data.get(position).title)));
                });

                messageRv.setAdapter(mAdapter);
            } else {
                mAdapter.setNewData(data);
            }
        } else {
            messageRv.setVisibility(View.GONE);
            ll_no.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Binds each message to item_center_msg; the icon comes from the fragment's mCurrentType, not
     * from the item.
     */
    private class MessageAdapter extends BaseQuickAdapter<CenterMsgResult.CenterMsgEntity.CenterMsgChild, BaseViewHolder> {

        public MessageAdapter(List<CenterMsgResult.CenterMsgEntity.CenterMsgChild> data) {
            super(R.layout.item_center_msg, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CenterMsgResult.CenterMsgEntity.CenterMsgChild item) {
            switch (mCurrentType) {
                case TYPE_NOTICE:
                    Glide.with(mContext).load(R.mipmap.ic_msg_notice).into((ImageView) helper.getView(R.id.iv_msg_logo));
                    break;
                case TYPE_DEAL:
                    Glide.with(mContext).load(R.mipmap.ic_msg_deal).into((ImageView) helper.getView(R.id.iv_msg_logo));
                    break;
                case TYPE_ACTIVITY:
                    Glide.with(mContext).load(R.mipmap.ic_msg_activity).into((ImageView) helper.getView(R.id.iv_msg_logo));
                    break;
            }
            helper.setText(R.id.tv_msg_title, item.title);
            helper.setText(R.id.tv_msg_content, item.content);
            // sign == 1 replaces createTime with the fixed label 刚刚 (just now).
            if (item.sign == 1) {
                helper.setText(R.id.tv_msg_date, "刚刚");
            } else {
                helper.setText(R.id.tv_msg_date, item.createTime);
            }

            // Badge gravity and margins are set again on every bind, for each row.
            BGABadgeRelativeLayout _RelativeLayout = helper.getView(R.id.rl_center_msg);
            _RelativeLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightBottom);
            _RelativeLayout.getBadgeViewHelper().setBadgeHorizontalMarginDp(15);
            _RelativeLayout.getBadgeViewHelper().setBadgeVerticalMarginDp(10);

            // isRead == 1 hides the dot; any other value shows it.
            if (item.isRead == 1){
                _RelativeLayout.hiddenBadge();
            }else {
                _RelativeLayout.showCirclePointBadge();
            }
        }

        /**
         * Sets isRead in the adapter's own list and redraws only that row, so the dot goes without
         * waiting for the server.
         */
        public void hideNotice(int pos) {
            getData().get(pos).isRead = 1;
            notifyItemChanged(pos);
        }

    }
}
