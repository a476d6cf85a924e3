/*
 * Connects CouponsFragment to its layout by finding the coupon list and the ll_no layout in the
 * given view, and clears both fields on unbind.
 */
package com.lc.huozhishop.ui.mine.coupons;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class CouponsFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private CouponsFragment target;

  public CouponsFragment_ViewBinding(CouponsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv_coupons = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rv_coupons'", RecyclerView.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponsFragment target = this.target;
    // Unbinding twice throws because the first call already set target to null; the fields are
    // cleared before the parent's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_coupons = null;
    target.ll_no = null;

    super.unbind();
  }
}
