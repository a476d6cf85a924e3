/*
 * Shows the "guess you like" goods cards. Each card has a cover image at a fixed 150dp height, a
 * name and a score, the first activity label and first goods label when present, and the current
 * price. It also shows the struck-through official price when that differs. setList replaces the
 * rows and addList appends a further page, and tapping a card opens GoodsDeatilActivity through
 * AppManager with the goods id.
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

import butterknife.ButterKnife;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.List;

public class HomeGuessLikeAdapter extends RecyclerView.Adapter<HomeGuessLikeAdapter.MyVh> {

    /**
     * Null until setList is called; until then getItemCount reports zero rows.
     */
    private List<HomeEntity.DataBean.GuessGoodsDtoListBean.RecordsBean> list;
    private Context context;

    public HomeGuessLikeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<HomeEntity.DataBean.GuessGoodsDtoListBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<HomeEntity.DataBean.GuessGoodsDtoListBean.RecordsBean> list) {
        // Appends into the same list object that was given to setList, so the caller's list grows
        // too. Before any setList, the new items are dropped but observers are still notified.
        if (this.list != null) this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_guess_you_like, viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int i) {
        HomeEntity.DataBean.GuessGoodsDtoListBean.RecordsBean itemData = list.get(i);
        myVh.tvGoodsname.setText(itemData.goodsName);
        GlideUtils.setUpDefaultImage(myVh.ivShop, itemData.goodsImg);
        // The cover height is reset to 150dp, converted to pixels, on every bind, whatever the
        // layout declares.
        ViewGroup.LayoutParams imageParames = myVh.ivShop.getLayoutParams();
        imageParames.height = DeviceUtils.dipToPX(150);
        myVh.ivShop.setLayoutParams(imageParames);
        myVh.tv_score.setText(itemData.goodsScore);
        // Only the first activity label is shown, and an empty list hides the tag. Both branches
        // set visibility because holders are reused across rows.
        if (itemData.activityLabelName.size() >= 1) {
            myVh.tvXinpin.setVisibility(View.VISIBLE);
            myVh.tvXinpin.setText(itemData.activityLabelName.get(0));
        } else {
            myVh.tvXinpin.setVisibility(View.GONE);
        }

        // Same rule for goods labels: the first entry is shown and the tag is hidden when the list
        // is empty.
        if (itemData.goodsLabelName.size() >= 1) {
            myVh.tvTizhongguanli.setVisibility(View.VISIBLE);
            myVh.tvTizhongguanli.setText(itemData.goodsLabelName.get(0));
        } else {
            myVh.tvTizhongguanli.setVisibility(View.GONE);
        }
        // Formatted to two decimals, so 8 shows as ￥8.00.
        DecimalFormat df = new DecimalFormat("0.00");
        String ac = df.format(itemData.truePrice);
        myVh.tvGoodsprice.setText("￥" + ac);

        // Hidden on exact equality; otherwise shown struck through. For example, truePrice 49.9
        // with offcialPrice 59 shows ¥59.00 with a line through it.
        if (itemData.truePrice == itemData.offcialPrice) {
            myVh.tvGoodsyuanprice.setVisibility(View.GONE);
        } else {
            myVh.tvGoodsyuanprice.setVisibility(View.VISIBLE);
            DecimalFormat df1 = new DecimalFormat("0.00");
            String ac1 = df1.format(itemData.offcialPrice);
            myVh.tvGoodsyuanprice.setText("¥" + ac1);
            myVh.tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is looked up by the bound position when the card is tapped and sent
                // as a String under "id".
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class).putExtra("id", String.valueOf(list.get(i).id)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        ImageView ivShop;
        PingFangScMediumTextView tvXinpin;
        PingFangScRegularTextView tv_score;
        PingFangScMediumTextView tvTizhongguanli;
        PingFangScMediumTextView tvGoodsname;
        PingFangBoldTextView tvGoodsprice;
        PingFangScRegularTextView tvGoodsyuanprice;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
            // The score view is looked up under R.id.tv_huozhi and the cover under
            // R.id.iv_child_cover, since the field names do not match the ids.
            ivShop = itemView.findViewById(R.id.iv_child_cover);
            tvGoodsname = itemView.findViewById(R.id.tv_child_name);
            tvXinpin = itemView.findViewById(R.id.tv_xinpin);
            tv_score = itemView.findViewById(R.id.tv_huozhi);
            tvTizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tvGoodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
        }
    }
}
