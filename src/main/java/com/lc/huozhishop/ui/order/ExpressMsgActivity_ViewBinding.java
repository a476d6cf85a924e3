/*
 * Connects ExpressMsgActivity's three view fields to the views in the inflated layout. It also
 * makes a click on the copy row call the activity's onClick, through a debouncing listener. unbind
 * reverses this and can run only once.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class ExpressMsgActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ExpressMsgActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View llCopyId;

  public ExpressMsgActivity_ViewBinding(ExpressMsgActivity target) {
    // Uses the window's decor view as the root, so every view is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ExpressMsgActivity_ViewBinding(final ExpressMsgActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails straight away if the id is absent or the view has another type.
    // This surfaces a layout mismatch at bind time rather than as a null later.
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
    target.kvCompany = Utils.findRequiredViewAsType(source, R.id.kv_company, "field 'kvCompany'", KeyValueView.class);
    target.tvLogisricsId = Utils.findRequiredViewAsType(source, R.id.tv_logisrics_id, "field 'tvLogisricsId'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_copy_id, "method 'onClick'");
    llCopyId = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap copies
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpressMsgActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLogistics = null;
    target.kvCompany = null;
    target.tvLogisricsId = null;

    // Removing the listener stops a later click from reaching the detached activity.
    llCopyId.setOnClickListener(null);
    llCopyId = null;

    super.unbind();
  }
}
