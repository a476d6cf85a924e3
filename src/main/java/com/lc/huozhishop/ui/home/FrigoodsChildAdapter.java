/*
 * Renders the goods of one brand group as rows. Each row shows the image, the HTML-parsed name,
 * the score, the real price and the struck-through official price, and the count. It also shows a
 * button label chosen by status and at most the first activity label and first goods label.
 * Tapping a row opens the goods detail with the item's id and the activity id given by the parent
 * adapter. setList swaps the list without notifying, so callers set it before attaching, as
 * FrigoodsParentAdapter does.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.FrigoodsListBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.ArrayList;
import java.util.List;

public class FrigoodsChildAdapter extends RecyclerView.Adapter<FrigoodsChildAdapter.MyVh> {
    private Context context;
    /**
     * Starts as an empty list. setList may replace it with null, and getItemCount then reports
     * zero rows.
     */
    private List<FrigoodsListBean.DataBean.FriGoodsDtoListBean> list;
    private int activityId=0;

    public FrigoodsChildAdapter(Context context, int activityId) {
        this.context = context;
        list = new ArrayList<>();
        this.activityId = activityId;
    }

    /**
     * Keeps the caller's reference as it is and notifies no observers.
     */
    public void setList(List<FrigoodsListBean.DataBean.FriGoodsDtoListBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_firgoods_child, viewGroup, false);
        MyVh vh = new MyVh(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyVh myVh, int i) {
        GlideUtils.setUpDefaultImage(myVh.iv_shop, list.get(i).goodsImg);
        // goodsName is parsed as HTML, so tags in it become styling rather than visible text.
        myVh.tv_title.setText(Html.fromHtml(list.get(i).goodsName));
        myVh.tv_huozhi.setText(list.get(i).goodsScore);
        myVh.tv_goodsprice.setText("¥" + list.get(i).truePrice);
        myVh.tv_goodsyuanprice.setText("¥" + list.get(i).oficalPrice);
        myVh.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
        myVh.tv_goodsNum.setText("商品数量" + list.get(i).num + "件");
        // A status of 0 shows the arrival-reminder label 到货提醒; any other value shows 立即购买.
        myVh.btn_gobuy.setText(list.get(i).status == 0 ? "到货提醒" : "立即购买");
        // Each label view is shown only when its list has at least one entry, and only that first
        // entry is displayed. Both lists must be non-null.
        myVh.tv_xinpin.setVisibility(list.get(i).activityLabelNameList.size()>=1?View.VISIBLE:View.GONE);
        myVh.tv_tizhongguanli.setVisibility(list.get(i).goodsLabelNameList.size()>=1?View.VISIBLE:View.GONE);

        if (list.get(i).activityLabelNameList.size() >= 1)
            myVh.tv_xinpin.setText(list.get(i).activityLabelNameList.get(0));
        if (list.get(i).goodsLabelNameList.size() >= 1)
            myVh.tv_tizhongguanli.setText(list.get(i).goodsLabelNameList.get(0));

        // Every bind sets a new listener, which replaces the one left from the row's earlier item.
        // The listener looks up the item by the position captured at bind time.
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started through AppManager, with id as a string and
                // intent_flg as an int.
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(i).id))
                        .putExtra("intent_flg",activityId));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds a row's views, found once for each inflated row so that binding does not search the
     * layout again.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView iv_shop;
        private final PingFangScMediumTextView tv_title;
        private final PingFangScRegularTextView tv_huozhi;
        private final PingFangScMediumTextView tv_xinpin;
        private final PingFangScMediumTextView tv_tizhongguanli;
        private final PingFangBoldTextView tv_goodsprice;
        private final PingFangScMediumTextView tv_goodsyuanprice;
        private final PingFangScMediumTextView tv_goodsNum;
        private final Button btn_gobuy;

        public MyVh(View itemView) {
            super(itemView);
            iv_shop = itemView.findViewById(R.id.iv_child_cover);
            tv_title = itemView.findViewById(R.id.tv_child_name);
            tv_huozhi = itemView.findViewById(R.id.tv_huozhi);
            tv_xinpin = itemView.findViewById(R.id.tv_xinpin);
            tv_tizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tv_goodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tv_goodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
            tv_goodsNum = itemView.findViewById(R.id.tv_child_num);
            btn_gobuy = itemView.findViewById(R.id.tv_buy_now);
        }
    }
}
