/*
 * Shows a brand's introduction as a vertical list of images, one per entry the presenter returns.
 * getInstance stores the brand id in the arguments, and initEvent reads it back and asks the
 * presenter, which answers through onGetBrandIntroduce. Each row loads its image through Glide
 * into a custom target kept in the view's tag. It then resizes the view to the screen width while
 * keeping the image's aspect ratio.
 */
package com.lc.huozhishop.ui.brand;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.utils.DeviceUtils;

import java.util.List;

public class BrandIntroduceFragment extends BaseMvpFragment<BrandView, BrandPresenter> implements BrandView {

    @BindView(R.id.rv_brand_introduce)
    RecyclerView brandRv;

    /**
     * The id is stored with putSerializable and read back with getString; both work because the
     * value is a String.
     */
    public static BrandIntroduceFragment getInstance(String id) {
        Bundle args = new Bundle();
        args.putSerializable("brand_id", id);
        BrandIntroduceFragment fragment = new BrandIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BrandPresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_brand_introduce;
    }


    @Override
    protected void initEvent() {
        Bundle arguments = getArguments();
        // Without arguments no request is made and the list stays empty.
        if (arguments == null) {
            return;
        }
        String id = arguments.getString("brand_id");
        getPresenter().getBrandIntroduce(id);
    }

    /**
     * The shared BrandView interface requires this callback and onGetBrandMall; only
     * onGetBrandIntroduce is used here.
     */
    @Override
    public void onGetBrandList(ClazzifybrandListBean result) {

    }

    @Override
    public void onGetBrandMall(BrandMallResult result) {

    }

    @Override
    public void onGetBrandIntroduce(BrandIntroduceResult result) {
        brandRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Installs a new layout manager and adapter on every call, replacing the previous list.
        brandRv.setAdapter(new IntroduceAdapter(result.data));
    }

    private static class IntroduceAdapter extends BaseQuickAdapter<BrandIntroduceResult.BrandIntroduceEntity, BaseViewHolder> {

        public IntroduceAdapter(List<BrandIntroduceResult.BrandIntroduceEntity> data) {
            super(R.layout.item_brand_introduce, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandIntroduceResult.BrandIntroduceEntity item) {
            ImageView iv = helper.getView(R.id.iv_brand_introduce);
            // Rows are recycled, so a pending load for an earlier item may still target this view;
            // clearing it keeps an old image from landing on the new row.
            Object previous = iv.getTag();
            if (previous instanceof SimpleTarget) {
                Glide.with(mContext).clear((SimpleTarget<?>) previous);
            }
            // Blanks the view until the new image arrives.
            iv.setImageDrawable(null);
            iv.setTag(Glide.with(mContext)
                    .load(item.goodsImg)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            iv.setImageDrawable(resource);
                            // scale the image to the full screen width, keeping its aspect ratio
                            float width = DeviceUtils.getScreenWidth();
                            // For example, on a 1080 px wide screen, an image with minimum width
                            // 540 and minimum height 800 gives scale 2.0, so the view becomes
                            // 1080x1600; afterWidth always equals the screen width, up to float
                            // rounding.
                            float scale = width / resource.getMinimumWidth();
                            int afterWidth = (int) (resource.getMinimumWidth() * scale);
                            int afterHeight = (int) (resource.getMinimumHeight() * scale);
                            ViewGroup.LayoutParams lp = iv.getLayoutParams();
                            lp.width = afterWidth;
                            lp.height = afterHeight;
                            iv.setLayoutParams(lp);
                        }
                    }));

        }
    }
}
