/*
 * Renders the home page's brand sections. Each row shows a brand background and logo and hosts a
 * horizontal nested RecyclerView, filled by a fresh HomeBrandChildAdapter with that brand's goods.
 * Tapping the background sends a logged-out user to LoginActivity and otherwise opens
 * BrandIntroduceActivity for that brand.
 */
package com.lc.huozhishop.ui.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.bean.HomeEntity;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBrandParentAdapter extends RecyclerView.Adapter<HomeBrandParentAdapter.MyVh> {

    private Context context;
    private List<HomeEntity.DataBean.SelectionDtoListBean> list;

    public HomeBrandParentAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row; passing null leaves zero rows.
     */
    public void setList(List<HomeEntity.DataBean.SelectionDtoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_home_brand_parent, viewGroup, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh myVh, int i) {

        GlideUtils.setUpDefaultImage(myVh.iv_bg, list.get(i).brandImg);
        GlideUtils.setUpDefaultImage(myVh.iv_loge, list.get(i).brandlogo);

        // A new layout manager and child adapter are created on every bind, so a recycled holder
        // never keeps showing the goods of the brand it held before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        myVh.recyclerView.setLayoutManager(linearLayoutManager);
        HomeBrandChildAdapter homeBrandChildAdapter = new HomeBrandChildAdapter(context);
        // setList comes before setAdapter because the child adapter's setList does not notify, so
        // the data must be in place when the nested RecyclerView first asks for it.
        homeBrandChildAdapter.setList(list.get(i).selectBrandGoodsDtoList);
        myVh.recyclerView.setAdapter(homeBrandChildAdapter);
        myVh.iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login gate: without a logged-in user the brand page is not opened; the login
                // screen starts instead and the click ends there.
                if (!UserUtils.getInstance().isLogin()) {
                    AppManager.get().startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(context, BrandIntroduceActivity.class);
                // The brand id is sent as a String under "brand_id", read from the list by the
                // bound position at click time, and a fixed title goes under "brand_name".
                intent.putExtra("brand_id", String.valueOf(list.get(i).id));
                intent.putExtra("brand_name", "品牌商城");
                AppManager.get().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        private final ImageView iv_loge;
        private final ImageView iv_bg;
        private final RecyclerView recyclerView;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            iv_loge = itemView.findViewById(R.id.iv_loge);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        }
    }
}
