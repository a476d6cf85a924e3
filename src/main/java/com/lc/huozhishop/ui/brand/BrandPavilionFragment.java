/*
 * One tab of the brand pavilion. getInstance stores a brand category in the arguments,
 * initArguments reads it back into mData, and initEvent lists that category's brands as images in
 * a vertical RecyclerView. Tapping a brand image opens BrandIntroduceActivity with the brand id,
 * or LoginActivity when no user is logged in.
 */
package com.lc.huozhishop.ui.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.AppManager;
import com.lc.huozhishop.base.BaseFragment;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.ui.login.LoginActivity;
import com.lc.huozhishop.utils.UserUtils;

import java.util.List;

public class BrandPavilionFragment extends BaseFragment {

    @BindView(R.id.rv_brand_pavilion)
    RecyclerView brandRv;

    /**
     * Set by initArguments; initEvent dereferences it, so it must be assigned before initEvent
     * runs.
     */
    private ClazzifybrandListBean.PageBean.ClassifyBrandBean mData;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_brand_pavilion;
    }

    public static BrandPavilionFragment getInstance(ClazzifybrandListBean.PageBean.ClassifyBrandBean data) {
        Bundle args = new Bundle();
        // Stored as a Serializable under brand_type, so the category travels with the fragment's
        // arguments; initArguments reads the same key.
        args.putSerializable("brand_type", data);
        BrandPavilionFragment fragment = new BrandPavilionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initArguments() {
        super.initArguments();
        Bundle arguments = getArguments();
        // Without arguments, mData stays null.
        if (arguments == null) {
            return;
        }
        mData = (ClazzifybrandListBean.PageBean.ClassifyBrandBean) arguments.getSerializable("brand_type");
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        brandRv.setLayoutManager(new LinearLayoutManager(getContext()));
        final BrandPavilionAdapter adapter = new BrandPavilionAdapter(mData.brandList);
        // Child clicks come only from the image registered in convert. position indexes
        // mData.brandList, the same list the adapter shows.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (!UserUtils.getInstance().isLogin()) {
                AppManager.get().startActivity(new Intent(getActivity(), LoginActivity.class));
                return;
            }
            Intent intent = new Intent(getContext(), BrandIntroduceActivity.class);
            // The numeric brand id is sent as a String under brand_id.
            intent.putExtra("brand_id", String.valueOf(mData.brandList.get(position).id));
            AppManager.get().startActivity(intent);
        });
        brandRv.setAdapter(adapter);
    }

    /**
     * 品牌馆品牌列表适配器
     */
    private static class BrandPavilionAdapter extends BaseQuickAdapter<ClazzifybrandListBean.PageBean.ClassifyBrandBean.BrandListBean, BaseViewHolder> {

        public BrandPavilionAdapter(List<ClazzifybrandListBean.PageBean.ClassifyBrandBean.BrandListBean> data) {
            super(R.layout.item_brand_pavilion, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ClazzifybrandListBean.PageBean.ClassifyBrandBean.BrandListBean item) {
            // Loads the brand's long image with Glide and registers the image as a child-click
            // target, which feeds the listener set in initEvent.
            Glide.with(mContext).load(item.longImg).into((ImageView) helper.getView(R.id.iv_brand_pavilion));
            helper.addOnClickListener(R.id.iv_brand_pavilion);
        }
    }
}
