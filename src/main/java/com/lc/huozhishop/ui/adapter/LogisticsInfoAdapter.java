/*
 * Renders courier tracking entries as a timeline, with each row showing the entry's context text
 * and ftime. The row at adapter position 0 gets the bule_text title color and the iv_dian marker.
 * Every other row gets the grey marker and the blackBBB color.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.LogisticsInfoBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class LogisticsInfoAdapter extends BaseRecyclerAdapter<LogisticsInfoBean.CourierDto> {
    /**
     * Holds the same list passed to the base adapter; convert uses it only for its null check.
     */
    private final List<LogisticsInfoBean.CourierDto> list;

    public LogisticsInfoAdapter(Context context, List<LogisticsInfoBean.CourierDto> list) {
        super(context, list, R.layout.item_express_info);
        this.list = list;
    }

    @Override
    public void convert(BaseViewHolder holder, LogisticsInfoBean.CourierDto item) {
        if (list != null) {
            // Both branches set all three views, because a recycled holder keeps the colors and
            // markers of the row it showed before.
            if (holder.getAdapterPosition() == 0) {
                holder.setTextColor(R.id.show_title, ContextCompat.getColor(mContext, R.color.bule_text));
                holder.setVisibility(R.id.iv_dian, View.VISIBLE);
                holder.setVisibility(R.id.iv_gary_dian, View.GONE);
            } else {
                holder.setVisibility(R.id.iv_dian, View.GONE);
                holder.setVisibility(R.id.iv_gary_dian, View.VISIBLE);
                holder.setTextColor(R.id.show_title, ContextCompat.getColor(mContext, R.color.blackBBB));
            }
            // tv_top is hidden only when holder.getTag() returns 0.
            if (holder.getTag() == 0){
                holder.setVisibility(R.id.tv_top, View.GONE);
            }
            holder.setText(R.id.show_title, item.context);
            holder.setText(R.id.show_time, item.ftime);
        }
    }
}
