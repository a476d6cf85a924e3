/*
 * Binds one brand's goods into a row of cards. Each card shows an image, a name, the current price
 * and, when it differs, the struck-through official price, and tapping a card opens
 * GoodsDeatilActivity with that goods id. HomeBrandParentAdapter supplies the list through setList
 * before attaching the adapter, and onBindViewHolder reads it by position.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeBrandChildAdapter extends RecyclerView.Adapter<HomeBrandChildAdapter.MyVh> {

    private Context context;
    /**
     * Starts empty, so getItemCount is 0 before setList runs; setList may replace it with null,
     * which getItemCount also treats as no rows.
     */
    private List<HomeEntity.DataBean.SelectionDtoListBean.SelectBrandGoodsDtoListBean> list;

    public HomeBrandChildAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Swaps the reference without notifying observers, so the data must be set before the adapter
     * is attached to its RecyclerView, as HomeBrandParentAdapter does.
     */
    public void setList(List<HomeEntity.DataBean.SelectionDtoListBean.SelectBrandGoodsDtoListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_brand_child, viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int i) {
        HomeEntity.DataBean.SelectionDtoListBean.SelectBrandGoodsDtoListBean itemData = list.get(i);
        GlideUtils.setUpDefaultImage(myVh.iv, itemData.goodsImg);
        myVh.tv_name.setText(itemData.goodsName);
        // Always two fixed decimals: a truePrice of 12.5 shows as ￥12.50 and 3 shows as ￥3.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String ac = df.format(itemData.truePrice);
        myVh.tv_price.setText("￥" + ac);

        // Exact equality decides: with truePrice 9.9 and offcialPrice 9.9 the original price is
        // hidden, while 9.9 against 19.9 shows ¥19.90 struck through. Both branches set visibility
        // because a recycled holder keeps the previous row's state.
        if (itemData.truePrice == itemData.offcialPrice) {
            myVh.tv_yuanprice.setVisibility(View.GONE);
        } else {
            myVh.tv_yuanprice.setVisibility(View.VISIBLE);
            DecimalFormat df1 = new DecimalFormat("0.00");
            String ac1 = df1.format(itemData.offcialPrice);
            myVh.tv_yuanprice.setText("¥" + ac1);
            myVh.tv_yuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is sent as a String extra under "id", converted to text by string
                // concatenation.
                context.startActivity(new Intent(context, GoodsDeatilActivity.class).putExtra("id", "" + itemData.id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        private final ImageView iv;
        private final PingFangScRegularTextView tv_name;
        private final PingFangBoldTextView tv_price;
        private final PingFangScRegularTextView tv_yuanprice;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tv_name = (PingFangScRegularTextView) itemView.findViewById(R.id.tv_name);
            tv_price = (PingFangBoldTextView) itemView.findViewById(R.id.tv_price);
            tv_yuanprice = (PingFangScRegularTextView) itemView.findViewById(R.id.tv_yuanprice);
        }
    }
}
