/*
 * Shows a brand's mall page: a header banner, a vertical recommended list, a middle banner and a
 * two-column grid of series goods. getInstance puts the brand id in the arguments, initEvent
 * passes it to the presenter, and onGetBrandMall fills all four views from one BrandMallResult.
 * The two adapters bind the same goods type with different rules for labels and descriptions. Both
 * format prices to two decimals, strike through the official price, and open the goods detail
 * screen on a tap.
 */
package com.lc.huozhishop.ui.brand;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.ui.recyclerview.GridItemDecoration;
import com.lc.huozhishop.ui.shopping.GoodsDeatilActivity;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

import java.text.DecimalFormat;
import java.util.List;

public class BrandMallFragment extends BaseMvpFragment<BrandView, BrandPresenter> implements BrandView {
    @BindView(R.id.iv_banner_header)
    AppCompatImageView adHeaderIv;
    @BindView(R.id.rv_brand_recommend)
    RecyclerView recommendRv;
    @BindView(R.id.iv_banner_middle)
    AppCompatImageView adMiddleIv;
    @BindView(R.id.rv_brand_series)
    RecyclerView brandRv;

    /**
     * As in the introduce fragment, the id goes in with putSerializable and comes back out with
     * getString.
     */
    public static BrandMallFragment getInstance(String id) {
        Bundle args = new Bundle();
        args.putSerializable("brand_id", id);
        BrandMallFragment fragment = new BrandMallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BrandPresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_brand_mall;
    }

    @Override
    protected void initEvent() {
        Bundle arguments = getArguments();
        // Without arguments no request is made and all four views keep their layout defaults.
        if (arguments == null) {
            return;
        }
        String id = arguments.getString("brand_id");
        getPresenter().getBrandMall(id);
    }

    @Override
    public void onGetBrandList(ClazzifybrandListBean result) {

    }

    @Override
    public void onGetBrandMall(BrandMallResult result) {
        // Expects data and data.ad to be present; both banners read from ad.
        Glide.with(this).load(result.data.ad.firstImage).into(adHeaderIv);

        recommendRv.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendRv.setAdapter(new RecommendAdapter(result.data.recommendSeries));

        Glide.with(this).load(result.data.ad.secondImage).into(adMiddleIv);

        brandRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Two columns with 15dp spacing; the decoration is added again on every call to this
        // method.
        brandRv.addItemDecoration(new GridItemDecoration(
                2,
                getResources().getDimensionPixelSize(R.dimen.dp_15),
                true));
        brandRv.setAdapter(new BrandAdapter(result.data.brandSeries));
    }

    @Override
    public void onGetBrandIntroduce(BrandIntroduceResult result) {

    }

    /**
     * Grid cell for series goods, where the whole cell is clickable.
     */
    private static class BrandAdapter extends BaseQuickAdapter<BrandMallResult.BrandGoodsEntity, BaseViewHolder> {

        public BrandAdapter(List<BrandMallResult.BrandGoodsEntity> data) {
            super(R.layout.item_brand_series, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandMallResult.BrandGoodsEntity item) {
            Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods_cover));
            helper.setText(R.id.tv_goods_name, item.goodsName);
            List<String> activityLabelList = item.activityLabelList;
            // A tag shows only when the list has a first entry that is not empty. For example, a
            // list holding one empty string hides the tag here, while RecommendAdapter would show
            // it blank.
            if (activityLabelList == null || activityLabelList.isEmpty() || activityLabelList.get(0).isEmpty()){
                helper.setVisible(R.id.tv_tag_goods,false);
            }else {
                helper.setVisible(R.id.tv_tag_goods,true);
                helper.setText(R.id.tv_tag_goods, item.activityLabelList.get(0));
            }
            // goodsLabelList feeds tv_tag_activity and activityLabelList feeds tv_tag_goods, the
            // same pairing as in RecommendAdapter.
            if (item.goodsLabelList == null || item.goodsLabelList.isEmpty() || item.goodsLabelList.get(0).isEmpty()){
                helper.setVisible(R.id.tv_tag_activity,false);
            }else {
                helper.setVisible(R.id.tv_tag_activity,true);
                helper.setText(R.id.tv_tag_activity, item.goodsLabelList.get(0));
            }
            helper.setText(R.id.tv_goods_score, item.goodsScore);
            PingFangScMediumTextView tv_original_price = helper.itemView.findViewById(R.id.tv_original_price);
            // Both prices use the pattern "0.00", so 99.5 becomes "99.50" and 12 becomes "12.00";
            // the two are then compared as text.
            String truePriceText = new DecimalFormat("0.00").format(item.truePrice);
            String officialPriceText = new DecimalFormat("0.00").format(item.offcialPrice);
            helper.setText(R.id.tv_true_price, "\uffe5" + truePriceText);
            tv_original_price.setText("\uffe5" + officialPriceText);
            // setFlags replaces the paint's whole flag set with strike-through alone.
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // INVISIBLE keeps the row's space. Because the comparison happens after formatting, 10
            // and 10.001 both give "10.00" and the original price is hidden.
            tv_original_price.setVisibility(truePriceText.equals(officialPriceText) ? View.INVISIBLE : View.VISIBLE);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes goodsId as the "id" extra and starts the activity through AppManager
                    // instead of mContext.
                    AppManager.get().startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id", item.goodsId));
                }
            });
        }
    }

    /**
     * Vertical row for recommended goods, where only the buy-now button opens the detail screen.
     */
    private static class RecommendAdapter extends BaseQuickAdapter<BrandMallResult.BrandGoodsEntity, BaseViewHolder> {

        public RecommendAdapter(List<BrandMallResult.BrandGoodsEntity> data) {
            super(R.layout.item_brand_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandMallResult.BrandGoodsEntity item) {
            Glide.with(mContext).load(item.goodsImg).into((ImageView) helper.getView(R.id.iv_goods_cover));
            helper.setText(R.id.tv_goods_name, item.goodsName);
            // Hides the description only when it is non-null and empty; a null description keeps
            // the view visible and passes null to setText.
            if (item.goodsDesc!= null&&item.goodsDesc.isEmpty()){
                helper.setVisible(R.id.tv_goods_introduce,false);
            }else {
                helper.setVisible(R.id.tv_goods_introduce,true);
                helper.setText(R.id.tv_goods_introduce, item.goodsDesc);
            }

            // Shows the first label whenever the list is non-empty, even if that entry is an empty
            // string.
            if (item.activityLabelList != null && item.activityLabelList.size() > 0) {
                helper.setVisible(R.id.tv_tag_goods, true);
                helper.setText(R.id.tv_tag_goods, item.activityLabelList.get(0));
            } else {
                helper.setVisible(R.id.tv_tag_goods, false);
            }

            if (item.goodsLabelList != null && item.goodsLabelList.size() > 0) {
                helper.setVisible(R.id.tv_tag_activity, true);
                helper.setText(R.id.tv_tag_activity, item.goodsLabelList.get(0));
            } else {
                helper.setVisible(R.id.tv_tag_activity, false);
            }

            String truePriceText = new DecimalFormat("0.00").format(item.truePrice);
            String officialPriceText = new DecimalFormat("0.00").format(item.offcialPrice);

            // goodsScore is set as given, with no formatting.
            helper.setText(R.id.tv_goods_score, item.goodsScore);

            PingFangScMediumTextView tv_original_price = helper.itemView.findViewById(R.id.tv_original_price);
            tv_original_price.setText("\uffe5" + officialPriceText);
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_true_price, "\uffe5" + truePriceText);
            // Same rule as BrandAdapter: the struck-through price is INVISIBLE when both formatted
            // strings match.
            tv_original_price.setVisibility(truePriceText.equals(officialPriceText) ? View.INVISIBLE : View.VISIBLE);
            helper.getView(R.id.btn_buy_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppManager.get().startActivity(new Intent(mContext, GoodsDeatilActivity.class).putExtra("id", item.goodsId));
                }
            });
        }
    }
}
