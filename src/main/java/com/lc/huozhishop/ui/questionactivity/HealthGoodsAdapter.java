/*
 * Shows goods from a question result in a RecyclerView, each row with image, name, score, two
 * formatted prices, up to one activity label and one goods label, and a selection toggle. setList
 * swaps in the data and refreshes every row, and onBindViewHolder fills a row and wires its
 * clicks. Toggling the selection flips the bean's isChecked flag in place and then tells the host
 * through CartUICallback, so selection state lives in the list items, not in the views. Tapping
 * the row, the buy button or the cart icon opens the goods detail screen with the item's id.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.QuestionBean;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HealthGoodsAdapter extends RecyclerView.Adapter<HealthGoodsAdapter.MyVh> {

    private Context context;

    /**
     * Starts empty; setList stores the caller's list reference, so the adapter reads and mutates
     * that same list.
     */
    private List<QuestionBean.MapBean.GoodsListBean> list;
    private CartUICallback cartUICallback;


    public HealthGoodsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();

    }

    /**
     * Triggers a full refresh; a null list is tolerated by getItemCount, which then reports no
     * rows.
     */
    public void setList(List<QuestionBean.MapBean.GoodsListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent for layout params but not attached, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_healthgoods, viewGroup, false);
        return new MyVh(view);
    }

    //购物车全局刷新
    public void setCartUICallback(CartUICallback cartUICallback) {
        this.cartUICallback = cartUICallback;
    }

    @Override
    public void onBindViewHolder(MyVh myVh, final int position) {

        GlideUtils.setUpDefaultImage(myVh.iv_shop, list.get(position).goodsImg);
        myVh.tv_title.setText(list.get(position).goodsName);

        myVh.tv_huozhi.setText(list.get(position).goodsScore);
        // The "0.00" pattern always prints two decimals, e.g. 12.5 becomes "12.50" and 3 becomes
        // "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        String a = decimalFormat.format(list.get(position).truePrice);
        myVh.tv_goodsprice.setText("￥" + a);
        DecimalFormat df = new DecimalFormat("0.00");
        String b = df.format(list.get(position).offcialPrice);
        myVh.tv_goodsyuanprice.setText("¥" + b);
        // setFlags replaces the paint's flags with the strike-through flag alone.
        myVh.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // A label view is shown only when its list has at least one entry, and then shows the
        // first entry's name; an empty list hides the view and blanks its text.
        myVh.tv_xinpin.setVisibility(list.get(position).activityLabel.size() >= 1 ? View.VISIBLE : View.GONE);
        myVh.tv_tizhongguanli.setVisibility(list.get(position).goodsLabel.size() >= 1 ? View.VISIBLE : View.GONE);
        myVh.tv_xinpin.setText(list.get(position).activityLabel.size()>= 1 ?list.get(position).activityLabel.get(0).getLabelName():"");
        myVh.tv_tizhongguanli.setText(list.get(position).goodsLabel.size() >= 1 ?list.get(position).goodsLabel.get(0).getLabelName():"");

        // The icon is set from isChecked on every bind, so a recycled row shows this bean's state
        // rather than the previous row's.
        myVh.checkbox.setImageDrawable(context.getResources().getDrawable(list.get(position).isChecked ? R.mipmap.icon_yixuanzhong : R.mipmap.icon_weixuanzhong));
//多选
        myVh.layout_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean itself and updates the icon directly, without
                // rebinding the row.
                if (list.get(position).isChecked) {
                    myVh.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_weixuanzhong));
                    list.get(position).isChecked = false;
                } else {
                    myVh.checkbox.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_yixuanzhong));
                    list.get(position).isChecked = true;

                }
                // Runs after each toggle so the host can recompute from the updated flags;
                // setCartUICallback has to be called before the first tap.
                cartUICallback.notyprice();
            }
        });


        //立即购买
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All three click targets launch the same detail screen, passing the id as a
                // string extra named "id".
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(position).id)));

            }
        });
        myVh.btn_gobuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(position).id)));
            }
        });
        myVh.iv_shopping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(position).id)));
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        private final ImageView iv_shop;

        private final ImageView iv_shopping;
        private final ImageView checkbox;
        private final PingFangScMediumTextView tv_title;
        private final PingFangScRegularTextView tv_huozhi;
        private final PingFangScMediumTextView tv_xinpin;
        private final PingFangScMediumTextView tv_tizhongguanli;
        private final PingFangBoldTextView tv_goodsprice;
        private final PingFangScMediumTextView tv_goodsyuanprice;
        private final Button btn_gobuy;
        private final LinearLayout layout_checkbox;

        public MyVh(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            iv_shop = itemView.findViewById(R.id.iv_child_cover);
            iv_shopping = itemView.findViewById(R.id.iv_shopping);
            checkbox = itemView.findViewById(R.id.checkbox);
            tv_title = itemView.findViewById(R.id.tv_child_name);
            tv_huozhi = itemView.findViewById(R.id.tv_huozhi);
            tv_xinpin = itemView.findViewById(R.id.tv_xinpin);
            tv_tizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tv_goodsprice = itemView.findViewById((R.id.tv_goodsprice));
            tv_goodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
            btn_gobuy = itemView.findViewById(R.id.tv_buy_now);
            layout_checkbox = itemView.findViewById(R.id.layout_checkbox);


        }
    }


    public interface GoodsItemClicklistener {
        void onChecked();

        void onGoBuy();

        void onGoShoping();
    }

    /**
     * Implemented by the host to react after the selection changes in any row.
     */
    public interface CartUICallback {
        void notyprice();

    }

}
