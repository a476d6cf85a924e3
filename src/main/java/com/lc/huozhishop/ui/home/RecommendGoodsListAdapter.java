/*
 * Renders recommendation records as cards with a cover image, an HTML-formatted title and a
 * subtitle. setList swaps the list reference without notifying. Tapping a card starts
 * RecommendGoodsActivity with the whole record and a detail URL built from its id.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.RecommendGoodsListBean;
import com.lc.huozhishop.constants.Constants;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendGoodsListAdapter extends RecyclerView.Adapter<RecommendGoodsListAdapter.MyVh> {
    private List<RecommendGoodsListBean.RecordsBean> list;
    private Context context;

    public RecommendGoodsListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<RecommendGoodsListBean.RecordsBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_recmmendgoodsitem
                , viewGroup, false);

        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, final int i) {

        GlideUtils.setUpDefaultImage(myVh.iv, list.get(i).coverImg);
        // Html.fromHtml parses markup in the title so tags render as styling rather than as
        // literal text.
        myVh.title.setText(Html.fromHtml(list.get(i).title));

        myVh.content.setText(list.get(i).secondTitle);
        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecommendGoodsActivity.class);
                // The record is passed under "bean" through a cast to Serializable; if the record
                // type did not implement it, the cast would throw ClassCastException at tap time.
                intent.putExtra("bean", (Serializable) list.get(i));
                // The URL is Constants.HWTJ_INFO with the record id appended as text, so id 42
                // adds "42" to its end.
                intent.putExtra("url", Constants.HWTJ_INFO + list.get(i).id);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        ImageView iv;
        PingFangScMediumTextView title;
        PingFangScRegularTextView content;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content);
        }
    }
}
