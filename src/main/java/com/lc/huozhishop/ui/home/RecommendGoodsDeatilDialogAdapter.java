/*
 * Binds recommended goods entries into cards from the dialog recommend-goods layout, showing
 * image, name, current price, score text and an optional struck-through official price. The caller
 * replaces the list through setList and must notify the adapter itself, because setList only swaps
 * the reference. Tapping either the cart icon or the whole card opens the goods detail screen with
 * the entry's goods id as a string.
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
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsDeatilDialogAdapter extends RecyclerView.Adapter<RecommendGoodsDeatilDialogAdapter.MyVh> {
    /**
     * Replaced wholesale by setList; a null list is treated by getItemCount as zero items.
     */
    private List<RecommendGoodsListBean.RecordsBean.RecommendGoodsListBeanBean> list;
    private Context context;

    public RecommendGoodsDeatilDialogAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<RecommendGoodsListBean.RecordsBean.RecommendGoodsListBeanBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_dialog_recommendgoods
                , viewGroup, false);
        return new MyVh(view);
    }

    /**
     * Formats prices with the "0.00" pattern, so 19.9 becomes "19.90". The official price shows
     * only when it differs from the current price.
     */
    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, final int i) {
        GlideUtils.setUpDefaultImage(myVh.ivShop, list.get(i).goodsImg);
        myVh.tvGoodsname.setText(list.get(i).goodsName);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        String format = decimalFormat.format(list.get(i).truePrice);

        myVh.tvGoodsprice.setText("￥" + format);
        // Exact equality decides the case: with both prices 19.9 only "￥19.90" shows. Visibility
        // is set in both branches because a recycled holder may arrive with the original-price
        // view hidden.
        if (list.get(i).truePrice == list.get(i).offcialPrice) {
            myVh.tvGoodsyuanprice.setVisibility(View.GONE);
        } else {
            myVh.tvGoodsyuanprice.setVisibility(View.VISIBLE);
            String format1 = decimalFormat.format(list.get(i).offcialPrice);

            myVh.tvGoodsyuanprice.setText("¥" + format1);

            // Overwrites the paint flags with strike-through so the differing official price reads
            // as the crossed-out original.
            myVh.tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        myVh.tv_huozhi.setText(list.get(i).goodsScore);


        // Both listeners start the same detail screen; i is declared final so these anonymous
        // classes can read it at tap time.
        myVh.iv_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(i).goodsId)));
            }
        });

        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(i).goodsId)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setList having been given null.
        if (list == null){
            return 0;
        }

        return list.size();
    }

    /**
     * Holds the card's child views, including the separate cart icon that gets its own click
     * listener.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        ImageView ivShop;
        PingFangScMediumTextView tvGoodsname;
        PingFangScRegularTextView tv_huozhi;
        PingFangBoldTextView tvGoodsprice;
        //原价
        PingFangScRegularTextView tvGoodsyuanprice;
        ImageView iv_shopping;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            ivShop = itemView.findViewById(R.id.iv_child_cover);
            iv_shopping = itemView.findViewById(R.id.iv_shopping);
            tvGoodsname = itemView.findViewById(R.id.tv_child_name);
            tv_huozhi = itemView.findViewById(R.id.tv_huozhi);
            tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tvGoodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
        }
    }
}
