/*
 * Binds CheckTicketCodeActivity's view fields to views found by id in a source view, and clears
 * them again on unbind. Construction runs the parent binding first and then assigns eight fields.
 * unbind nulls the same eight fields before handing off to the parent, so both lists must stay in
 * step with the activity's @BindView fields.
 */
package com.lc.huozhishop.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class CheckTicketCodeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private CheckTicketCodeActivity target;

  public CheckTicketCodeActivity_ViewBinding(CheckTicketCodeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CheckTicketCodeActivity_ViewBinding(CheckTicketCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_code_status, "field 'mStatusTv'", TextView.class);
    target.mCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mCodeTv'", TextView.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mCodeIv'", ImageView.class);
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_event_content, "field 'mContentTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mAddressTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mDateTv'", TextView.class);
    target.mWriteOffTv = Utils.findRequiredViewAsType(source, R.id.tv_write_off, "field 'mWriteOffTv'", TextView.class);
    target.tv_hx_code = Utils.findRequiredViewAsType(source, R.id.tv_hx_code, "field 'tv_hx_code'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckTicketCodeActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusTv = null;
    target.mCodeTv = null;
    target.mCodeIv = null;
    target.mContentTv = null;
    target.mAddressTv = null;
    target.mDateTv = null;
    target.mWriteOffTv = null;
    target.tv_hx_code = null;

    super.unbind();
  }
}
