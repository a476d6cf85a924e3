/*
 * Fills one category's three-column grid with sub-categories, each cell showing a name and an icon
 * loaded through GlideUtils. The list comes from MyRightAdapter at construction and is never
 * replaced, so a new instance is made for each parent row. Tapping a cell opens
 * ClassifyGoodsListActivity with the sub-category's name as "title" and its id as "id".
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.utils.GlideUtils;

import java.util.List;

public class MyRightItemAdapter extends RecyclerView.Adapter<MyRightItemAdapter.MyAdapterVh> {

    private Context context;
    private List<ClazzListBean.PageBean.ClassifyListBeanX.ClassifyListBean> list;


    public MyRightItemAdapter(Context context, List<ClazzListBean.PageBean.ClassifyListBeanX.ClassifyListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyAdapterVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_right1_item, viewGroup, false);
        return new MyAdapterVh(view);
    }

    @Override
    public void onBindViewHolder(MyAdapterVh myAdapterVh, int i) {
        myAdapterVh.tv.setText(list.get(i).classifyName);
        GlideUtils.setUpDefaultImage(myAdapterVh.iv,list.get(i).classifyIcon);
        // The listener reads list.get(i) when the cell is tapped, using the position captured at
        // bind time; this adapter's list reference is never reassigned.
        myAdapterVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ClassifyGoodsListActivity.class);
                intent.putExtra("title", list.get(i).classifyName);
                intent.putExtra("id", list.get(i).id);
                // Unlike the brand adapter, this starts the activity through the adapter's own
                // context and performs no login check.
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null classifyList from the parent row gives an empty grid instead of an exception.
        return list == null ? 0 : list.size();
    }

    class MyAdapterVh extends RecyclerView.ViewHolder {

        private final TextView tv;
        private final ImageView iv;

        public MyAdapterVh(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.title);
            iv = itemView.findViewById(R.id.iv);
        }
    }
}
