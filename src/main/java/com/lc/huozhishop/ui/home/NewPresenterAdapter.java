/*
 * Binds a list of recommended goods records into product cards built from the guess-you-like
 * layout. Each card shows the name, image, store text, two-decimal prices with the official price
 * struck through, and one or two label chips. The list, the isNew flag and the activity id come
 * from outside through setList, setFlg and setActivityId, and the click handler reads them at tap
 * time. A tap either shows a toast when the flag is "1" or opens the goods detail screen.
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
import com.lc.huozhishop.bean.NewPresenRecommond;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewPresenterAdapter extends RecyclerView.Adapter<NewPresenterAdapter.MyVh> {

    /**
     * Starts empty so binding before setList shows nothing; setList may later replace it with
     * null, which getItemCount treats as zero items.
     */
    private List<NewPresenRecommond.GoodsDtoListBean.RecordsBean> list;
    private Context context;
    /**
     * Compared only against "1" in the click handler; it stays null until setFlg is called, and
     * "1".equals(null) is false, so the detail screen opens.
     */
    private String isNew;
    //活动id
    private int activityId = 0;

    public NewPresenterAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference as is and issues no notify, so the caller must refresh
     * the adapter after calling this.
     */
    public void setList(List<NewPresenRecommond.GoodsDtoListBean.RecordsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_guess_you_like
                , viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int i) {
        myVh.tvGoodsname.setText(list.get(i).goodsName);
        GlideUtils.setUpDefaultImage(myVh.ivShop, list.get(i).goodsImg);
        myVh.tv_score.setText(list.get(i).goodsStore);
        // goodsLabelList must be non-null here. Whatever this block does to tvTizhongguanli is
        // decided again by the label-count switch further down, which sets both label views' text
        // and visibility for every size.
        if (list.get(i).goodsLabelList.size()>=1){
            myVh.tvTizhongguanli.setText(list.get(i).goodsLabelList.get(0));
        }else {
            myVh.tvTizhongguanli.setVisibility(View.GONE);

        }

        // Always two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        String format = decimalFormat.format(list.get(i).truePrice);

        myVh.tvGoodsprice.setText("￥" + format);

        String format1 = decimalFormat.format(list.get(i).offcialPrice);

        myVh.tvGoodsyuanprice.setText("¥" + format1);
        // Replaces the paint's flags with the strike-through flag so the official price reads as
        // the crossed-out original.
        myVh.tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The listener captures the bound position i and reads list, isNew and activityId only
        // when tapped, so values set after binding still apply.
        myVh.itemView.setOnClickListener(v -> {
            // The toast tells the user the newcomer discount has already been used, and no
            // navigation happens.
            if ("1".equals(isNew)) {
                RxToast.centerMessage("您已享受过新人专享折扣");
            } else {
                // The id goes as a string, intent_flg carries the current activity id, and
                // isNewcomer is always true from this adapter.
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                        .putExtra("id", String.valueOf(list.get(i).id))
                        .putExtra("intent_flg", activityId)
                        .putExtra("isNewcomer", true));
            }

        });

        // For one label, the text goes to tvXinpin and tvTizhongguanli is hidden. For two, they
        // fill tvXinpin then tvTizhongguanli. For zero or three or more, for example
        // ["A","B","C"], both are hidden. Every branch sets both visibilities, so a recycled
        // holder never keeps the previous item's chips.
        if (list.get(i).goodsLabelList.size() == 1) {
            myVh.tvXinpin.setText(list.get(i).goodsLabelList.get(0));
            myVh.tvTizhongguanli.setVisibility(View.GONE);
            myVh.tvXinpin.setVisibility(View.VISIBLE);
        } else if (list.get(i).goodsLabelList.size() == 2) {
            myVh.tvXinpin.setText(list.get(i).goodsLabelList.get(0));
            myVh.tvTizhongguanli.setText(list.get(i).goodsLabelList.get(1));
            myVh.tvTizhongguanli.setVisibility(View.VISIBLE);
            myVh.tvXinpin.setVisibility(View.VISIBLE);
        } else {
            myVh.tvTizhongguanli.setVisibility(View.GONE);
            myVh.tvXinpin.setVisibility(View.GONE);
        }

    }

    public void setFlg(String isNew) {
        this.isNew = isNew;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Caches the card's child views once per inflated item so binding does not repeat
     * findViewById.
     */
    public class MyVh extends RecyclerView.ViewHolder {

        ImageView ivShop;
        PingFangScMediumTextView tvGoodsname;
        PingFangScRegularTextView tv_score;
        //新品
        PingFangScMediumTextView tvXinpin;
        //体重管理
        PingFangScMediumTextView tvTizhongguanli;
        PingFangBoldTextView tvGoodsprice;
        //原价
        PingFangScRegularTextView tvGoodsyuanprice;

        public MyVh(@NonNull View itemView) {
            super(itemView);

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
