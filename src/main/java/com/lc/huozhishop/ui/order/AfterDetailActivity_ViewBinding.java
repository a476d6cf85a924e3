/*
 * Binds the nine annotated view fields of AfterDetailActivity to views in a layout, and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument form takes any root. unbind nulls every field before the base class unbinds, and it
 * may run only once per binding.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.PingFangBoldTextView;

public class AfterDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private AfterDetailActivity target;

  @UiThread
  public AfterDetailActivity_ViewBinding(AfterDetailActivity target) {
    // The views must already be in the window's hierarchy, so this belongs after the layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterDetailActivity_ViewBinding(AfterDetailActivity target, View source) {
    // The base binding gets the same source before the fields here are filled.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    // Layout ids and field types must therefore match.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_type_info = Utils.findRequiredViewAsType(source, R.id.tv_type_info, "field 'tv_type_info'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", PingFangBoldTextView.class);
    target.tv_money_info = Utils.findRequiredViewAsType(source, R.id.tv_money_info, "field 'tv_money_info'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.rv_jd = Utils.findRequiredViewAsType(source, R.id.rv_jd, "field 'rv_jd'", RecyclerView.class);
    target.tv_kf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tv_kf'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterDetailActivity target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first keeps a repeated call from reaching the field clearing.
    this.target = null;

    target.tv_type = null;
    target.tv_type_info = null;
    target.tv_pay_type = null;
    target.tv_money = null;
    target.tv_money_info = null;
    target.tv_order = null;
    target.rv_jd = null;
    target.tv_kf = null;
    target.tv_tel = null;

    // Fields here are cleared before the base class unbinds.
    super.unbind();
  }
}
