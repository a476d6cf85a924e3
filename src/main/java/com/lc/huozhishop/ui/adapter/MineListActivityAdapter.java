/*
 * Lists the user's event entries with an image, title, time, address, ticket price and ticket
 * check status. A tap on an entry's tv_score view opens CheckTicketCodeActivity for that entry.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.HuoDongTypeListBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MineListActivityAdapter extends BaseRecyclerAdapter<HuoDongTypeListBean.EventChild> {

    public MineListActivityAdapter(Context context, List<HuoDongTypeListBean.EventChild> list) {
        super(context, list, R.layout.item_mien_list);
    }

    @Override
    public void convert(BaseViewHolder holder, HuoDongTypeListBean.EventChild item) {
        holder.setImageByGlide(mContext, R.id.iv, item.littleImg);
        holder.setText(R.id.tv_title, item.title);
        holder.setText(R.id.tv_time, "活动时间：" + item.startTime);
        holder.setText(R.id.tv_address, "活动地点：" + item.address);
        // A null or empty ticketPrice shows the free label. Any other value is shown after a ￥
        // sign. Both branches set tv_ticket visible, so a recycled row never keeps it hidden.
        if(item.ticketPrice == null|| item.ticketPrice.isEmpty()){
            holder.setVisibility(R.id.tv_ticket, View.VISIBLE);
            holder.setText(R.id.tv_ticket, "票价：免费");
        } else {
            holder.setVisibility(R.id.tv_ticket, View.VISIBLE);
            holder.setText(R.id.tv_ticket, "票价：￥" + item.ticketPrice);
        }
        // Only a codeStatus of 0 shows "未核销"; every other value shows "已核销".
        if(item.codeStatus == 0){
            holder.setText(R.id.tv_code_status, "未核销");
        } else {
            holder.setText(R.id.tv_code_status, "已核销");
        }
        //核销码界面
        holder.setClickListener(R.id.tv_score,v->{
            // Passes the event id and also the whole item. This compiles only because EventChild
            // is accepted by an Intent.putExtra overload, meaning it is Serializable or
            // Parcelable.
            mContext.startActivity(new Intent(mContext, CheckTicketCodeActivity.class)
                    .putExtra("event_id", item.id)
                    .putExtra("event_data", item));
        });


    }
}
