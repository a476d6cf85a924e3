/*
 * Binds BrandMallFragment's two banner images and two lists from the inflated view and nulls all
 * four on unbind; a second unbind throws. The superclass handles the base fragment's own bindings.
 */
package com.lc.huozhishop.ui.brand;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class BrandMallFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private BrandMallFragment target;

    public BrandMallFragment_ViewBinding(BrandMallFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup is required and typed, so a missing id or a view that is not the stated
        // class fails binding here instead of when the fragment first uses the field.
        target.adHeaderIv = Utils.findRequiredViewAsType(source, R.id.iv_banner_header, "field 'adHeaderIv'", AppCompatImageView.class);
        target.recommendRv = Utils.findRequiredViewAsType(source, R.id.rv_brand_recommend, "field 'recommendRv'", RecyclerView.class);
        target.adMiddleIv = Utils.findRequiredViewAsType(source, R.id.iv_banner_middle, "field 'adMiddleIv'", AppCompatImageView.class);
        target.brandRv = Utils.findRequiredViewAsType(source, R.id.rv_brand_series, "field 'brandRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandMallFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adHeaderIv = null;
        target.recommendRv = null;
        target.adMiddleIv = null;
        target.brandRv = null;

        super.unbind();
    }
}
