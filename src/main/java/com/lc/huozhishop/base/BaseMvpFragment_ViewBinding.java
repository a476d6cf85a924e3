/*
 * ButterKnife binder that sets the fragment's ptrLayout from an optional ptr_layout view under the
 * given root, and clears it on unbind.
 */
package com.lc.huozhishop.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseMvpFragment_ViewBinding implements Unbinder {
  private BaseMvpFragment target;

  public BaseMvpFragment_ViewBinding(BaseMvpFragment target, View source) {
    this.target = target;

    target.ptrLayout = Utils.findOptionalViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseMvpFragment target = this.target;
    // Unbinding twice throws, because the target reference is cleared after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
  }
}
