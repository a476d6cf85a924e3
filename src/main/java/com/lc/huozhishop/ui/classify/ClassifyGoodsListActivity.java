/*
 * Shows a paged goods list for the "id" extra of the launching Intent, titled by its "title"
 * extra, inside a SmartRefreshLayout. Page 1 is requested at start. Pull-to-refresh resets page to
 * 1 and reloads, and load-more increments page and requests the next 20 records. Each response
 * either replaces the adapter data (page 1) or appends to it (later pages), then ends the matching
 * refresh or load-more indicator. MyAdapter renders each record with prices at two decimals and
 * opens GoodsDeatilActivity with the record id on tap.
 */
package com.lc.huozhishop.ui.classify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.lc.huozhishop.R;
import com.lc.huozhishop.api.ResponseSubscriber;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.ClazzGoodsBean;
import com.lc.huozhishop.ui.recyclerview.BaseRecyclerAdapter;
import com.lc.huozhishop.ui.recyclerview.BaseViewHolder;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.List;

public class ClassifyGoodsListActivity extends BaseMvpAct<MvpView, ClazzPresenter> implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rcv_goods)
    RecyclerView rcvGoods;
    private MyAdapter myAdapter;

    /**
     * Passed unchanged as the discountId argument of getclazzgoodslist.
     */
    private String id;

    /**
     * One-based page number shared by all three requests; onRefresh resets it and onLoadMore
     * advances it before requesting.
     */
    private int page = 1;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify_goods_list;
    }

    @Override
    protected void initEvent() {

        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        getTitleView().setTitle(title);

        rcvGoods.setLayoutManager(new LinearLayoutManager(ClassifyGoodsListActivity.this));
        sm.setOnRefreshListener(this);
        sm.setOnLoadMoreListener(this);
        // More pages load only when the user pulls up, not automatically at the end of the list.
        sm.setEnableAutoLoadMore(false);
        // Starts with null data; the first non-empty response fills it through setData.
        myAdapter = new MyAdapter(ClassifyGoodsListActivity.this, null);
        rcvGoods.setAdapter(myAdapter);

        getPresenter()
                .getclazzgoodslist(id, page, 20)
                .subscribe(new ResponseSubscriber<ClazzGoodsBean>() {
                    @Override
                    public void onSuccess(ClazzGoodsBean results) {
                        // An absent page or an empty records list leaves the data as it is and
                        // only stops the loading indicator.
                        if (results.page == null || results.page.records.size() == 0) {
                            sm.finishLoadMore();
                        } else {
                            // page is read when the response arrives: above 1 the records are
                            // appended, at 1 they replace the list and the refresh ends.
                            if (page > 1) {
                                myAdapter.addData(results.page.records);
                                sm.finishLoadMore();
                            } else {
                                myAdapter.setData(results.page.records);
                                sm.finishRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public ClazzPresenter createPresenter() {
        return new ClazzPresenter();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {


        // Advanced before the request, so the first pull-up fetches page 2; three pull-ups without
        // a refresh leave page at 4.
        page++;

        getPresenter()
                .getclazzgoodslist(id, page, 20)
                .subscribe(new ResponseSubscriber<ClazzGoodsBean>() {
                    @Override
                    public void onSuccess(ClazzGoodsBean results) {
                        if (results.page == null || results.page.records.size() == 0) {
                            sm.finishLoadMore();
                        } else {
                            if (page > 1) {
                                myAdapter.addData(results.page.records);
                                sm.finishLoadMore();
                            } else {
                                myAdapter.setData(results.page.records);
                                sm.finishRefresh();
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so the response takes the setData branch and drops any appended
        // pages.
        page = 1;
        getPresenter()
                .getclazzgoodslist(id, page, 20)
                .subscribe(new ResponseSubscriber<ClazzGoodsBean>() {
                    @Override
                    public void onSuccess(ClazzGoodsBean results) {
                        if (results.page == null || results.page.records.size() == 0) {
                            // Here an empty response ends the refresh indicator, where the other
                            // two handlers end load-more.
                            sm.finishRefresh();
                        } else {
                            if (page > 1) {
                                myAdapter.addData(results.page.records);
                                sm.finishLoadMore();
                            } else {
                                myAdapter.setData(results.page.records);
                                sm.finishRefresh();
                            }
                        }

                    }
                });
    }


    /**
     * Renders one RecordsBean per row with item_layout_classify_goods_list; rows are set or
     * extended through BaseRecyclerAdapter's setData and addData.
     */
    class MyAdapter extends BaseRecyclerAdapter<ClazzGoodsBean.PageBean.RecordsBean> {

        public MyAdapter(Context context, List<ClazzGoodsBean.PageBean.RecordsBean> data) {
            super(context, data, R.layout.item_layout_classify_goods_list);
        }

        @Override
        public void convert(BaseViewHolder holder, final ClazzGoodsBean.PageBean.RecordsBean item) {

            holder.setImageByGlide(mContext, R.id.iv_child_cover, item.goodsImg);
            holder.setText(R.id.tv_child_name, item.goodsName);
            // Pattern 0.00 always prints two decimals, so 12.5 becomes "12.50" and shows as
            // ¥12.50.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            String format = decimalFormat.format(item.truePrice);
            holder.setText(R.id.tv_goodsprice, "¥" + format);
            holder.setText(R.id.tv_num, item.goodsScore);

            String format1 = decimalFormat.format(item.offcialPrice);

            PingFangScRegularTextView tvGoodsyuanprice = holder.itemView.findViewById(R.id.tv_goodsyuanprice);
            tvGoodsyuanprice.setText("¥" + format1);
            // Draws the original price with a line through it.
            tvGoodsyuanprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


            PingFangScMediumTextView tvXinpin = holder.itemView.findViewById(R.id.tv_xinpin);
            PingFangScMediumTextView tvTizhongguanli = holder.itemView.findViewById(R.id.tv_tizhongguanli);

            // Each label view shows only the first entry of its list and is hidden when the list
            // is empty; both branches set visibility because row views are reused.
            if (item.activityLabel.size() < 1) {
                tvXinpin.setVisibility(View.GONE);
            } else {
                tvXinpin.setVisibility(View.VISIBLE);
                tvXinpin.setText(item.activityLabel.get(0).labelName);
            }

            if (item.goodsLabel.size() < 1) {
                tvTizhongguanli.setVisibility(View.GONE);
            } else {
                tvTizhongguanli.setVisibility(View.VISIBLE);
                tvTizhongguanli.setText(item.goodsLabel.get(0).labelName);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id goes in the "id" string extra, the same key the banner in
                    // ClassifyFragment1 uses to open GoodsDeatilActivity.
                    mContext.startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id", item.id + ""));
                }
            });

        }


    }


    /**
     * Holds the six row views, looked up by the same ids MyAdapter reads from the item layout.
     */
    class MyVh extends RecyclerView.ViewHolder {
        ImageView ivShop;
        PingFangScMediumTextView tvGoodsname;
        PingFangScMediumTextView tvXinpin;
        PingFangScMediumTextView tvTizhongguanli;
        PingFangBoldTextView tvGoodsprice;
        PingFangScRegularTextView tvGoodsyuanprice;

        public MyVh(View itemView) {
            super(itemView);
            ivShop = itemView.findViewById(R.id.iv_child_cover);
            tvGoodsname = itemView.findViewById(R.id.tv_child_name);
            tvXinpin = itemView.findViewById(R.id.tv_xinpin);
            tvTizhongguanli = itemView.findViewById(R.id.tv_tizhongguanli);
            tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tvGoodsyuanprice = itemView.findViewById(R.id.tv_goodsyuanprice);


        }
    }
}
