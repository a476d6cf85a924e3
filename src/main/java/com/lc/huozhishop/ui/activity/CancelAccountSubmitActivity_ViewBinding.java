/*
 * Binds the condition list and submit button into CancelAccountSubmitActivity and sends submit
 * clicks to onViewClicked. unbind undoes both before the base binding unbinds.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class CancelAccountSubmitActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private CancelAccountSubmitActivity target;

  private View btnSubmitView;

  public CancelAccountSubmitActivity_ViewBinding(CancelAccountSubmitActivity target) {
    // The decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountSubmitActivity_ViewBinding(final CancelAccountSubmitActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rv_reason = Utils.findRequiredViewAsType(source, R.id.rv_reason, "field 'rv_reason'", RecyclerView.class);
    View view;
    // The message names both the field and the click method and is reported if btn_submit is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onViewClicked'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // Debouncing drops rapid repeat taps, so one double tap doesn't send two cancellation
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_reason = null;
    target.btn_submit = null;

    // The listener is cleared through the stored view because the field on target is already
    // nulled.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;

    super.unbind();
  }
}
