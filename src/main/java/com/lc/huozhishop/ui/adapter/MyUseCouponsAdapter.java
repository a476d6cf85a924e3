/*
 * Lists usable coupons with a title, minimum spend, type label, usage limit and discount. A tapped
 * coupon's id and discount are reported to the listener set through setClick. Coupons of type 2
 * hide the minimum-spend line.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.UCouponsBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class MyUseCouponsAdapter extends BaseRecyclerAdapter<UCouponsBean.DataBean> {
    public interface click {
        void click(String id, String time);
    }

    /**
     * One listener is shared by every row, so setClick must be called before any row can be
     * tapped.
     */
    click click;

    public void setClick(MyUseCouponsAdapter.click click) {
        this.click = click;
    }

    public MyUseCouponsAdapter(Context context, List<UCouponsBean.DataBean> list) {
        super(context, list, R.layout.item_use_yhj);
    }

    @Override
    public void convert(BaseViewHolder holder, UCouponsBean.DataBean item) {
        holder.setText(R.id.tv_one, item.getTitle());
        // tv_two is made visible again on every bind because type 2 hides it, and a recycled
        // holder would otherwise keep it hidden.
        holder.setVisibility(R.id.tv_two, View.VISIBLE);
        holder.setText(R.id.tv_two, "满¥" + item.getWithAmount() + "使用");

        // Only types 1 to 5 set tv_type. For any other value, tv_type keeps whatever text the view
        // held before.
        if (item.getType() == 1) {
            holder.setText(R.id.tv_type, "新人券");
        } else if (item.getType() == 2) {
            holder.setText(R.id.tv_type, "礼品券");
            holder.setVisibility(R.id.tv_two, View.GONE);
        } else if (item.getType() == 3) {
            holder.setText(R.id.tv_type, "生日券");
        } else if (item.getType() == 4) {
            holder.setText(R.id.tv_type, "节日券");
        } else if (item.getType() == 5) {
            holder.setText(R.id.tv_type, "活动券");
        }

        holder.setText(R.id.tv_xz, "使用限制:" + item.getValidDays());
        holder.setText(R.id.tv_zk,  item.discount+"");
        RelativeLayout ll_mb = holder.itemView.findViewById(R.id.ll_mb);
        ImageView view = holder.itemView.findViewById(R.id.iv_used);
        TextView view1 = holder.itemView.findViewById(R.id.tv_gq);
        // ll_mb is hidden for every coupon in this list.
        ll_mb.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener's second argument receives item.discount, and the id is passed as a
                // String built by concatenation.
                click.click(item.getId() + "", item.discount);
            }
        });
    }
}
