/*
 * ButterKnife binder that sets the activity's ptrLayout from the view with id ptr_layout,
 * searching from the window's decor view, and clears it on unbind.
 */
package com.lc.huozhishop.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class BaseMvpAct_ViewBinding implements Unbinder {
  private BaseMvpAct target;

  public BaseMvpAct_ViewBinding(BaseMvpAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMvpAct_ViewBinding(BaseMvpAct target, View source) {
    this.target = target;

    // The view is optional, so ptrLayout is null when the layout has none.
    target.ptrLayout = Utils.findOptionalViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    BaseMvpAct target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrLayout = null;
  }
}
