/*
 * Shows goods grouped by delivery time. Each outer row displays its group's deliveryTime as a
 * title and hosts a nested RecyclerView. That nested list shows the group's goodsDtoList through
 * NewGoodsItemAdapter with the item_arrival_child layout. setList keeps the caller's list without
 * notifying, so the caller refreshes afterwards.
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
import com.lc.huozhishop.bean.LastgoodsgetlistBean;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsAdapter extends RecyclerView.Adapter<NewGoodsAdapter.MyVh> {

    private Context context;
    /**
     * Groups in display order, with one outer row per element.
     */
    private List<LastgoodsgetlistBean> list;

    public NewGoodsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<LastgoodsgetlistBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_layout_newgoods, parent,false);
        return new MyVh(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, int position) {

        holder.tv_title.setText(list.get(position).deliveryTime);

        // A new layout manager and child adapter are built on every bind. A recycled row therefore
        // drops its previous group's adapter and shows only the current group's goods.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        NewGoodsItemAdapter adapter = new NewGoodsItemAdapter(context, R.layout.item_arrival_child);
        adapter.setList(list.get(position).goodsDtoList);
        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder{

        private final PingFangScMediumTextView tv_title;
        private final RecyclerView recyclerView;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
        }
    }
}
