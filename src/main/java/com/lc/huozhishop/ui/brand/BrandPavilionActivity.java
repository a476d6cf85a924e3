/*
 * Shows brand categories as tabs. initEvent sets the title from the intent and asks BrandPresenter
 * for the brand list. onGetBrandList then builds one BrandPavilionFragment per category and hands
 * the tab names and fragments to the SlidingTabLayout together with the ViewPager. The mall and
 * introduce callbacks of BrandView are left empty here.
 */
package com.lc.huozhishop.ui.brand;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct;
import com.lc.huozhishop.bean.ClazzifybrandListBean;
import com.lc.huozhishop.widget.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandPavilionActivity extends BaseMvpAct<BrandView, BrandPresenter> implements BrandView {

    @BindView(R.id.tl_brand_pavilion)
    SlidingTabLayout brandTl;
    @BindView(R.id.vp_brand_pavilion)
    ViewPager brandVp;

    /**
     * Filled in onGetBrandList in the same order as the tab titles, so tab index i shows
     * fragments.get(i).
     */
    private ArrayList<BrandPavilionFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_pavilion;
    }

    @Override
    protected void initEvent() {
        // 设置标题
        getTitleView().setTitle(getIntent().getStringExtra("intent_title"));
        getPresenter().getBrandList();
    }

    @Override
    public BrandPresenter createPresenter() {
        return new BrandPresenter();
    }

    @Override
    public void onGetBrandList(ClazzifybrandListBean result) {
        List<String> tabs = new ArrayList<>();
        for (ClazzifybrandListBean.PageBean.ClassifyBrandBean tab : result.page.classifyBrand) {
            fragments.add(BrandPavilionFragment.getInstance(tab));
            tabs.add(tab.name);
        }
        // Sized to the tab count so toArray fills this array directly; with no categories both the
        // titles and the fragments are empty.
        String[] array = new String[tabs.size()];
        brandTl.setViewPager(brandVp, tabs.toArray(array), BrandPavilionActivity.this, fragments);
    }

    @Override
    public void onGetBrandMall(BrandMallResult result) {

    }

    @Override
    public void onGetBrandIntroduce(BrandIntroduceResult result) {

    }


}
