/*
 * Shows each goods entry of an order in an item_goods_pay row. Only the goods name is written,
 * into the value side of a KeyValueView, and no click handling is attached.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.widget.KeyValueView;

import java.util.List;

public class PayGoodsAdapter extends BaseRecyclerAdapter<OrderDetailBean.OrderGoodsBean> {

    public PayGoodsAdapter(Context context, List<OrderDetailBean.OrderGoodsBean> data) {
        super(context, data, R.layout.item_goods_pay);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderDetailBean.OrderGoodsBean item) {
        // The key side of the view is not set here.
        KeyValueView tv= (KeyValueView) holder.itemView.findViewById(R.id.kv_goods_msg);
        tv.setValueText(item.getGoodsName());
    }
}
