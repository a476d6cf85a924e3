/*
 * Binds and later clears the single tv_info field of AfterDetailFinishActivity. It looks the view
 * up in the window's decor view unless another root is given, and unbind may run only once.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class AfterDetailFinishActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private AfterDetailFinishActivity target;

  @UiThread
  public AfterDetailFinishActivity_ViewBinding(AfterDetailFinishActivity target) {
    // The activity's layout must already be set, or the lookup below will not find tv_info.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterDetailFinishActivity_ViewBinding(AfterDetailFinishActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if tv_info is missing from the layout or is not a TextView.
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterDetailFinishActivity target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;

    super.unbind();
  }
}
