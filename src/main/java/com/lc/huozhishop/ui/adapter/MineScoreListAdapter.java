/*
 * Lists score records, each showing the score name and amount and a nested list of the record's
 * order goods drawn by MineScoreListItemAdapter. Which info lines and whether the goods list are
 * visible depends on getGetWayId(). Order-related ways show the order number, order time and
 * goods. Invite ways show the invited friend's name. Any unrecognised way falls back to a single
 * creation-time line.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MineScoreListAdapter extends BaseRecyclerAdapter<VipScoreListBean.RecordsBean> {

    public MineScoreListAdapter(Context context, List<VipScoreListBean.RecordsBean> list) {
        super(context,list,R.layout.item_score_list);
    }

    @Override
    public void convert(BaseViewHolder holder, VipScoreListBean.RecordsBean item) {
        // The views are looked up with findViewById on every bind, not cached in the holder.
        TextView tv_title = holder.itemView.findViewById(R.id.tv_title);
        TextView tv_info = holder.itemView.findViewById(R.id.tv_info);
        TextView tv_info_two = holder.itemView.findViewById(R.id.tv_info_two);
        TextView tv_gray = holder.itemView.findViewById(R.id.tv_gray);
        TextView tv_gray_two = holder.itemView.findViewById(R.id.tv_gray_two);
        TextView tv_gray_three = holder.itemView.findViewById(R.id.tv_gray_three);
        RecyclerView rv = holder.itemView.findViewById(R.id.rv);
        // A new child adapter and layout manager are created on every bind, so a recycled row
        // always shows the goods of the record now bound to it.
        MineScoreListItemAdapter adapter = new MineScoreListItemAdapter(mContext, item.getOrderGoodsList());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);

        tv_title.setText(item.getScoreName());
        holder.setText(R.id.tv_score, item.getScore());

        // 获取方式显示
        if (item.getGetWayId().equals("01_RECHARGE")){
            tv_info.setVisibility(View.GONE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.GONE);
            tv_gray_two.setVisibility(View.GONE);
            tv_gray_three.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tv_gray_three.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("02_BUY_ORDER")){
            tv_info.setVisibility(View.GONE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.VISIBLE);
            tv_gray_two.setVisibility(View.VISIBLE);
            tv_gray_three.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            tv_gray.setText("订单编号："+item.getOrderNo());
            tv_gray_two.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("03_INVITE_REGISTER")){
            tv_info.setVisibility(View.VISIBLE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.GONE);
            tv_gray_two.setVisibility(View.GONE);
            tv_gray_three.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tv_info.setText("邀请好友："+item.getChildUserName());
            tv_gray_three.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("04_CANCEL_ORDER")){
            tv_info.setVisibility(View.GONE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.VISIBLE);
            tv_gray_two.setVisibility(View.VISIBLE);
            tv_gray_three.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            tv_gray.setText("订单编号："+item.getOrderNo());
            tv_gray_two.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("05_CANCEL_ORDER")){
            tv_info.setVisibility(View.VISIBLE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.GONE);
            tv_gray_two.setVisibility(View.GONE);
            tv_gray_three.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tv_info.setText("邀请好友："+item.getChildUserName());
            tv_gray_three.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("06_INVITE_RECHARGE_VIP")){
            tv_info.setVisibility(View.VISIBLE);
            tv_info_two.setVisibility(View.VISIBLE);
            tv_gray.setVisibility(View.GONE);
            tv_gray_two.setVisibility(View.GONE);
            tv_gray_three.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tv_info.setText("邀请好友："+item.getChildUserName());
            tv_info_two.setText("会员等级：白金卡/黑卡");
            tv_gray_three.setText("下单时间：" + item.getSysCreateTime());
        }else if (item.getGetWayId().equals("07_BUY_UP")){
            tv_info.setVisibility(View.GONE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.VISIBLE);
            tv_gray_two.setVisibility(View.VISIBLE);
            tv_gray_three.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
            tv_gray.setText("订单编号："+item.getOrderNo());
            tv_gray_two.setText("下单时间：" + item.getSysCreateTime());
        }else {
            tv_info.setVisibility(View.GONE);
            tv_info_two.setVisibility(View.GONE);
            tv_gray.setVisibility(View.GONE);
            tv_gray_two.setVisibility(View.GONE);
            tv_gray_three.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            tv_gray_three.setText("创建时间：" + item.getSysCreateTime());
        }

    }
}
