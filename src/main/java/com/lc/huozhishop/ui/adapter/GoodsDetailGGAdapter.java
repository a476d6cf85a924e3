/*
 * Shows a product's specification table: each GoodsDetailsListBean becomes a row with
 * goodsDetailsProject in one text view and goodsDetailsValue in the other.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

//商品详情的规格参数
public class GoodsDetailGGAdapter extends BaseRecyclerAdapter<GoodsDeatilBean.GoodsDetailsListBean> {

    public GoodsDetailGGAdapter(Context context, List<GoodsDeatilBean.GoodsDetailsListBean> data) {
        super(context, data, R.layout.item_goods_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsDeatilBean.GoodsDetailsListBean item) {
        holder.setText(R.id.tv,item.goodsDetailsProject);
        holder.setText(R.id.tv_info,item.goodsDetailsValue);
    }
}
