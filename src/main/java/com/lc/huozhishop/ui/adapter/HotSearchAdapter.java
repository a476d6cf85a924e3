/*
 * Lists hot search terms as text rows and reports a tapped row's id and content to a listener set
 * through setHotBean. One field holds that listener for all rows, so it has to be set before any
 * row can be tapped.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.View;

import com.lc.huozhishop.R;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.ui.vp.HotBean;

import java.util.List;

public class HotSearchAdapter extends BaseRecyclerAdapter<HotBean> {
    public interface hotBean{
        void hotBean(String id,String name);
    }
    hotBean hotBean;
    /**
     * After storing the listener it calls notifyDataSetChanged, so visible rows are bound again.
     */
    public void setHotBean(HotSearchAdapter.hotBean clickOnlyToActivity) {
        this.hotBean = clickOnlyToActivity;
        notifyDataSetChanged();
    }
    public HotSearchAdapter(Context context, List<HotBean> list){
        super(context,list,R.layout.item_search_hot);
    }

    @Override
    public void convert(BaseViewHolder holder, final HotBean item) {
        holder.setText(R.id.tv,item.getContent());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id goes to the listener as a String built by concatenation, and the row text
                // goes with it.
                hotBean.hotBean(item.getId()+"",item.getContent());
            }
        });
    }
}
