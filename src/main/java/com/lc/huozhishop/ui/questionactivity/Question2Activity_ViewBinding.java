/*
 * Binds Question2Activity's two radio buttons and their group by id after the base binding runs,
 * and nulls them again on unbind.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class Question2Activity_ViewBinding extends BaseMvpAct_ViewBinding {
  private Question2Activity target;

  public Question2Activity_ViewBinding(Question2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Question2Activity_ViewBinding(Question2Activity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source or the view has another type; the quoted
    // name identifies the field in that message.
    target.rbtnNan = Utils.findRequiredViewAsType(source, R.id.rbtn_nan, "field 'rbtnNan'", RadioButton.class);
    target.rbtnNv = Utils.findRequiredViewAsType(source, R.id.rbtn_nv, "field 'rbtnNv'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    Question2Activity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbtnNan = null;
    target.rbtnNv = null;
    // All three fields are cleared before the base binding releases its own.
    target.radiogroup = null;

    super.unbind();
  }
}
