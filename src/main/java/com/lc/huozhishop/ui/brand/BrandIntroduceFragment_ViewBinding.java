/*
 * Binds the introduce fragment's RecyclerView from the inflated view and nulls it on unbind,
 * throwing if unbind is called twice; the superclass covers the base fragment's bindings.
 */
package com.lc.huozhishop.ui.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class BrandIntroduceFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private BrandIntroduceFragment target;

    public BrandIntroduceFragment_ViewBinding(BrandIntroduceFragment target, View source) {
        super(target, source);
        this.target = target;

        // This is a required lookup, so a layout without rv_brand_introduce fails here instead of
        // later.
        target.brandRv = Utils.findRequiredViewAsType(source, R.id.rv_brand_introduce, "field 'brandRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BrandIntroduceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandRv = null;

        super.unbind();
    }
}
