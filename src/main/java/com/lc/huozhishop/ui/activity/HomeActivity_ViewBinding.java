/*
 * Binds HomeActivity's bottom bar view and tab-title string array from the layout, and clears the
 * view reference again on unbind.
 */
package com.lc.huozhishop.ui.activity;

import android.content.Context;
import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.BottomBar;

public class HomeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target,source);
    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.brand_bottom_bar, "field 'mBottomBar'", BottomBar.class);
    Context context = source.getContext();
    target.homeBottomTab = context.getResources().getStringArray(R.array.home_bottom_tab);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;

    super.unbind();
  }
}
