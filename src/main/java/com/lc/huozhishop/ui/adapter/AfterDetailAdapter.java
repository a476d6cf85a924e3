/*
 * Binds the rows of a refund record timeline. The first row gets a highlighted title colour and
 * the iv_dian marker, and every other row gets blackBBB and the grey marker. The row data comes
 * from the list passed to the base adapter. A separate list, set through setList, is read only for
 * its size, which decides whether the divider line shows. setList must be called before rows bind,
 * because convert reads that list with no null check.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ShouhouTKDetailBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class AfterDetailAdapter extends BaseRecyclerAdapter<ShouhouTKDetailBean.DataBean.RefundRecordListBean> {

    /**
     * Separate from the base adapter's data; only its size is used, in convert.
     */
    List<ShouhouTKDetailBean.DataBean.RefundRecordListBean > list;
    public void setList(List<ShouhouTKDetailBean.DataBean.RefundRecordListBean> list){
        this.list=list;
        notifyDataSetChanged();
    };
    public AfterDetailAdapter(Context context, List<ShouhouTKDetailBean.DataBean.RefundRecordListBean> data) {
        super(context, data, R.layout.item_after_detail);
    }

    @Override
    public void convert(BaseViewHolder holder, ShouhouTKDetailBean.DataBean.RefundRecordListBean item) {
        // Both branches set the colour and both markers, so a recycled holder never keeps the
        // other row's style.
        if(holder.getAdapterPosition() ==0){
            holder.setTextColor(R.id.show_title,
                    ContextCompat.getColor(mContext,R.color.bule_text));
            holder.setVisibility(R.id.iv_dian,View.VISIBLE);
            holder.setVisibility(R.id.iv_gary_dian,View.GONE);
        }else{
            holder.setVisibility(R.id.iv_dian,View.GONE);
            holder.setVisibility(R.id.iv_gary_dian,View.VISIBLE);
            holder.setTextColor(R.id.show_title,
                    ContextCompat.getColor(mContext,R.color.blackBBB));
        }

        // Only hides tv_top; with no else branch, for any other tag tv_top keeps whatever
        // visibility the reused view last had.
        if(holder.getTag() == 0){
            holder.setVisibility(R.id.tv_top,View.GONE);
        }

        // Example: a list of size 1 hides line_normal; a list of size 3 shows it on every row.
        if(list.size()==1){
            holder.setVisibility(R.id.line_normal,View.GONE);
        }else{
            holder.setVisibility(R.id.line_normal,View.VISIBLE);
        }
        holder.setText(R.id.show_title,item.getRecordDesc());
        holder.setText(R.id.show_time,item.getRecordTime());
    }

}
