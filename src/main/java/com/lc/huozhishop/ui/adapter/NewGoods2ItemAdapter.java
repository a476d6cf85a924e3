/*
 * Binds goods records to rows of a layout chosen by the caller. Each row shows an image, name,
 * score, formatted prices, label badges and a reminder button text. The owner builds the adapter
 * with a context and layout id, then passes data through setList. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views in MyVh, then onBindViewHolder to fill
 * them by position. The list reference is shared with the caller, and setList does not notify the
 * adapter, so a refresh call has to follow it.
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
import com.lc.huozhishop.bean.ComegoodsgetlistBean;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewGoods2ItemAdapter extends RecyclerView.Adapter<NewGoods2ItemAdapter.MyVh> {

    private Context context;
    private List<ComegoodsgetlistBean.GoodsDtoListBean> list;
    /**
     * Layout resource inflated for every row. It must contain each id that MyVh looks up, or the
     * matching field is null and binding that field throws.
     */
    private int layout;

    public NewGoods2ItemAdapter(Context context, int layout) {
        this.context = context;
        this.layout = layout;
        // Starts empty, so getItemCount returns 0 until data arrives.
        list = new ArrayList<>();
    }

    public void setList(List<ComegoodsgetlistBean.GoodsDtoListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the root's layout params without adding
        // the view, because RecyclerView attaches rows itself.
        View v = LayoutInflater.from(context).inflate(layout, parent,false);
        return new MyVh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, int position) {

        GlideUtils.setUpDefaultImage(holder.iv_shop,list.get(position).goodsImg);

        holder.tv_title.setText(list.get(position).name);
        holder.tv_huozhi.setText(list.get(position).gooddsScore);

        // The price is formatted to exactly two decimals, so a truePrice of 12.5 shows as "12.50"
        // after the currency sign.
        String price2 = new DecimalFormat("0.00").format(list.get(position).truePrice);
        holder.tv_goodsprice.setText("￥"+price2);

        // Equal prices mean there is no discount, so the original-price view is hidden. Otherwise
        // it is shown with the same two-decimal format and drawn struck through.
        if (list.get(position).truePrice == list.get(position).offcialPrice){
            holder.tv_goodsyuanprice.setVisibility(View.GONE);
        }else {
            holder.tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String price = new DecimalFormat("0.00").format(list.get(position).offcialPrice);
            holder.tv_goodsyuanprice.setText("¥"+price);
            holder.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // This layout always shows the countdown view and hides the count view, unlike
        // NewGoodsItemAdapter, which switches the two by status.
        holder.tv_goodsCountdown.setVisibility(View.VISIBLE);
        holder.tv_goodsNum.setVisibility(View.GONE);

        // The button text follows the warn flag: 0 gives the first label and any other value gives
        // the second.
        holder.btn_gobuy.setText(list.get(position).warn == 0 ? "到货提醒":"取消提醒");

        // A badge is visible when its label list has at least one entry. Only visibility is set
        // here, not the badge text.
        holder.tv_xinpin.setVisibility(list.get(position).activityLabelList.size()>=1 ? View.VISIBLE:View.GONE);
        holder.tv_tizhongguanli.setVisibility(list.get(position).goodsLabelList.size()>=1 ? View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds a row's views, looked up once per inflation, so rebinding a recycled row skips
     * findViewById.
     */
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
