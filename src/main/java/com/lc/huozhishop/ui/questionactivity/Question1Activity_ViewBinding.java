/*
 * Binds Question1Activity's wheel field by id after the base binding runs, and nulls it again on
 * unbind; a second unbind throws.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.WheelView;

public class Question1Activity_ViewBinding extends BaseMvpAct_ViewBinding {
  private Question1Activity target;

  public Question1Activity_ViewBinding(Question1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Question1Activity_ViewBinding(Question1Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if rsv_ruler is missing from source or is not a WheelView.
    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.rsv_ruler, "field 'mWheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    Question1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    // The subclass field is cleared before the base binding releases its own.
    super.unbind();
  }
}
