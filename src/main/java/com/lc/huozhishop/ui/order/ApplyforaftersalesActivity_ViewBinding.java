/*
 * Connects the eight view fields of ApplyforaftersalesActivity to views found under a root view
 * and sets them back to null in unbind before calling the base unbind. Each view is looked up with
 * Utils.findRequiredViewAsType, so it must exist with the stated type.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class ApplyforaftersalesActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ApplyforaftersalesActivity target;

  public ApplyforaftersalesActivity_ViewBinding(ApplyforaftersalesActivity target) {
    // Looks up the views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyforaftersalesActivity_ViewBinding(ApplyforaftersalesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tv_sm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tv_sm'", TextView.class);
    target.ll_single = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'll_single'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.rl_huanhuo = Utils.findRequiredViewAsType(source, R.id.rl_huanhuo, "field 'rl_huanhuo'", RelativeLayout.class);
    target.rl_tk = Utils.findRequiredViewAsType(source, R.id.rl_tk, "field 'rl_tk'", RelativeLayout.class);
    target.rl_thtk = Utils.findRequiredViewAsType(source, R.id.rl_thtk, "field 'rl_thtk'", RelativeLayout.class);
    target.rl_thtk_all = Utils.findRequiredViewAsType(source, R.id.rl_thtk_all, "field 'rl_thtk_all'", RelativeLayout.class);
    target.rl_zdtk = Utils.findRequiredViewAsType(source, R.id.rl_zdtk, "field 'rl_zdtk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyforaftersalesActivity target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sm = null;
    target.ll_single = null;
    target.ll_all = null;
    target.rl_huanhuo = null;
    target.rl_tk = null;
    target.rl_thtk = null;
    target.rl_thtk_all = null;
    target.rl_zdtk = null;

    // The base bindings are cleared last.
    super.unbind();
  }
}
