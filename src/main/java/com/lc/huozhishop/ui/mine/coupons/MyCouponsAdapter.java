/*
 * Renders each coupon row from CouponsBean.DataBean: title, minimum spend, a label for the coupon
 * type code, validity range, limits and discount. The display mode set by setType decides which
 * overlay covers the row. A tap on a row passes the coupon id to the click listener.
 */
package com.lc.huozhishop.ui.mine.coupons;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.CouponsBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MyCouponsAdapter extends BaseRecyclerAdapter<CouponsBean.DataBean> {
    /**
     * Display mode: 1 is not used (no overlay), 2 is used, 3 is expired; any other value leaves
     * the overlay as it was last set.
     */
    public int type;
    click click;

    public void setClick(click click) {
        this.click = click;
    }

    public interface click {
        void click(String id);
    }

    /**
     * Redraws every row so existing rows pick up the new overlay.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public MyCouponsAdapter(Context context, List<CouponsBean.DataBean> data) {
        super(context, data, R.layout.item_coupon);
    }

    @Override
    public void convert(BaseViewHolder holder, final CouponsBean.DataBean item) {
        holder.setText(R.id.tv_one, item.getTitle());
        // Reset to visible on every bind, because a reused row may have been hidden by a type "2"
        // coupon. Type "2" rows hide the minimum-spend line, and codes outside 1 to 5 leave
        // tv_type unchanged.
        holder.setVisibility(R.id.tv_two, View.VISIBLE);

        holder.setText(R.id.tv_two, "满¥" + item.getWithAmount() + "使用");
        if (item.getType().equals("1")) {
            holder.setText(R.id.tv_type, "新人券");
        } else if (item.getType().equals("2")) {
            holder.setText(R.id.tv_type, "礼品券");
            holder.setVisibility(R.id.tv_two, View.GONE);
        } else if (item.getType().equals("3")) {
            holder.setText(R.id.tv_type, "生日券");
        } else if (item.getType().equals("4")) {
            holder.setText(R.id.tv_type, "节日券");
        } else if (item.getType().equals("5")) {
            holder.setText(R.id.tv_type, "活动券");
        }

        // Each time is cut to its first 17 characters, so a 19-character value loses its last two.
        // The " - " separator follows the start only when a start exists, so a row with only an
        // end time shows just that time.
        StringBuilder dataStr = new StringBuilder();
        if (!TextUtils.isEmpty(item.getValidStartTime())) {
            if (item.getValidStartTime().length() > 17) {
                dataStr.append(item.getValidStartTime().substring(0, 17));
            } else {
                dataStr.append(item.getValidStartTime());
            }
            dataStr.append(" - ");
        }
        if (!TextUtils.isEmpty(item.getValidEndTime())) {
            if (item.getValidEndTime().length() > 17) {
                dataStr.append(item.getValidEndTime().substring(0, 17));
            } else {
                dataStr.append(item.getValidEndTime());
            }
        }
        holder.setText(R.id.tv_time, dataStr.toString());

        holder.setText(R.id.tv_xz, "使用限制:" + item.getValidDays());
        holder.setText(R.id.tv_zk, "" + item.getDiscount());

        RelativeLayout ll_mb = holder.itemView.findViewById(R.id.ll_mb);
        ImageView iv_used = holder.itemView.findViewById(R.id.iv_used);
        TextView tv_gq = holder.itemView.findViewById(R.id.tv_gq);
        if (type == 1) {
            ll_mb.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_mb.setVisibility(View.VISIBLE);
            iv_used.setVisibility(View.VISIBLE);
            tv_gq.setVisibility(View.GONE);
        } else if (type == 3) {
            ll_mb.setVisibility(View.VISIBLE);
            iv_used.setVisibility(View.GONE);
            tv_gq.setVisibility(View.VISIBLE);
        }
        // The listener is read at tap time, so it must be set before any row is tapped; the id is
        // sent as a string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(item.getId() + "");
            }
        });

    }

}
