/*
 * Binds search-result goods into item_ss_goods rows. Each row shows a cover image, a name, a
 * price, a struck-through official price when it differs, a score, and the first activity and
 * goods labels. Tapping a row opens the goods detail screen with the goods id.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.SearchHomeBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.List;

public class SearchResultAdapter extends BaseRecyclerAdapter<SearchHomeBean.DataBean> {
    public SearchResultAdapter(Context context, List<SearchHomeBean.DataBean> data) {
        super(context, data, R.layout.item_ss_goods);
    }

    @Override
    public void convert(BaseViewHolder holder, SearchHomeBean.DataBean item) {
        holder.setImageByGlide(mContext, R.id.iv_child_cover, item.getGoodsImg());
        holder.setText(R.id.tv_child_name, item.getName());
        // Both prices use the "0.00" pattern, so 89.9 is shown as "89.90".
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(item.getTruePrice());
        PingFangScRegularTextView tv_goodsyuanprice = (PingFangScRegularTextView) holder.itemView.findViewById(R.id.tv_goodsyuanprice);
        // The official price is shown only when it is not equal to the true price. A true price of
        // 89.9 with an official price of 120 shows ¥89.90 and a struck-through ¥120.00. Equal
        // prices hide the second view.
        if (item.getTruePrice() == item.getOffcialPrice()) {
            tv_goodsyuanprice.setVisibility(View.GONE);
        } else {
            tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String format1 = df.format(item.getOffcialPrice());
            tv_goodsyuanprice.setText("¥" + format1);
            // setFlags replaces the paint's flags with the strike-through flag alone rather than
            // adding to them.
            tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.setText(R.id.tv_goodsprice, "¥" + format);
        holder.setText(R.id.tv_huozhi, item.getGoodsScore());
        PingFangScMediumTextView tv_xinpin = (PingFangScMediumTextView) holder.itemView.findViewById(R.id.tv_xinpin);
        PingFangScMediumTextView tv_tizhongguanli = (PingFangScMediumTextView) holder.itemView.findViewById(R.id.tv_tizhongguanli);
        // Only the first element of each label list is shown, and an empty list hides its tag
        // view. The casts need the elements to be CharSequences such as String.
        if (item.getActivityLabelList().size() >= 1) {
            tv_xinpin.setVisibility(View.VISIBLE);
            tv_xinpin.setText((CharSequence) item.getActivityLabelList().get(0));
        } else {
            tv_xinpin.setVisibility(View.GONE);
        }
        if (item.getGoodsLabelList().size() >= 1) {
            tv_tizhongguanli.setVisibility(View.VISIBLE);
            tv_tizhongguanli.setText((CharSequence) item.getGoodsLabelList().get(0));
        } else {
            tv_tizhongguanli.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is passed as a string built with + "".
                mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id",item.getId()+""));
            }
        });
    }
}
