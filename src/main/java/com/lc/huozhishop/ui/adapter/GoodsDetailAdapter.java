/*
 * Renders product labels as tag chips whose text colour and background depend on the label type.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.GoodsDeatilBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class GoodsDetailAdapter extends BaseRecyclerAdapter<GoodsDeatilBean.LabelListBean> {

    public GoodsDetailAdapter(Context context, List<GoodsDeatilBean.LabelListBean> data) {
        super(context, data, R.layout.item_label);
    }

    @Override
    public void convert(BaseViewHolder holder, GoodsDeatilBean.LabelListBean item) {
        // Type 1 gives black text on the bg_1dp_black background; any other type gives white text
        // on bg_1dp_green.
        if(item.type ==1){
            holder.setTextBackGround(R.id.tv,R.drawable.bg_1dp_black);
            holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext,R.color.black));
        }else{
            holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext,R.color.white));
            holder.setTextBackGround(R.id.tv,R.drawable.bg_1dp_green);
        }

        // The name is set after styling, so both branches share one text assignment.
        holder.setText(R.id.tv,item.labelName);
    }
}
