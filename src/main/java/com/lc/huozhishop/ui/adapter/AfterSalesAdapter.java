/*
 * Binds after-sale record rows. Each row gets a status label, the creation time, the order number,
 * the goods image, name and count, a button that copies the order number, and a button that opens
 * a detail screen. The label depends on the sale type: type "1" reads refundStatus, type "2" reads
 * refundGoodsStatus, and type "3" shows the exchange label. The detail button opens
 * AfterDetailActivity for type "1" and AfterDetailGoodsActivity for types "2" and "3", passing the
 * same id extras to both.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ShouhouBean;
import com.lc.huozhishop.ui.order.AfterDetailActivity;
import com.lc.huozhishop.ui.order.AfterDetailGoodsActivity;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.utils.RxToast;

import java.util.List;

public class AfterSalesAdapter extends BaseRecyclerAdapter<ShouhouBean.PageBean.RecordsBean> {
    public AfterSalesAdapter(Context context, List<ShouhouBean.PageBean.RecordsBean> data) {
        super(context, data, R.layout.item_after);
    }

    @Override
    public void convert(BaseViewHolder holder, ShouhouBean.PageBean.RecordsBean item) {


        // Unlike the checks below, this calls equals on the value itself, so a null sale type
        // throws here.
        if (item.getAfterSaleType().equals("1")) {
            // Type "1": refundStatus "2" shows refunded, "3" shows refund failed, and any other
            // value, null included, shows refund in progress.
            if ("2".equals(item.getRefundStatus())) {
                holder.setText(R.id.tv_type, "已退款");
            } else if ("3".equals(item.getRefundStatus())) {
                holder.setText(R.id.tv_type, "退款失败");
            } else {
                holder.setText(R.id.tv_type, "退款中");
            }
        } else if ("2".equals(item.getAfterSaleType())) {

            // Type "2": refundGoodsStatus "3" shows refunded, "4" or "5" shows refund failed, and
            // anything else shows in progress.
            if ("3".equals(item.getRefundGoodsStatus())) {
                holder.setText(R.id.tv_type, "已退款");
            } else if ("4".equals(item.getRefundGoodsStatus()) || "5".equals(item.getRefundGoodsStatus())) {
                holder.setText(R.id.tv_type, "退款失败");
            } else {
                holder.setText(R.id.tv_type, "退款中");
            }

        } else if ("3".equals(item.getAfterSaleType())) {
            // Any other type sets no label, so tv_type keeps whatever text the reused view last
            // held.
            holder.setText(R.id.tv_type, "换货");
        }
        holder.setText(R.id.tv_time, item.getCreateTime());

        holder.setText(R.id.tv_order, item.getOrderNo());
        holder.setImageByGlide(mContext, R.id.iv, item.getGoodsImg());
        holder.setText(R.id.tv_title, item.getGoodsName());
        // Example: a goodsNum of 2 is shown as "x  2", with two spaces.
        holder.setText(R.id.tv_num, "x  " + item.getGoodsNum());
        holder.getView(R.id.tv_copy_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                RxToast.centerMessage(mContext.getString(R.string.copy_success));
                ClipData myClip1;
                // "Label" is only the clip's description; the copied content is the order number.
                myClip1 = ClipData.newPlainText("Label", item.getOrderNo());
                myClipboard.setPrimaryClip(myClip1);
            }
        });
        // Both listeners are set again on every bind, so a recycled row always acts on its current
        // item.
        holder.getView(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getAfterSaleType().equals("1")) {
                    // The "" + prefix turns every value into a String extra; a null becomes the
                    // text "null".
                    mContext.startActivity(new Intent(mContext, AfterDetailActivity.class)
                            .putExtra("id", "" + item.getOrderId())
                            .putExtra("sid", "" + item.getRefundGoodsSid())
                            .putExtra("goodId", "" + item.getOrderGoodsId())
                            .putExtra("type", "" + item.getAfterSaleType())
                            .putExtra("payType", "" + item.getRefundType())
                    );
                } else if (item.getAfterSaleType().equals("2") || item.getAfterSaleType().equals("3")) {

                    // Takes the same extras as type "1", plus afterType as the raw type string;
                    // any other type opens nothing.
                    mContext.startActivity(new Intent(mContext, AfterDetailGoodsActivity.class)
                            .putExtra("id", "" + item.getOrderId())
                            .putExtra("sid", "" + item.getRefundGoodsSid())
                            .putExtra("goodId", "" + item.getOrderGoodsId())
                            .putExtra("type", "" + item.getAfterSaleType())
                            .putExtra("payType", "" + item.getRefundType())
                            .putExtra("afterType", item.getAfterSaleType()));
                }
            }
        });

    }

}
