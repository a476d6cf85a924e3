/*
 * Lists brand categories, one row per category. Each row shows the category name above a
 * three-column grid of that category's brands, drawn by BrandItemItemAdapter. BrandAdapter builds
 * this adapter over the whole classifyBrand list.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.widget.GridSpacingItemDecoration;
import com.lc.huozhishop.widget.PingFangBoldTextView;

import java.util.List;

public class BrandItemAdapter extends RecyclerView.Adapter<BrandItemAdapter.MyVh> {
    private Context context;
    /**
     * Kept by reference, so rows read the caller's list as it is at bind time.
     */
    private List<ClazzifybrandListBean.PageBean.ClassifyBrandBean> list;

    public BrandItemAdapter(Context context, List<ClazzifybrandListBean.PageBean.ClassifyBrandBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_brand_second_item, viewGroup, false);
        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int position) {
        myVh.tv.setText(list.get(position).name);


        // A fresh layout manager and child adapter are set on every bind, so a recycled holder
        // always shows the grid for its current position.
        myVh.rv.setLayoutManager(new GridLayoutManager(context, 3));
        // recycled holders already carry the spacing decoration
        if (myVh.rv.getItemDecorationCount() == 0) {
            // The span count of 3 matches the GridLayoutManager above.
            myVh.rv.addItemDecoration(new GridSpacingItemDecoration(3,20,false));
        }
        BrandItemItemAdapter brandItemItemAdapter = new BrandItemItemAdapter(context, list.get(position).brandList);
        myVh.rv.setAdapter(brandItemItemAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class MyVh extends RecyclerView.ViewHolder {

        private final PingFangBoldTextView tv;
        private final RecyclerView rv;

        public MyVh(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.title);
            rv = itemView.findViewById(R.id.rcv_goods);
        }
    }
}
