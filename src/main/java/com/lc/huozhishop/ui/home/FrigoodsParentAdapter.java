/*
 * Renders one row per brand group, made of the brand image and a nested list of that group's
 * goods. Each bind gives the row's inner RecyclerView a new layout manager and a new
 * FrigoodsChildAdapter that carries the current activity id. setActivityId must therefore be
 * called before rows bind, or goods taps will carry 0.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.FrigoodsListBean;
import com.lc.huozhishop.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class FrigoodsParentAdapter extends RecyclerView.Adapter<FrigoodsParentAdapter.MyVh> {
    private Context context;
    private List<FrigoodsListBean.DataBean> list;
    private int activityId=0;

    public FrigoodsParentAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given reference and does not notify; FrigoodsActivity calls notifyDataSetChanged
     * after calling this.
     */
    public void setList(List<FrigoodsListBean.DataBean> list) {
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_firgoods_parent, viewGroup, false);
        MyVh vh = new MyVh(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyVh myVh, int i) {
        GlideUtils.setUpDefaultImage(myVh.imageView, list.get(i).brandImage);
        // A new layout manager and child adapter on each bind mean a recycled row never keeps the
        // previous group's goods.
        myVh.rcv_goods.setLayoutManager(new LinearLayoutManager(context));
        FrigoodsChildAdapter adapter = new FrigoodsChildAdapter(context, activityId);
        adapter.setList(list.get(i).friGoodsDtoList);
        myVh.rcv_goods.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero groups.
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final RecyclerView rcv_goods;

        public MyVh(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv);
            rcv_goods = itemView.findViewById(R.id.rcv_goods);
        }
    }

    public void setActivityId(int activityFlg) {
        this.activityId = activityFlg;
    }
}
