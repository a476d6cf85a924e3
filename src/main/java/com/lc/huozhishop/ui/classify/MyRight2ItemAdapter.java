/*
 * Shows a list of brands in a RecyclerView, each row a brand name and a logo loaded through
 * GlideUtils. setList replaces the backing list and calls notifyDataSetChanged so that rows are
 * rebound. The constructor starts with an empty list, so getItemCount returns 0 before any data
 * arrives. Tapping a row sends a logged-out user to LoginActivity; otherwise it opens
 * BrandIntroduceActivity with the brand's id and name as extras.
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
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.ClazzListBean;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class MyRight2ItemAdapter extends RecyclerView.Adapter<MyRight2ItemAdapter.MyAdapterVh> {

    private Context context;
    private List<ClazzListBean.PageBean.BrandListBean> list;

    public MyRight2ItemAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given list reference rather than a copy. Passing null is tolerated because
     * getItemCount then returns 0.
     */
    public void setList(List<ClazzListBean.PageBean.BrandListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyAdapterVh onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_right2_item, viewGroup, false);
        return new MyAdapterVh(view);
    }

    @Override
    public void onBindViewHolder(MyAdapterVh myAdapterVh, int i) {
        myAdapterVh.tv.setText(list.get(i).brandName);
        GlideUtils.setUpDefaultImage(myAdapterVh.iv, list.get(i).brandLogo);
        myAdapterVh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The login check runs at tap time, not at bind time, so a user who logs in later
                // reaches the brand page without the row being rebound.
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(context, BrandIntroduceActivity.class);

                // The id is turned into a String by concatenation, so the receiving activity must
                // read brand_id as a String; for example, id 12 is sent as "12".
                intent.putExtra("brand_id", list.get(i).id + "");
                intent.putExtra("brand_name", list.get(i).brandName);
                AppManager.get().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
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
