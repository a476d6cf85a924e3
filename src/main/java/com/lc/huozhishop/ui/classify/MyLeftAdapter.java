/*
 * Adapter for the left column of ClassifyFragment1. Each row shows a PageBean's classifyName, cut
 * to four characters plus "..." when longer, and the row at the stored position is drawn as
 * selected. A tap does not change the selection here. The row click is forwarded to the
 * ItemOnclickListener, which calls setPosition and notifyDataSetChanged.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.bean.ClazzListBean;

import java.util.ArrayList;
import java.util.List;

public class MyLeftAdapter extends RecyclerView.Adapter<MyLeftAdapter.MyVh> {

    private Context context;
    /**
     * Replaced by the list passed to setList rather than copied into; starts empty so getItemCount
     * is 0 before data arrives.
     */
    private List<ClazzListBean.PageBean> list;

    public MyLeftAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setList(List<ClazzListBean.PageBean> list) {
        this.list = list;
    }

    /**
     * Index of the highlighted row; the default 0 matches the first entry the fragment shows.
     */
    private int position = 0;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public MyVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_left, viewGroup, false);
        return new MyVh(itemView);
    }

    @Override
    public void onBindViewHolder(MyVh myVh, final int i) {

        String title = list.get(i).classifyName;
        if (title != null) {
            // A five-character name keeps its first four characters plus "...", and a name of four
            // or fewer characters is shown whole.
            if (title.length() > 4) {
                myVh.name.setText(title.substring(0, 4) + "...");
            } else {
                myVh.name.setText(list.get(i).classifyName);
            }
        }


        // Both branches set every styled property because row views are recycled.
        if (position == i) {
            myVh.left_view.setVisibility(View.VISIBLE);
            myVh.right_view.setVisibility(View.VISIBLE);
            myVh.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            myVh.name.setTextColor(ContextCompat.getColor(context, R.color.black333));

        } else {
            myVh.left_view.setVisibility(View.GONE);
            myVh.right_view.setVisibility(View.GONE);
            myVh.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.item_bg));
            myVh.name.setTextColor(ContextCompat.getColor(context, R.color.blackBBB));
        }


        myVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the bound index i; the listener must be set before any row is tapped.
                onclickListener.onClick(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 when setList has been given null.
        return list == null ? 0 : list.size();
    }

    private ItemOnclickListener onclickListener;

    public void setOnclickListener(ItemOnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    class MyVh extends RecyclerView.ViewHolder {
        private final TextView name;
        private final View left_view;
        private final ImageView right_view;

        public MyVh(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            left_view = itemView.findViewById(R.id.left_view);
            right_view = itemView.findViewById(R.id.right_view);
        }
    }
}
