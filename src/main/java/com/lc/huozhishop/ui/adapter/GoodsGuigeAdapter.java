/*
 * Builds the goods specification picker: one row per GisListBean, showing its name and a
 * TagFlowLayout of the options in its comma-separated standardItem. Each row's current choice is
 * written back into the bean's selectName, which is the state the caller reads. The registered
 * SelectItemListener is told after every tap so it can read those choices.
 */
package com.lc.huozhishop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.GoodsDeatilDialogBean;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsGuigeAdapter extends RecyclerView.Adapter<GoodsGuigeAdapter.MyVh> {

    /**
     * Replaced as a whole by setList, which may set it to null; getItemCount guards that case.
     */
    private List<GoodsDeatilDialogBean.GisListBean> listBean;
    private Context context;
    private SelectItemListener selectItemListener;

    public GoodsGuigeAdapter(Context context) {
        this.context = context;
        listBean = new ArrayList<>();
    }

    public void setList(List<GoodsDeatilDialogBean.GisListBean> list) {
        listBean = list;
        notifyDataSetChanged();
    }


    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_goodsguige, viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(MyVh myVh, int i) {
        myVh.title.setText(listBean.get(i).standardName);
        // "S,M,L" yields three tags; a string without commas yields one.
        String[] split = listBean.get(i).standardItem.split(",");
        List<String> list = Arrays.asList(split);

        // Each bind resets the choice to the first option, matching the preselected tag 0 below,
        // so rebinding discards an earlier pick.
        listBean.get(i).selectName = list.get(0);
        TagAdapter<String> adapter1 = new TagAdapter<String>(list) {
            private TextView tv;

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // A fresh tag view is inflated for each option; the flow layout is passed for
                // layout parameters but the view is not attached to it.
                tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_popshaixuan_flowlayout_item, myVh.flowlayout, false);
                tv.setText(s);
                return tv;
            }

        };
        myVh.flowlayout.setAdapter(adapter1);
        adapter1.setSelectedList(0);
        myVh.flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Single selection: the tapped index replaces any previous one, so tapping index 2
                // of "S,M,L" stores "L".
                adapter1.setSelectedList(position);
                String selectName = list.get(position);
                listBean.get(i).selectName = selectName;
                // The listener must be set before any tag is tapped, since it is called without a
                // null check.
                selectItemListener.Item();

                // Returning true marks the tap as handled.
                return true;
            }

        });
    }
    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }
    @Override
    public int getItemCount() {
        if (listBean == null) {
            return 0;
        }
        return listBean.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        private final TagFlowLayout flowlayout;
        private final PingFangBoldTextView title;

        public MyVh(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            flowlayout = (TagFlowLayout) itemView.findViewById(R.id.flowlayout);
        }
    }

    public interface SelectItemListener{
        void Item();
    }
}
