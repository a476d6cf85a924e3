/*
 * Binds the reason list, next button and reason input into CancelAccountActivity and routes
 * next-button clicks to onViewClicked. unbind clears the fields and the listener before delegating
 * to the base binding.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class CancelAccountActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private CancelAccountActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View btNextView;

  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    btNextView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reason = null;
    target.bt_next = null;
    target.et_reason = null;

    // Removing the listener drops its reference to the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
