/*
 * Two-row adapter for the classify brand page. Once a ClazzifybrandListBean is set, row 0 shows
 * the advertisement cover and row 1 holds a nested RecyclerView listing every brand category
 * through BrandItemAdapter. Tapping the cover sends a logged-out user to login; otherwise it opens
 * goods detail, brand introduce or an app page, depending on the advertisement type. Before the
 * bean is set, the adapter reports no rows.
 */
package com.lc.huozhishop.ui.classify;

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
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.ui.brand.BrandIntroduceActivity;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.utils.GlideUtils;
import com.lc.huozhishop.utils.UserUtils;

public class BrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * View type codes: getItemViewType returns top for position 0 and second for every other
     * position.
     */
    private int top = 0;
    private int second = 1;
    private ClazzifybrandListBean clazzifybrandListBean;

    public BrandAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole data set and redraws; setting a non-null bean makes getItemCount go from
     * 0 to 2.
     */
    public void setClazzifybrandListBean(ClazzifybrandListBean clazzifybrandListBean) {
        this.clazzifybrandListBean = clazzifybrandListBean;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The view type is passed back through getItemViewType, which maps 0 to top and any other
        // value to second. So type 0 inflates TopVh and type 1 inflates SecondVh.
        int itemViewType = getItemViewType(type);
        if (itemViewType == top) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_brand_top, viewGroup, false);
            return new TopVh(inflate);
        }

        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_classify_brand_second, viewGroup, false);
        return new SecondVh(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == top) {
            final TopVh topVh = (TopVh) viewHolder;
            // Expects page and advertise to be present once a bean has been set.
            GlideUtils.setUpDefaultImage(topVh.iv, clazzifybrandListBean.page.advertise.coverImg);
            topVh.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserUtils.getInstance().isLogin()) {
                        AppManager.get().startActivity(new Intent(context, LoginActivity.class));
                        return;
                    }
                    // The advertisement is read from the field at click time, not captured at bind
                    // time.
                    ClazzifybrandListBean.PageBean.AdvertiseBean data = clazzifybrandListBean.page.advertise;

                    int advertiseType = data.type;
                    // Each branch uses data.url as its payload, either an id or a page number; any
                    // type other than 1, 2 or 3 does nothing on tap.
                    if (advertiseType == 3) { // 1品牌 2页面跳转 3商品详情 详情传id
                        AppManager.get().startActivity(new Intent(context, GoodsDeatilActivity.class)
                                .putExtra("id", data.url));
                    } else if (advertiseType == 1) {
                        Intent intent = new Intent(context, BrandIntroduceActivity.class);
                        intent.putExtra("brand_id", data.url);
                        intent.putExtra("brand_name", "品牌商城");
                        AppManager.get().startActivity(intent);
                    } else if (advertiseType == 2) {
                        // data.url must be a decimal integer here; Integer.valueOf throws
                        // NumberFormatException otherwise.
                        AppManager.get().startActivityPage(context, Integer.valueOf(data.url));
                    }
                }
            });
            return;

        } else {
            ((SecondVh) viewHolder).rv.setLayoutManager(new LinearLayoutManager(context));
            // A new layout manager and BrandItemAdapter over the full classifyBrand list are
            // created on every bind of row 1.
            BrandItemAdapter brandItemAdapter = new BrandItemAdapter(context, clazzifybrandListBean.page.classifyBrand);
            ((SecondVh) viewHolder).rv.setAdapter(brandItemAdapter);
            return;

        }
    }

    @Override
    public int getItemCount() {
        if (clazzifybrandListBean == null) {
            return 0;
        }
        // Exactly the advertisement row and the category row once data exists.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return top;
        } else {
            return second;
        }
    }

    class TopVh extends RecyclerView.ViewHolder {

        private final ImageView iv;

        public TopVh(View itemView) {
            super(itemView);

            iv = itemView.findViewById(R.id.iv);


        }
    }


    class SecondVh extends RecyclerView.ViewHolder {


        private final RecyclerView rv;

        public SecondVh(View itemView) {
            super(itemView);

            rv = itemView.findViewById(R.id.rcv_shops);
        }
    }
}
