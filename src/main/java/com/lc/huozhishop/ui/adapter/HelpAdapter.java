/*
 * Shows help categories, each as a title above a nested two-column grid of its questions rendered
 * by HelpItemAdapter.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.KefuBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;

import java.util.List;

public class HelpAdapter extends BaseRecyclerAdapter<KefuBean.OrderQuestionListBean> {

    public HelpAdapter(Context context, List<KefuBean.OrderQuestionListBean> data) {
        super(context, data, R.layout.item_help_context);
    }

    @Override
    public void convert(BaseViewHolder holder, KefuBean.OrderQuestionListBean item) {
        holder.setText(R.id.tv_help_title,item.title);

        // A new inner adapter and grid manager are attached on every bind, so a recycled row
        // always shows the current category's questionList.
        HelpItemAdapter adapterTop=new HelpItemAdapter(mContext,item.questionList);
        RecyclerView rvHelp = (RecyclerView) holder.getView(R.id.rv_wl);
        rvHelp.setLayoutManager(new GridLayoutManager(mContext,2));
        rvHelp.setAdapter(adapterTop);
    }
}
