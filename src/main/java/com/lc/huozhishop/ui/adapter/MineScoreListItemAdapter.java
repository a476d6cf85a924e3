/*
 * Binds one goods entry inside a score record's nested list: the goods image through Glide, its
 * name, and its goods score turned into text with String.valueOf.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.VipScoreListBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MineScoreListItemAdapter extends BaseRecyclerAdapter<VipScoreListBean.RecordsBean.OrderGoodsListBean> {

    public MineScoreListItemAdapter(Context context, List<VipScoreListBean.RecordsBean.OrderGoodsListBean> list) {
        super(context,list,R.layout.item_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, VipScoreListBean.RecordsBean.OrderGoodsListBean item) {
        holder.setImageByGlide(mContext, R.id.iv, item.getGoodsImg());
        holder.setText(R.id.tv, item.getGoodsName());
        holder.setText(R.id.tv_goods_score, String.valueOf(item.getGoodsScore()));
    }
}
