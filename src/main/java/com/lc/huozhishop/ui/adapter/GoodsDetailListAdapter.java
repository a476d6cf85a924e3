/*
 * Lists the goods of one order with price, original price and quantity, plus an after-sales button
 * that starts a request for a single item. The owning screen passes order-wide values through the
 * setters (order id, order number, order status, display type), and each setter rebinds all rows.
 * Those values are later copied into the Intent that opens ApplyforaftersalesActivity. A shared
 * confirmation dialog sits between the button tap and that Intent.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseDialog;
import com.lc.huozhishop.bean.GoodsIntentBean;
import com.lc.huozhishop.bean.OrderDetailBean;
import com.lc.huozhishop.ui.order.ApplyforaftersalesActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.utils.DeviceUtils;
import com.lc.huozhishop.utils.RxToast;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailListAdapter extends BaseRecyclerAdapter<OrderDetailBean.OrderGoodsBean> {

    /**
     * A value of 2 shows the after-sales button on every row; 1 or any other value hides it.
     */
    private int type = 1;//（1，都有，2：只有购买可能售后）
    /**
     * Only forwarded as the string extra "oderStatus"; it is not used for display here.
     */
    private int oderStatus = 0;
    private String orderNo = "";
    private String orderNoId = "";


    public void setOrderNoId(String orderNoId) {
        this.orderNoId = orderNoId;
        notifyDataSetChanged();
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        notifyDataSetChanged();
    }
    public void setOderStatus(int oderStatus) {
        this.oderStatus = oderStatus;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public GoodsDetailListAdapter(Context context, List<OrderDetailBean.OrderGoodsBean> data) {
        super(context, data, R.layout.item_goods_order);
    }

    /**
     * Created on the first eligible tap and reused for every later tap in this adapter.
     */
    private BaseDialog areaDialog;

    @Override
    public void convert(BaseViewHolder holder, OrderDetailBean.OrderGoodsBean item) {

        holder.setImageByGlide(mContext, R.id.iv_child_cover, item.getCoverImg());
        holder.setText(R.id.tv_child_name, item.getGoodsName());
        holder.setText(R.id.tv_huozhi, item.getGoodsScore());

        PingFangBoldTextView tv_goodsprice = holder.itemView.findViewById(R.id.tv_goodsprice);
        PingFangScRegularTextView tv_goodsyuanprice = holder.itemView.findViewById(R.id.tv_goodsyuanprice);

        // Formats with exactly two decimals, so 12.5 becomes "12.50".
        String a = new DecimalFormat("0.00").format(item.getGoodsPrice());
        tv_goodsprice.setText("￥" + a);
        // The struck-through original price appears only when it differs from the current price;
        // equal values hide it.
        if (item.getGoodsPrice() == item.getOffcialPrice()) {
            tv_goodsyuanprice.setVisibility(View.GONE);
        } else {
            tv_goodsyuanprice.setVisibility(View.VISIBLE);
            String b = new DecimalFormat("0.00").format(item.getOffcialPrice());
            tv_goodsyuanprice.setText("¥" + b);
            tv_goodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.setText(R.id.tv_num, "x  " + item.getGoodsNum());

        PingFangScMediumTextView tv_xinpin = holder.itemView.findViewById(R.id.tv_xinpin);//新品
        // Both badges are set INVISIBLE rather than GONE, so they still keep their space in the
        // row.
        tv_xinpin.setVisibility(View.INVISIBLE);
        PingFangScMediumTextView tv_tizhongguanli = holder.itemView.findViewById(R.id.tv_tizhongguanli);//体增效果
        tv_tizhongguanli.setVisibility(View.INVISIBLE);
        TextView tv_sh = holder.itemView.findViewById(R.id.tv_sh);//售后

        if (type == 2) { //只有购买 可能售后
            tv_sh.setVisibility(View.VISIBLE);
        } else {
            tv_sh.setVisibility(View.GONE);
        }

        // refundOrderStatus 0, 1 and 2 map to the apply, in-progress and finished labels; other
        // values leave the button text as it was.
        switch (item.refundOrderStatus) {
            case 0:
                holder.setText(R.id.tv_sh, "申请售后");
                break;
            case 1:
                holder.setText(R.id.tv_sh, "售后中");
                break;
            case 2:
                holder.setText(R.id.tv_sh, "售后完成");
                break;
        }

        tv_sh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with refundOrderStatus 0 may start a request; the others get a toast
                // and stop here.
                if (item.refundOrderStatus != 0) {
                    RxToast.centerMessage(mContext.getString(R.string.applyed_sales_after));
                    return;
                }
                // Wraps this one item as a single-entry GoodsIntentBean list, with the numeric id
                // and count turned into strings, to pass to the next screen.
                List<GoodsIntentBean> listIntent = new ArrayList<>();
                GoodsIntentBean bean = new GoodsIntentBean();
                bean.setId(item.getGoodsId() + "");
                bean.setImg(item.getCoverImg());
                bean.setNum(item.getGoodsNum() + "");
                bean.setTitle(item.getGoodsName());
                listIntent.add(bean);
                if (areaDialog == null) {
                    areaDialog = new BaseDialog.Builder(mContext)
                            .setContentRes(R.layout.dialog_thtk)
                            .setGravity(Gravity.CENTER)
                            .setAnimationGravity(Gravity.CENTER)
                            .setInnerMargin(DeviceUtils.dipToPX(15),0,DeviceUtils.dipToPX(15),0)
                            .setFullScreen(true)
                            .create();
                }
                // Both listeners are set again on every tap so they act on the item tapped now,
                // since the dialog is shared between rows.
                areaDialog.contentView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // money is price times quantity, so 12.5 × 2 gives "25.0". orderNoId,
                        // oderStatus and orderNo are the values last given through the setters.
                        mContext.startActivity(new Intent(mContext, ApplyforaftersalesActivity.class)
                                .putExtra("type", "1")
                                .putExtra("id", orderNoId)
                                .putExtra("oderStatus", oderStatus + "")
                                .putExtra("orderGoodsId", item.getOrderGoodsId() + "")
                                .putExtra("yunfei", "0.0")
                                .putExtra("shui", "0.0")
                                .putExtra("money", (item.getGoodsPrice() * item.getGoodsNum()) + "")
                                .putExtra("listdetail", (Serializable) listIntent)
                                .putExtra("orderNo", orderNo)
                        );
                        // Dismisses after starting the activity so the reused dialog is closed
                        // before the next tap.
                        areaDialog.dismiss();
                    }
                });
                areaDialog.contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        areaDialog.dismiss();
                    }
                });
                areaDialog.show();
            }
        });
    }
}
