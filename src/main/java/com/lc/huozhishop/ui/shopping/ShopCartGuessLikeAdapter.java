/*
 * Binds the guessed-goods records into rows of item_layout_guess_you_like. Each row shows a cover
 * image forced to 150 dp tall, the name and score, the first activity and goods label if any, and
 * the current and original prices. Tapping a row opens GoodsDeatilActivity with the record id.
 * setList replaces the list and redraws, and before that the list is null and the count is 0.
 */
package com.lc.huozhishop.ui.shopping;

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
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCartGuessLikeAdapter extends RecyclerView.Adapter<ShopCartGuessLikeAdapter.MyVh> {
    private Context context;
    /**
     * Null until setList is called, which getItemCount treats as empty.
     */
    private List<ShopCartListBean.PageBean.GuessGoodsBean.RecordsBean> list;

    public ShopCartGuessLikeAdapter(Context context) {
        this.context = context;
    }
    public void setList(List<ShopCartListBean.PageBean.GuessGoodsBean.RecordsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View v= LayoutInflater.from(context).inflate(R.layout.item_layout_guess_you_like,viewGroup,false);
        return new MyVh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVh myVh, final int position) {
        myVh.tvGoodsname.setText(list.get(position).goodsName);
        GlideUtils.setUpDefaultImage(myVh.ivShop,list.get(position).goodsImg);
        // On every bind, sets the cover height to 150 dp converted to pixels by DeviceUtils,
        // whatever height the layout declares.
        ViewGroup.LayoutParams lp = myVh.ivShop.getLayoutParams();
        lp.height = DeviceUtils.dipToPX(150);
        myVh.ivShop.setLayoutParams(lp);
        myVh.tv_score.setText(list.get(position).goodsScore);
        // Shows the first activity label name or hides the view when the list is empty. Both
        // branches set visibility because rows are recycled.
        if(list.get(position).activityLabelName.size()>=1){
            myVh.tvXinpin.setVisibility(View.VISIBLE);
            myVh.tvXinpin.setText(list.get(position).activityLabelName.get(0));
        }else{
            myVh.tvXinpin.setVisibility(View.GONE);
        }
        if(list.get(position).goodsLabelName.size()>=1){
            myVh.tvTizhongguanli.setVisibility(View.VISIBLE);
            myVh.tvTizhongguanli.setText(list.get(position).goodsLabelName.get(0));
        }else{
            myVh.tvTizhongguanli.setVisibility(View.GONE);
        }
        // Uses truePrice where the cart adapter uses price. Both amounts are formatted with two
        // decimals, so 99 shows as 99.00, and the original price is struck through.
        DecimalFormat decimalFormat= new DecimalFormat("0.00");
        String truePrice = decimalFormat.format(list.get(position).truePrice);
        myVh.tvGoodsprice.setText("￥"+truePrice);
        String offcialPrice = decimalFormat.format(list.get(position).offcialPrice);
        myVh.tvGoodsyuanprice.setText("¥"+offcialPrice);
        myVh.tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity through AppManager.get() instead of the adapter context,
                // passing the record id converted with String.valueOf as the "id" extra.
                AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class).putExtra("id",String.valueOf(list.get(position).id)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        ImageView ivShop;
        PingFangScMediumTextView tvGoodsname;
        PingFangScMediumTextView tvXinpin;
        PingFangScRegularTextView tv_score;
        PingFangScMediumTextView tvTizhongguanli;
        PingFangBoldTextView tvGoodsprice;
        PingFangScRegularTextView tvGoodsyuanprice;
        public MyVh(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(itemView);
            this.ivShop = itemView.findViewById(R.id.iv_child_cover);
            this.tvGoodsname = itemView.findViewById(R.id.tv_child_name);
            this.tvXinpin = itemView.findViewById(R.id.tv_xinpin);
            // The score view is the one with id tv_huozhi.
            this.tv_score = itemView.findViewById(R.id.tv_huozhi);
            this.tvTizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            this.tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            this.tvGoodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
        }
    }

}
