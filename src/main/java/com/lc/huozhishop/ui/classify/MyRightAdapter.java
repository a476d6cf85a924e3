/*
 * Builds the two-level category panel. Each row shows a category title and a nested three-column
 * grid, whose cells come from that category's classifyList through MyRightItemAdapter. The grid's
 * layout manager and adapter are created again on every bind, so a recycled row keeps no grid
 * state from the category it showed before.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.widget.PingFangBoldTextView;

import java.util.ArrayList;
import java.util.List;

public class MyRightAdapter extends RecyclerView.Adapter<MyRightAdapter.MyVh> {


    private Context context;
    private List<ClazzListBean.PageBean.ClassifyListBeanX> list;

    public MyRightAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Only swaps the reference and sends no change notification, so the caller must notify the
     * adapter afterwards for the new list to appear.
     */
    public void setList(List<ClazzListBean.PageBean.ClassifyListBeanX> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_right1, viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh myVh, int i) {
        myVh.title.setText(list.get(i).classifyName);
        // With a span count of 3, a category with 7 entries is laid out as rows of 3, 3 and 1.
        myVh.rv.setLayoutManager(new GridLayoutManager(context, 3));
        MyRightItemAdapter rightItemAdapter = new MyRightItemAdapter(context, list.get(i).classifyList);
        myVh.rv.setAdapter(rightItemAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyVh extends RecyclerView.ViewHolder {

        private final PingFangBoldTextView title;
        private final RecyclerView rv;

        public MyVh(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            rv = itemView.findViewById(R.id.rcv_goods);
        }
    }
}
