/*
 * ButterKnife binding that finds the fragment's RecyclerView by id in the inflated view. On unbind
 * it clears that field and then runs the base binding's unbind.
 */
package com.lc.huozhishop.ui.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class BrandPavilionFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private BrandPavilionFragment target;

  public BrandPavilionFragment_ViewBinding(BrandPavilionFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rv_brand_pavilion is missing or is not a RecyclerView.
    target.brandRv = Utils.findRequiredViewAsType(source, R.id.rv_brand_pavilion, "field 'brandRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandPavilionFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandRv = null;

    super.unbind();
  }
}
