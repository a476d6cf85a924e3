/*
 * Binds GoodsIntentBean items into item_goods_intent rows, showing the title, the quantity and an
 * image loaded through the holder's Glide helper.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class GoodsAdapter extends BaseRecyclerAdapter<GoodsIntentBean> {

    public GoodsAdapter(Context context, List<GoodsIntentBean> data) {
        super(context, data, R.layout.item_goods_intent);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsIntentBean item) {
        holder.setText(R.id.tv_title,item.getTitle());
        // A num of 3 is shown as "x  3".
        holder.setText(R.id.tv_num,"x  "+item.getNum());
        holder.setImageByGlide(mContext,R.id.iv,item.getImg());
    }
}
