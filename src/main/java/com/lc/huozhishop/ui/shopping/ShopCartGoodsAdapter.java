/*
 * Binds shopping-cart items into RecyclerView rows inflated from a layout the caller picks,
 * showing image, name, score, two formatted prices, labels, a quantity stepper and a selection
 * checkbox. Quantity and checkbox changes are written back into the items of the shared list and
 * then reported through CartUICallback, so setCartUICallback must be called before the user
 * touches a row. Deleting is left to the callback owner, while tapping a row opens
 * GoodsDeatilActivity directly. setList swaps in a new list and redraws every row.
 */
package com.lc.huozhishop.ui.shopping;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ShopCartListBean;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.AddMinus;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopCartGoodsAdapter extends RecyclerView.Adapter<ShopCartGoodsAdapter.MyVh> {
    private Context context;
    private List<ShopCartListBean.PageBean.ShopCartBean> list;
    /**
     * Layout resource inflated for every row, so the rows can use any layout that holds the view
     * ids MyVh looks up.
     */
    private int layout;
    /**
     * Stays null until setCartUICallback is called, and the checkbox, stepper and delete listeners
     * call it without a null check.
     */
    private CartUICallback cartUICallback;

    public ShopCartGoodsAdapter(Context context,int layout) {
        this.context = context;
        this.layout = layout;
        // Starts empty so getItemCount returns 0 before setList is called.
        list=new ArrayList<>();
    }
    /**
     * Keeps the caller's list reference, so the isChecked and num values this adapter writes are
     * seen by whoever holds the same list; a null list gives zero rows.
     */
    public void setList(List<ShopCartListBean.PageBean.ShopCartBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
         View view= LayoutInflater.from(context).inflate(layout,viewGroup,false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVh myVh, final int position) {
       ShopCartListBean.PageBean.ShopCartBean data=list.get(position);
       // Statuses 4, 5 and 6 each show the status banner with a fixed text and hide the checkbox,
       // so those items can't be selected; any other status hides the banner and shows the
       // checkbox. Every branch sets both views because rows are recycled.
       if(data.goodsStatus==4){
           myVh.tvGoodstate.setVisibility(View.VISIBLE);
           myVh.layout_checkbox.setVisibility(View.GONE);
           myVh.tvGoodstate.setText("商品已售罄");
           myVh.tvGoodstate.setBackgroundResource(R.color.blackBBB);
       }else if(data.goodsStatus==5){
           myVh.tvGoodstate.setVisibility(View.VISIBLE);
           myVh.layout_checkbox.setVisibility(View.GONE);
           myVh.tvGoodstate.setBackgroundResource(R.color.black);
           myVh.tvGoodstate.setText("商品预售中");
       }else if(data.goodsStatus==6){
           myVh.tvGoodstate.setVisibility(View.VISIBLE);
           myVh.layout_checkbox.setVisibility(View.GONE);
           myVh.tvGoodstate.setText("商品未到货");
           myVh.tvGoodstate.setBackgroundResource(R.color.black);
       }else{
           myVh.tvGoodstate.setVisibility(View.GONE);
           myVh.layout_checkbox.setVisibility(View.VISIBLE);
       }
        GlideUtils.setUpDefaultImage(myVh.iv_shop,list.get(position).goodsImg);
        myVh.tv_title.setText(list.get(position).goodsName);
        myVh.tv_huozhi.setText(list.get(position).goodsScore);
        // The "0.00" pattern always gives two decimals, so 12.5 shows as 12.50 and 3 as 3.00. The
        // current price uses a full-width yuan sign and the original price a half-width one.
        DecimalFormat decimalFormat= new DecimalFormat("0.00");
        String price = decimalFormat.format(list.get(position).price);
        myVh.tv_goodsprice.setText("￥"+price);
        String offcialPrice = decimalFormat.format(list.get(position).offcialPrice);
        myVh.tv_goodsyuanprice.setText("¥"+offcialPrice);
        // setFlags replaces all of the paint's flags with strike-through alone, which crosses out
        // the original price.
        myVh.tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String stock = list.get(position).goodsStockNum;
        // The stock string caps the stepper only when it is non-empty. It is parsed as an int, so
        // "25" sets a maximum of 25, and non-numeric text would throw NumberFormatException.
        if (!stock.isEmpty()){
            myVh.addMinus.setMaxnum(Integer.parseInt(stock));
        }
        myVh.addMinus.setNum(list.get(position).num);
        myVh.addMinus.setAddminusCallback(new AddMinus.AddminusCallback() {

            @Override
            public void addCallback(int numb) {
                // Stores the new count in the item and passes stgoodsId and the count as strings
                // to notyNum.
                list.get(position).num=numb;
                cartUICallback.notyNum(list.get(position).stgoodsId+"",numb+"");
            }
        });
        // Only the first label of each list is shown, and an empty list hides its view.
        myVh.tv_xinpin.setVisibility(list.get(position).getActivityLabel().size()>=1?View.VISIBLE:View.GONE);
        myVh.tv_tizhongguanli.setVisibility(list.get(position).getGoodsLabel().size()>=1?View.VISIBLE:View.GONE);
        if(list.get(position).getActivityLabel().size()>=1){
            myVh.tv_xinpin.setText(list.get(position).getActivityLabel().get(0).getLabelName());
        }
        if(list.get(position).getGoodsLabel().size()>=1){
            myVh.tv_tizhongguanli.setText(list.get(position).getGoodsLabel().get(0).getLabelName());
        }
        myVh.checkBox.setChecked(list.get(position).isChecked);
        myVh.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the checkbox state into the item and redraws all rows. It then calls
                // notyprice, so the owner reads isChecked values that are already updated.
                list.get(position).isChecked=myVh.checkBox.isChecked();
                notifyDataSetChanged();
                cartUICallback.notyprice();
            }
        });

        myVh.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's id, not its goodsId, together with the row position; removing
                // the row is up to the owner.
                cartUICallback.deletegoods(list.get(position).id,position);
            }
        });

        myVh.rl_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends goodsId as a string extra named "id" and starts the activity from the
                // adapter's context.
                context.startActivity(new Intent(context,GoodsDeatilActivity.class).putExtra("id",list.get(position).goodsId+""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        private final  ImageView iv_shop;
        private final  PingFangScMediumTextView tv_title;
        private  final PingFangScRegularTextView tv_huozhi;
        private final  PingFangScMediumTextView tv_xinpin;
        private  final   PingFangScMediumTextView tv_tizhongguanli;
        private  final    PingFangBoldTextView tv_goodsprice;
        private   final    PingFangScRegularTextView tv_goodsyuanprice;
        private  final   LinearLayout layout_checkbox;
        private  final   CheckBox checkBox;
        private   final   PingFangScMediumTextView tv_goods_shouqing;
        private  final  PingFangScMediumTextView tv_goods_yvshou;
        private  final   PingFangScMediumTextView tv_goods_weidaohuo;
        private  final  AddMinus addMinus;
        private  final   Button btnDelete;
        private RelativeLayout rl_goods;
        private TextView tvGoodstate;
        public MyVh(@NonNull View itemView) {
            super(itemView);
            this.rl_goods = itemView.findViewById(R.id.rl_goods);
            this.iv_shop = itemView.findViewById(R.id.iv_child_cover);
            this.tv_title =itemView.findViewById(R.id.tv_child_name);
            this.tvGoodstate = itemView.findViewById(R.id.tv_goodstate);
            this.tv_huozhi = itemView.findViewById(R.id.tv_huozhi);
            this.tv_xinpin =itemView.findViewById(R.id.tv_xinpin);
            this.tv_tizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            this.tv_goodsprice = itemView.findViewById(R.id.tv_goodsprice);
            this.tv_goodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);
            this.layout_checkbox = itemView.findViewById(R.id.layout_checkbox);
            this.checkBox =itemView.findViewById(R.id.checkbox);
            this.tv_goods_shouqing = itemView.findViewById(R.id.tv_goods_shouqing);
            this.tv_goods_yvshou = itemView.findViewById(R.id.tv_goods_yvshou);
            this.tv_goods_weidaohuo = itemView.findViewById(R.id.tv_goods_weidaohuo);
           this.addMinus = itemView.findViewById(R.id.addminus);
            this.btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }


    /**
     * Events the adapter raises. notyprice follows a checkbox change, and deletegoods gets the
     * item id and position. The first argument of notyNum, named type, receives stgoodsId.
     */
    public  interface CartUICallback{
        void  notyprice();
        void  deletegoods(int id,int position);
        void notyNum(String type,String num);
    }


    public void setCartUICallback(CartUICallback cartUICallback) {
        this.cartUICallback = cartUICallback;
    }
}
