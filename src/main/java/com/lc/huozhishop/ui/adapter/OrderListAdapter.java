/*
 * Binds each order record into an item_order row: creation time, a masked order number, totals
 * with postage and tax, a status label, a nested list of the order's goods and up to three action
 * buttons. The button labels and which buttons show are chosen from the order status code. Taps go
 * to the callbacks stored by the four setters, except that a refund request and a tap on a goods
 * line start activities directly. Each listener calls its callback field without a check, so the
 * matching setter has to be called before the row can be tapped.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.OrderListBean;
import com.lc.huozhishop.ui.order.ApplyRefundActivity;
import com.lc.huozhishop.ui.order.OrderDetailActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.utils.RxToast;

import java.text.DecimalFormat;
import java.util.List;

public class OrderListAdapter extends BaseRecyclerAdapter<OrderListBean.RecordsBean> {
    /**
     * Host callbacks for the copy link, the second and third buttons and the cancel action, each
     * stored by its setter below.
     */
    three three;
    two two;
    fuzhi fuzhi;
    qxOrder qxOrder;
    public void setThree(three three) {
        this.three = three;
    }

    public void setTwo(two two) {
        this.two = two;
    }
    public void setFuzhi(OrderListAdapter.fuzhi fuzhi) {
        this.fuzhi = fuzhi;
    }
    public void setQxOrder(qxOrder qxOrder){
        this.qxOrder=qxOrder;
    }

    public OrderListAdapter(Context context, List<OrderListBean.RecordsBean> data) {
        super(context, data, R.layout.item_order);
    }

    @Override
    public void convert(BaseViewHolder holder, OrderListBean.RecordsBean item) {
        holder.setText(R.id.tv_time, item.getCreateTime());
        String orderNo = item.getOrderNo();
        // The copy link passes the full, unmasked order number to the fuzhi callback, not the
        // masked text shown on screen.
        TextView tv_fuzi = (TextView) holder.itemView.findViewById(R.id.tv_fuzi);
        tv_fuzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fuzhi.fuzhi(orderNo);
            }
        });
        // Keeps all but the last 7 characters, then four stars, then the last 3, hiding four
        // characters: "A1B2C3D4E5F6G7" (14 chars) shows "A1B2C3D" + "****" + "6G7". An order
        // number shorter than 7 characters makes substring throw.
        holder.setText(R.id.tv_order, "订单编号:" + orderNo.substring(0, orderNo.length() - 7) + "****" + orderNo.substring(orderNo.length() - 3, orderNo.length()));
        // The "0.00" pattern always gives two decimals, so 12.5 is shown as "12.50".
        DecimalFormat df = new DecimalFormat("0.00");
        String format = df.format(item.getTotalFee());
        holder.setText(R.id.tv_money, "共" + item.getGoodsTotalNum() + "件  合计：￥" + format);
        String format1 = df.format(item.getPostage());
        // A null tax is written as 0.00 directly instead of being handed to the formatter.
        if (item.getGoodsTax() == null) {
            holder.setText(R.id.tv_info, "（含运费￥" + format1 + "，税费￥0.00）");
        } else {
            String format2 = df.format(item.getGoodsTax());
            holder.setText(R.id.tv_info, "（含运费￥" + format1 + "，税费￥" + format2 + "）");
        }
//        状态 0待支付 1待发货 2待收货  3已完成 4已关闭 5已退款 6已取消 7已签收
        LinearLayout ll_btn = (LinearLayout) holder.itemView.findViewById(R.id.ll_btn);
        TextView tv_one = (TextView) holder.itemView.findViewById(R.id.tv_one);
        TextView tv_two = (TextView) holder.itemView.findViewById(R.id.tv_two);
        TextView tv_three = (TextView) holder.itemView.findViewById(R.id.tv_three);
        // A fresh goods adapter and layout manager are built on every bind, so a recycled row
        // always shows the goods of the order now bound to it.
        RecyclerView rv = (RecyclerView) holder.itemView.findViewById(R.id.rv);
        LinearLayoutManager mang = new LinearLayoutManager(mContext);
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, item.getOrderGoods());
        rv.setAdapter(adapter);
        rv.setLayoutManager(mang);
        // Status 0 shows all three buttons, 1 shows the first two, 2 shows the last two, 3 shows
        // only the second. Statuses 4 to 7 hide the whole button row, and any other code leaves
        // both the label and the buttons unchanged.
        if (item.getOrderStatus() == 0) {
            holder.setText(R.id.tv_type, "待付款");
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_one.setText("取消订单");
            tv_two.setText("修改地址");
            tv_three.setText("去支付");
            ll_btn.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus() == 1) {
            holder.setText(R.id.tv_type, "待发货");
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.GONE);
            // A nonzero refundOrderStatus switches the first button to its in-progress text. The
            // tap handler below checks the same field.
            if (item.refundOrderStatus != 0) {
                tv_one.setText("售后中");
            } else {
                tv_one.setText("申请退款");
            }
            tv_two.setText("修改地址");
            tv_three.setText("");
            ll_btn.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus() == 2) {
            holder.setText(R.id.tv_type, "待收货");
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_one.setText("");
            tv_two.setText("查看物流");
            tv_three.setText("确认收货");
            ll_btn.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus() == 3) {
            holder.setText(R.id.tv_type, "已完成");
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.GONE);
            tv_one.setText("");
            tv_two.setText("查看物流");
            tv_three.setText("");
            ll_btn.setVisibility(View.VISIBLE);
        } else if (item.getOrderStatus() == 4) {
            holder.setText(R.id.tv_type, "已关闭");
            ll_btn.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 5) {
            holder.setText(R.id.tv_type, "已退款");
            ll_btn.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 6) {
            holder.setText(R.id.tv_type, "已取消");
            ll_btn.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 7) {
            holder.setText(R.id.tv_type, "已签收");
            ll_btn.setVisibility(View.GONE);
        }
        // Tapping any goods line in the nested list opens the order detail, passing the order id
        // as a string.
        adapter.setClick(new OrderGoodsAdapter.click() {
            @Override
            public void click() {
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("id", item.getId() + ""));
            }
        });
        // The status is checked again at tap time. Status 1 shows a toast if a refund is already
        // in progress, otherwise it opens the refund screen. Status 0 calls the cancel callback,
        // and other statuses do nothing. Every refund extra is a string built with + "", so a null
        // tax arrives as "null", and type is always "6".
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getOrderStatus() == 1) {
                    if (item.refundOrderStatus != 0) {
                        RxToast.centerMessage(mContext.getString(R.string.applyed_sales_after));
                    } else {
                        mContext.startActivity(new Intent(mContext, ApplyRefundActivity.class)
                                .putExtra("id", item.getId() + "")
                                .putExtra("oderStatus", item.getOrderStatus() + "")
                                .putExtra("yunfei", item.getPostage() + "")
                                .putExtra("shui", item.getGoodsTax() + "")
                                .putExtra("money", item.getRefundPrice() + "")
                                .putExtra("type", "6"));
                    }
                }else if(item.getOrderStatus()==0) {
                  qxOrder.qxOrder(item.getId()+"");
                }
            }
        });
        // Both remaining buttons pass the status code and the id string to the host, which picks
        // the action for that status.
        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                two.two(item.getOrderStatus(), item.getId() + "");
            }
        });
        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                three.three(item.getOrderStatus(), item.getId() + "");

            }
        });
    }
    /**
     * Callback types used by the buttons; two and three receive the status code first and the
     * order id second.
     */
    public interface three {
        void three(int type, String id);
    }

    public interface two {
        void two(int type, String id);
    }
    public interface fuzhi{
        void fuzhi(String no);
    }
    public interface qxOrder{
        void qxOrder(String id);
    }
}
