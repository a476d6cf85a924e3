/*
 * Looks up the rsv_ruler wheel for Question4Activity on top of the base activity's bindings, and
 * releases it in unbind. The constructor that takes only the activity uses its window's decor view
 * as the root.
 */
package com.lc.huozhishop.ui.questionactivity;

import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.WheelView;

public class Question4Activity_ViewBinding extends BaseMvpAct_ViewBinding {
  private Question4Activity target;

  public Question4Activity_ViewBinding(Question4Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Question4Activity_ViewBinding(Question4Activity target, View source) {
    super(target, source);

    this.target = target;

    target.mWheelView = Utils.findRequiredViewAsType(source, R.id.rsv_ruler, "field 'mWheelView'", WheelView.class);
  }

  @Override
  public void unbind() {
    Question4Activity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWheelView = null;

    super.unbind();
  }
}
