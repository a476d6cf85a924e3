/*
 * Lists ChooseBean entries as rows of text with a checked or unchecked icon, and reports row taps
 * to a registered callback.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class ChooseTextAdapter extends BaseRecyclerAdapter<ChooseBean> {
    public void setClick(click click) {
        this.click = click;
        notifyDataSetChanged();
    }

    /**
     * Must be set through setClick before any row is tapped, since the row handler calls it
     * without a check.
     */
    click click;
    public interface click {
        void click(int position);
    }

    public ChooseTextAdapter(Context context, List<ChooseBean> data) {
        super(context, data, R.layout.item_yes_choose);
    }

    @Override
    public void convert(final BaseViewHolder holder, ChooseBean item) {
        holder.setText(R.id.tv,item.getName());
        // A type of 0 draws the icon_fang_no image; every other type draws icon_fang_yes.
        if(item.getType() == 0){
            holder.setImageResource(R.id.iv,R.mipmap.icon_fang_no);
        }else{
            holder.setImageResource(R.id.iv,R.mipmap.icon_fang_yes);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the holder's tag, not the item, so the listener has to map that value
                // back to the data itself.
                click.click(holder.getTag());
            }
        });
    }
}
