/*
 * Renders newcomer-offer goods through the shared BaseRecyclerAdapter. Its convert callback fills
 * each row with an image, name, description, score, both prices and the first activity and goods
 * labels. Tapping the buy button opens GoodsDeatilActivity with the goods id, the activity id and
 * a newcomer flag, unless setFlg has marked the offer as already used. The click handler reads
 * activityId and isNew at click time, so setActivityId and setFlg take effect even after rows are
 * bound.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.NewPersonHostsell;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.List;

public class NewPersonAdapter extends BaseRecyclerAdapter<NewPersonHostsell> {

    /**
     * Sent as intent_flg, and stays 0 unless setActivityId is called.
     */
    private int activityId = 0;
    private String isNew;

    public NewPersonAdapter(Context context, List<NewPersonHostsell> data) {
        super(context, data, R.layout.item_new_person);
    }

    public void setActivityId(int activity_flg) {
        this.activityId = activity_flg;
    }

    @Override
    public void convert(BaseViewHolder holder, NewPersonHostsell item) {
        holder.setImageByGlide(mContext, R.id.iv_child_cover, item.secondGoodsImg);
        holder.setText(R.id.tv_child_name, item.getGoodsName());
        holder.setText(R.id.tvgoodsdesc, item.getGoodsDesc());
        // Concatenating with an empty string turns the score into a string before it is set.
        holder.setText(R.id.tv_huozhi, "" + item.getGoodsStore());
        String shownum = new DecimalFormat("0.00").format(item.getTruePrice());
        holder.setText(R.id.tv_goodsprice, "￥" + shownum);
        // The original price is always shown struck through here, even when it equals the true
        // price.
        PingFangScRegularTextView tv_goodsyuanprice = holder.itemView.findViewById(R.id.tv_goodsyuanprice);
        String price2 = new DecimalFormat("0.00").format(item.getOffcialPrice());
        tv_goodsyuanprice.setText("¥" + price2);
        tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        PingFangScMediumTextView tv_xinpin = holder.itemView.findViewById(R.id.tv_xinpin);
        PingFangScMediumTextView tv_tizhongguanli = holder.itemView.findViewById(R.id.tv_tizhongguanli);
        // A non-empty label list shows its badge with the first label as text, and later labels
        // are not displayed. An empty list hides the badge.
        if (item.getActivityLabelList().size() > 0) {
            tv_xinpin.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_xinpin, item.getActivityLabelList().get(0));
        } else {
            tv_xinpin.setVisibility(View.GONE);
        }
        if (item.getGoodsLabelList().size() > 0) {
            tv_tizhongguanli.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_tizhongguanli, item.getGoodsLabelList().get(0));
        } else {
            tv_tizhongguanli.setVisibility(View.GONE);
        }

        holder.getView(R.id.btn_buy).setOnClickListener(v -> {
            // Only a status of exactly "1" blocks navigation and shows a toast. Null or any other
            // value lets the click through.
            if ("1".equals(isNew)) {
                RxToast.centerMessage("您已享受过新人专享折扣");
                return;
            }
            // The id travels as a string, so id 42 becomes "42", while intent_flg carries
            // activityId as an int.
            mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id", item.getId() + "").putExtra("intent_flg", activityId).putExtra("isNewcomer",true));
        });
    }

    public void setFlg(String status) {
        this.isNew = status;
    }
}
