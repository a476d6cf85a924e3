/*
 * Fills one category's brand grid. Each cell shows a brand name and its classify image. Tapping
 * the image opens BrandIntroduceActivity with that brand's id and name, or LoginActivity when no
 * user is logged in.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

import java.util.List;

public class BrandItemItemAdapter extends RecyclerView.Adapter<BrandItemItemAdapter.MyVh> {
    private Context context;
    /**
     * BrandItemAdapter passes in one category's brandList; getItemCount treats null as empty.
     */
    private List<ClazzifybrandListBean.PageBean.ClassifyBrandBean.BrandListBean> list;

    public BrandItemItemAdapter(Context context, List<ClazzifybrandListBean.PageBean.ClassifyBrandBean.BrandListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_brand_second_item_item, viewGroup, false);
        return new MyVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int position) {
        myVh.tv.setText(list.get(position).brandName);

        GlideUtils.setUpDefaultImage(myVh.rv, list.get(position).classifyImg);

        // Each bind replaces the previous listener. The new listener captures this bind's position
        // and reads the list entry at click time.
        myVh.rv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked on each tap, so a user who logs in later reaches the brand page
                // without a rebind.
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(context, BrandIntroduceActivity.class);
                // The id becomes a String by concatenation, so an id of 12 gives "12". This
                // matches the String brand_id sent by the other brand entry points.
                intent.putExtra("brand_id", list.get(position).id + "");
                intent.putExtra("brand_name", list.get(position).brandName);
                AppManager.get().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public class MyVh extends RecyclerView.ViewHolder {

        private final PingFangScRegularTextView tv;
        /**
         * The cell's ImageView (id iv), used both as the image target and as the click target.
         */
        private final ImageView rv;

        public MyVh(View itemView) {
            super(itemView);

            tv = itemView.findViewById(R.id.title);
            rv = itemView.findViewById(R.id.iv);
        }
    }
}
