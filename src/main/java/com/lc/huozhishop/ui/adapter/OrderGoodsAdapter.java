/*
 * Lists the goods of one order through BaseRecyclerAdapter's convert callback. Each row shows the
 * cover image, name, score, paid price and quantity, plus the struck-through official price when
 * it differs. Both label badges are kept invisible. A tap anywhere on a row calls the single
 * no-argument callback set by setClick, which does not say which item was tapped.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.List;

public class OrderGoodsAdapter extends BaseRecyclerAdapter<OrderListBean.RecordsBean.OrderGoodsBean> {

    click click;

    public void setClick(click click) {
        this.click = click;
    }

    public interface click{
        void click();
    }

    public OrderGoodsAdapter(Context context, List<OrderListBean.RecordsBean.OrderGoodsBean> data) {
        super(context, data, R.layout.item_goods_order);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListBean.RecordsBean.OrderGoodsBean item) {
        holder.setImageByGlide(mContext,R.id.iv_child_cover,item.getCoverImg());
        holder.setText(R.id.tv_child_name,item.getGoodsName());
        holder.setText(R.id.tv_huozhi,item.getGoodsScore());
        PingFangScRegularTextView tv_goodsyuanprice = holder.itemView.findViewById(R.id.tv_goodsyuanprice);
        String price = new DecimalFormat("0.00").format(item.getGoodsPrice());
        // Equal prices hide the official price. Otherwise it is shown struck through with two
        // decimals, so 99 appears as "￥99.00".
        if (item.getGoodsPrice() == item.getOffcialPrice()){
            tv_goodsyuanprice.setVisibility(View.GONE);
        }else {
            tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String price2 = new DecimalFormat("0.00").format(item.getOffcialPrice());
            tv_goodsyuanprice.setText("￥"+price2);
            tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }



        holder.setText(R.id.tv_goodsprice,"￥"+price);
        // The quantity shows as "x  " followed by the count, for example "x  2".
        holder.setText(R.id.tv_num,"x  "+item.getGoodsNum());

        PingFangScMediumTextView tv_xinpin = holder.itemView.findViewById(R.id.tv_xinpin);
        // INVISIBLE rather than GONE keeps the space the badges occupy, so the row's layout does
        // not shift.
        tv_xinpin.setVisibility(View.INVISIBLE);

        PingFangScMediumTextView tv_tizhongguanli = holder.itemView.findViewById(R.id.tv_tizhongguanli);

        tv_tizhongguanli.setVisibility(View.INVISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback takes no arguments, so the receiver cannot tell which row was
                // tapped. setClick must run before any tap.
                click.click();
            }
        });

    }
}
