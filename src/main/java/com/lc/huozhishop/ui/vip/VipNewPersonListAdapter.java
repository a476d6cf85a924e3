/*
 * Shows the newcomer-offer goods in a RecyclerView, one item_arrival_child row per
 * VipBean.NewPersonListBean. setList replaces the backing list and redraws everything.
 * onBindViewHolder fills image, name, score, prices and up to two labels, and hides the countdown
 * and stock views. A tap either shows a toast or opens the goods detail screen, depending on the
 * flag last passed to setIsNew. That flag is read at tap time, so it can be updated after binding
 * without rebinding rows.
 */
package com.lc.huozhishop.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.VipBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the data in a plain list and relies on notifyDataSetChanged, so every change redraws all
 * rows.
 */
public class VipNewPersonListAdapter extends RecyclerView.Adapter<VipNewPersonListAdapter.MyVh> {
    private Context context;
    private List<VipBean.NewPersonListBean> list;
    /**
     * Stays 0 until setIsNew is called; only the value 1 blocks opening the detail page.
     */
    private int isNew;

    public VipNewPersonListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object rather than copying it. A null list is tolerated by
     * getItemCount and shows zero rows.
     */
    public void setList(List<VipBean.NewPersonListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach set to false lets the row use the RecyclerView's layout
        // params while RecyclerView itself does the attaching.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_arrival_child, parent, false);
        MyVh myVh = new MyVh(inflate);
        return myVh;
    }

    @Override
    public void onBindViewHolder(MyVh holder, final int position) {
        GlideUtils.setUpDefaultImage(holder.iv_shop, list.get(position).goodsImg);
        holder.tv_title.setText(list.get(position).goodsName);
        holder.tv_huozhi.setText(list.get(position).goodsScore);
        // The "0.00" pattern always gives two decimals, e.g. a truePrice of 12.5 shows as ￥12.50
        // and 3 shows as ￥3.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String tprice = df.format(list.get(position).truePrice);
        holder.tv_goodsprice.setText("￥" + tprice);
        // When the selling and official prices are equal, the struck-through original price is
        // hidden. Otherwise it is shown, e.g. 12.50 next to a struck ¥15.00.
        if (list.get(position).truePrice == list.get(position).offcialPrice) {
            holder.tv_goodsyuanprice.setVisibility(View.GONE);
        } else {
            holder.tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String oprice = df.format(list.get(position).offcialPrice);
            holder.tv_goodsyuanprice.setText("¥" + oprice);
            holder.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Only one or two labels are shown; an empty list or more than two labels hides both label
        // views.
        if (list.get(position).labelList.size() == 1) {
            holder.tv_tag_activity.setText(list.get(position).labelList.get(0).labelName);
            holder.tv_tag_activity.setVisibility(View.VISIBLE);
            holder.tv_tag_child.setVisibility(View.GONE);
        } else if (list.get(position).labelList.size() == 2) {
            holder.tv_tag_activity.setText(list.get(position).labelList.get(0).labelName);
            holder.tv_tag_child.setText(list.get(position).labelList.get(1).labelName);
            holder.tv_tag_activity.setVisibility(View.VISIBLE);
            holder.tv_tag_child.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tag_activity.setVisibility(View.GONE);
            holder.tv_tag_child.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the space these views take, so the row layout does not
        // shift.
        holder.tv_goodsCountdown.setVisibility(View.INVISIBLE);
        holder.tv_goodsNum.setVisibility(View.INVISIBLE);
        holder.btn_gobuy.setText("立即购买");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isNew is read when the tap happens, not when the row is bound, so a later
                // setIsNew call takes effect on rows already on screen.
                if (1 == isNew) {
                    RxToast.centerMessage("您已享受过新人专享折扣");
                } else {
                    // The goods id is sent as a String, along with intent_flg 1 (the newcomer activity, read as an int).
                    context.startActivity(new Intent(context, GoodsDeatilActivity.class)
                            .putExtra("id", list.get(position).goodsId + "")
                            .putExtra("intent_flg", 1));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to setList.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does no findViewById
     * calls.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView iv_car;
        private final TextView tv_tag_child;
        private final TextView tv_tag_activity;
        private final ImageView iv_shop;
        private final TextView tv_title;
        private final TextView tv_huozhi;
        private final PingFangScMediumTextView tv_xinpin;
        private final PingFangScMediumTextView tv_tizhongguanli;
        private final TextView tv_goodsprice;
        private final TextView tv_goodsyuanprice;
        private final ImageView iv_shopping;
        private final TextView tv_goodsCountdown;
        private final TextView tv_goodsNum;
        private final TextView btn_gobuy;

        public MyVh(View itemView) {
            super(itemView);
            tv_tag_child = itemView.findViewById(R.id.tv_tag_child);
            tv_tag_activity = itemView.findViewById(R.id.tv_tag_activity);
            iv_car = itemView.findViewById(R.id.iv_ad_car);
            iv_shop = itemView.findViewById(R.id.iv_child_cover);
            iv_shopping = itemView.findViewById(R.id.iv_shopping);
            tv_title = itemView.findViewById(R.id.tv_child_name);
            tv_huozhi = itemView.findViewById(R.id.tv_child_score);
            tv_xinpin = itemView.findViewById(R.id.tv_xinpin);
            tv_tizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tv_goodsprice = itemView.findViewById(R.id.tv_true_price);
            tv_goodsyuanprice = itemView.findViewById(R.id.tv_original_price);
            tv_goodsCountdown = itemView.findViewById(R.id.tv_child_countdown);
            tv_goodsNum = itemView.findViewById(R.id.tv_child_num);
            btn_gobuy = itemView.findViewById(R.id.tv_buy_now);
        }
    }

    /**
     * Set to 1 to make taps show the "already used the newcomer discount" toast instead of opening
     * the goods page.
     */
    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
