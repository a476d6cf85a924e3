/*
 * Shows new-goods arrivals grouped by delivery time. Each outer row prints a group's deliveryTime
 * and holds a nested RecyclerView filled by NewGoods2ItemAdapter with that group's goodsDtoList.
 * The list starts empty and is replaced as a whole through setList.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ComegoodsgetlistBean;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class NewGoods2Adapter extends RecyclerView.Adapter<NewGoods2Adapter.MyVh> {
    private Context context;
    private List<ComegoodsgetlistBean>list;

    public NewGoods2Adapter(Context context) {
        this.context=context;
        list=new ArrayList<>();
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must trigger a
     * refresh such as notifyDataSetChanged for rows to update.
     */
    public void setList(List<ComegoodsgetlistBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate=LayoutInflater.from(context).inflate(R.layout.item_layout_newgoods,viewGroup,false);



        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int i) {
        myVh.tv_title.setText(list.get(i).deliveryTime);

        // A new layout manager and inner adapter are set on every bind, so a recycled row shows
        // the current group's goods rather than the previous one's.
        myVh.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NewGoods2ItemAdapter newGoodsItemAdapter = new NewGoods2ItemAdapter(context, R.layout.item_arrival_child);
        newGoodsItemAdapter.setList(list.get(i).goodsDtoList);
        myVh.recyclerView.setAdapter( newGoodsItemAdapter);

    }

    /**
     * Finds the title and nested list views once per inflated row, so binding reuses them without
     * further lookups.
     */
    public class MyVh extends RecyclerView.ViewHolder {
        private final PingFangScMediumTextView tv_title;
        private final RecyclerView recyclerView;
        public MyVh(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            recyclerView=itemView.findViewById(R.id.recyclerView);

        }
    }

    @Override
    public int getItemCount() {
        // One outer row per delivery-time group; an empty list shows nothing.
        return list.size();
    }
}
