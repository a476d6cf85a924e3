/*
 * Shows the goods on the order-confirmation screen as a RecyclerView list, one row per cart entry.
 * Each row has a cover image, name, sale price and score, quantity, the first activity label and
 * the first goods label. The struck-through original price appears only when it differs from the
 * sale price. Callers hand over the data through setList, which redraws the whole list. Tapping a
 * row opens GoodsDeatilActivity for that goods id.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 订单保存页面商品列表adapter
 */
public class SubmitOrderGoodsListAdapter extends RecyclerView.Adapter<SubmitOrderGoodsListAdapter.MyVh> {

    /**
     * Used both to inflate rows and to start the detail activity, so it must be able to start
     * activities.
     */
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before setList is first called.
     */
    private List<ShopCartListBean.PageBean.ShopCartBean> list;


    public SubmitOrderGoodsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws every row.
     */
    public void setList(List<ShopCartListBean.PageBean.ShopCartBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public SubmitOrderGoodsListAdapter.MyVh onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_ordersave_goods_list, parent, false);
        SubmitOrderGoodsListAdapter.MyVh myVh = new SubmitOrderGoodsListAdapter.MyVh(view);
        return myVh;
    }

    @Override
    public void onBindViewHolder(SubmitOrderGoodsListAdapter.MyVh holder, final int position) {
        // Loads the cover into the recycled ImageView on each bind, so a reused row never keeps
        // the previous goods' image.
        GlideUtils.setUpDefaultImage(holder.ivShop,list.get(position).goodsImg);
        holder.tvGoodsname.setText(list.get(position).goodsName);

        // The "0.00" pattern always gives two decimals, for example a price of 12.5 shows as
        // "￥12.50" and 3 shows as "￥3.00".
        DecimalFormat decimalFormat=new DecimalFormat("0.00");
        String p=decimalFormat.format(list.get(position).price);//format 返回的是字符串
        holder.tvGoodsprice.setText("￥" + p);

        // Both branches set visibility because views are recycled: a row that earlier showed a
        // discount must hide the old price again when prices match.
        if (list.get(position).price == list.get(position).offcialPrice) {
            holder.tvGoodsyuanprice.setVisibility(View.GONE);
        } else {
            holder.tvGoodsyuanprice.setVisibility(View.VISIBLE);

            DecimalFormat decimalFormat1=new DecimalFormat("0.00");
            String p1=decimalFormat1.format(list.get(position).offcialPrice);//format 返回的是字符串
            holder.tvGoodsyuanprice.setText("¥" + p1);
            // Strikes through the original price so it reads as the pre-discount value.
            holder.tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        }

        // Prefixing "" makes this a String; passing a bare int to setText would be read as a
        // string resource id.
        holder.tv_huozhi.setText("" + list.get(position).goodsScore);
        holder.tv_num.setText("x" + list.get(position).num);




        // Shows only the first label of each list; a null or empty list hides the tag so a
        // recycled row does not keep an old label.
        if(list.get(position).getActivityLabel()!=null && !list.get(position).getActivityLabel().isEmpty()){
            holder.tvXinpin.setText(list.get(position).getActivityLabel().get(0).getLabelName() );
            holder.tvXinpin.setVisibility(View.VISIBLE);
        }else {
            holder.tvXinpin.setVisibility(View.GONE);
        }

        if(list.get(position).getGoodsLabel()!=null && !list.get(position).getGoodsLabel().isEmpty()){
            holder.tvTizhongguanli.setText(list.get(position).getGoodsLabel().get(0).getLabelName() );
            holder.tvTizhongguanli.setVisibility(View.VISIBLE);
        }else {
            holder.tvTizhongguanli.setVisibility(View.GONE);
        }


        // The listener captures the bound position and sends goodsId as a String extra under the
        // key "id".
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, GoodsDeatilActivity.class).putExtra("id",""+list.get(position).goodsId));

            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setList(null).
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up each row's views once when the holder is created, so binding only sets values.
     */
    public class MyVh extends RecyclerView.ViewHolder {

        RelativeLayout rl_all;

        ImageView ivShop;
        PingFangScMediumTextView tvGoodsname;
        PingFangScMediumTextView tvXinpin;
        PingFangScMediumTextView tvTizhongguanli;
        PingFangBoldTextView tvGoodsprice;
        PingFangScRegularTextView tvGoodsyuanprice,tv_num,tv_huozhi;


        public MyVh(View itemView) {
            super(itemView);

            rl_all = itemView.findViewById(R.id.rl_all);

            ivShop=itemView.findViewById(R.id.iv_child_cover);
            tvGoodsname=itemView.findViewById(R.id.tv_child_name);

            tvXinpin=itemView.findViewById(R.id.tv_xinpin);
            tvTizhongguanli=itemView.findViewById(R.id.tv_tizhongguanli);

            tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tvGoodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);

            tv_num = itemView.findViewById(R.id.tv_num);
            tv_huozhi = itemView.findViewById(R.id.tv_huozhi);

        }

    }
}
