/*
 * ButterKnife binding for BrandPavilionActivity: the constructors look up the tab strip and the
 * pager by id and assign them to the activity's fields. unbind clears those fields before the base
 * binding clears its own.
 */
package com.lc.huozhishop.ui.brand;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.SlidingTabLayout;

public class BrandPavilionActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private BrandPavilionActivity target;

  public BrandPavilionActivity_ViewBinding(BrandPavilionActivity target) {
    // An activity binds against its window's decor view, which contains the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public BrandPavilionActivity_ViewBinding(BrandPavilionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.brandTl = Utils.findRequiredViewAsType(source, R.id.tl_brand_pavilion, "field 'brandTl'", SlidingTabLayout.class);
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout must contain both views.
    target.brandVp = Utils.findRequiredViewAsType(source, R.id.vp_brand_pavilion, "field 'brandVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BrandPavilionActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandTl = null;
    target.brandVp = null;

    super.unbind();
  }
}
