/*
 * Fills rows of a caller-chosen layout with the goods of one delivery group; NewGoodsAdapter
 * creates one of these adapters per group row. Binding reads the record at the given position for
 * the image, name, score, prices and label badges. The record's status decides whether the item is
 * treated as not yet on sale. setList replaces the shared list reference without notifying, so it
 * is called before the adapter is attached or followed by a refresh.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.LastgoodsgetlistBean;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewGoodsItemAdapter extends RecyclerView.Adapter<NewGoodsItemAdapter.MyVh> {

    private Context context;
    private List<LastgoodsgetlistBean.GoodsDtoListBean> list;
    private int layout;

    public NewGoodsItemAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
        list = new ArrayList<>();
    }

    public void setList(List<LastgoodsgetlistBean.GoodsDtoListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout id comes from the constructor, so the same binding serves any layout that
        // provides the ids MyVh expects.
        View v = LayoutInflater.from(context).inflate(layout, parent,false);
        return new MyVh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, int position) {

        GlideUtils.setUpDefaultImage(holder.iv_shop,list.get(position).goodsImg);

        holder.tv_title.setText(list.get(position).name);
        holder.tv_huozhi.setText(list.get(position).gooddsScore);

        // Formats the price to exactly two decimals: 8 becomes "8.00" and 19.9 becomes "19.90".
        String price2 = new DecimalFormat("0.00").format(list.get(position).truePrice);
        holder.tv_goodsprice.setText("¥"+price2);

        // The original price appears only when it differs from the true price.
        if (list.get(position).truePrice == list.get(position).offcialPrice){
            holder.tv_goodsyuanprice.setVisibility(View.GONE);
        }else {
            holder.tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String price = new DecimalFormat("0.00").format(list.get(position).offcialPrice);
            holder.tv_goodsyuanprice.setText("¥"+price);
            // setFlags replaces the paint's whole flag set with the strike-through flag alone.
            holder.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Status 1 shows the countdown and hides the count. Any other status does the reverse, so
        // status 2 with num 3 shows the count view with that count in its text.
        holder.tv_goodsCountdown.setVisibility(list.get(position).status==1 ? View.VISIBLE:View.GONE);
        holder.tv_goodsNum.setVisibility(list.get(position).status==1 ? View.GONE:View.VISIBLE);
        // The count text is set for every status, even when its view is hidden, so a recycled row
        // never keeps an old number.
        holder.tv_goodsNum.setText("商品"+list.get(position).num+"件");

        // Status 1 also gives the button its coming-sale label and disables it. Every other status
        // enables the button with the buy label.
        holder.btn_gobuy.setText(list.get(position).status==1 ? "即将开售":"立即购买");
        holder.btn_gobuy.setEnabled(list.get(position).status != 1);

        // Each badge is visible only when its label list is non-empty. Its text is not changed
        // here.
        holder.tv_xinpin.setVisibility(list.get(position).actiyityLabelList.size()>=1 ? View.VISIBLE:View.GONE);
        holder.tv_tizhongguanli.setVisibility(list.get(position).goodsLabelList.size()>=1 ? View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{

        private final ImageView iv_shop;
        private final ImageView iv_shopping;
        private final PingFangScMediumTextView tv_title;
        private final PingFangScRegularTextView tv_huozhi;
        private final PingFangScMediumTextView tv_xinpin;
        private final PingFangScMediumTextView tv_tizhongguanli;
        private final PingFangBoldTextView tv_goodsprice;
        private final PingFangScMediumTextView tv_goodsyuanprice;
        private final PingFangBoldTextView tv_goodsCountdown;
        private final PingFangScMediumTextView tv_goodsNum;
        private final Button btn_gobuy;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            iv_shop = itemView.findViewById(R.id.iv_child_cover);
            iv_shopping = itemView.findViewById(R.id.iv_shopping);
            tv_title = itemView.findViewById(R.id.tv_child_name);
            tv_huozhi = itemView.findViewById(R.id.tv_huozhi);
            tv_xinpin = itemView.findViewById(R.id.tv_xinpin);
            tv_tizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tv_goodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tv_goodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
            tv_goodsCountdown = itemView.findViewById(R.id.tv_child_countdown);
            tv_goodsNum = itemView.findViewById(R.id.tv_child_num);
            btn_gobuy = itemView.findViewById(R.id.tv_buy_now);
        }
    }
}
