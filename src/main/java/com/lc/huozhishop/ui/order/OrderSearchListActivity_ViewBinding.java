/*
 * Binds the search-list activity's views to its fields after the base binding has run, and clears
 * them again on unbind. Each field is found by resource id in a root view and cast to its declared
 * type; the constructor that takes only the activity uses the window's decor view as that root.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private OrderSearchListActivity target;

  public OrderSearchListActivity_ViewBinding(OrderSearchListActivity target) {
    // Delegates with the decor view, so every lookup searches the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderSearchListActivity_ViewBinding(OrderSearchListActivity target, View source) {
    // The base binding runs first, so base-class fields are bound before the fields below.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted field name appears in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'sm'", SmartRefreshLayout.class);
    target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tv_shop'", TextView.class);
    target.head_left = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'head_left'", ImageView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderSearchListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.sm = null;
    target.ll_no = null;
    target.tv_shop = null;
    target.head_left = null;
    target.tv_close = null;
    target.rl_bottom = null;
    target.tv_yes = null;
    target.rv_bottom = null;

    // Subclass fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
