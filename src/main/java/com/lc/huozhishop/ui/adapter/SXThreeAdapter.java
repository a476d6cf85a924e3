/*
 * Shows ChooseBean options as chips in item_sx rows, the same layout as the other chip lists, and
 * reports taps by position through the callback stored by setClick. The chip style depends only on
 * the type field, so changing a chip's look means changing its type and binding it again.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ChooseBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class SXThreeAdapter extends BaseRecyclerAdapter<ChooseBean> {
    click click;

    public void setClick(click click) {
        this.click = click;
    }

    public SXThreeAdapter(Context context, List<ChooseBean> data) {
        super(context, data, R.layout.item_sx);
    }

    @Override
    public void convert(BaseViewHolder holder, ChooseBean item) {
        holder.setText(R.id.tv,item.getName());
        RelativeLayout rl=(RelativeLayout) holder.itemView.findViewById(R.id.rl);
        TextView tv=(TextView) holder.itemView.findViewById(R.id.tv);
        // A type of 1 gives the outlined background with dark text. Every other value gives the
        // black filled background with white text.
        if(item.getType()==1){
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.btn_kong_black_1));
            tv.setTextColor(mContext.getResources().getColor(R.color.black111));
        }else {
            rl.setBackground(mContext.getResources().getDrawable(R.drawable.bg_btn_black));
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed on is holder.getTag(). Because the click field is used
                // unchecked, setClick has to be called before any tap.
                click.click(holder.getTag());
            }
        });
    }
    public interface click{
        void click(int position);
    }
}
