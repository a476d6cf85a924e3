/*
 * ButterKnife binding that assigns the rcv_brand RecyclerView to BrandFragment.rcvBrand and clears
 * it again on unbind.
 */
package com.lc.huozhishop.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class BrandFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private BrandFragment target;

  public BrandFragment_ViewBinding(BrandFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvBrand = Utils.findRequiredViewAsType(source, R.id.rcv_brand, "field 'rcvBrand'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandFragment target = this.target;
    // Nulling target before clearing the field means a repeated unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvBrand = null;

    // The base binding is unbound only after this class's own field has been cleared.
    super.unbind();
  }
}
