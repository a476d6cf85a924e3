/*
 * Looks up the three views of AfterSalesListActivity by id under a root view and stores them in
 * its fields; unbind clears them again. The base binding runs first in the constructor and last in
 * unbind, so the base class's views are bound before this class's and released after them.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AfterSalesListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private AfterSalesListActivity target;

  public AfterSalesListActivity_ViewBinding(AfterSalesListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSalesListActivity_ViewBinding(AfterSalesListActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type fails the lookup, and the quoted text names the
    // field in that error.
    target.sm = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'sm'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSalesListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sm = null;
    target.rv = null;
    target.tv_no = null;

    super.unbind();
  }
}
