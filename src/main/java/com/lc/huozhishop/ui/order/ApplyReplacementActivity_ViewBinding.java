/*
 * Binds ApplyReplacementActivity's view fields to views in its layout by resource ID and clears
 * them again on unbind. The constructor looks up each view in the source hierarchy and assigns it
 * to the matching field, after the base binding has bound the base class. unbind releases the
 * fields in turn and then hands off to the base binding.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

public class ApplyReplacementActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ApplyReplacementActivity target;

  /**
   * Uses the window's decor view as the root, so each ID is searched across the whole activity
   * window.
   */
  @UiThread
  public ApplyReplacementActivity_ViewBinding(ApplyReplacementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReplacementActivity_ViewBinding(ApplyReplacementActivity target, View source) {
    // The base binding runs first, so the base activity's fields are set before these.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing view, or one of another type, makes construction fail,
    // with the field name in the message.
    target.rl_yy = Utils.findRequiredViewAsType(source, R.id.rl_yy, "field 'rl_yy'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    // The names cross over: the field rv holds R.id.rv_bottom, the reason list, and rv_goods holds
    // R.id.rv, the goods list.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", PingFangScMediumTextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", KeyValueView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_goods'", RecyclerView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.et_js = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'et_js'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.iv_sp = Utils.findRequiredViewAsType(source, R.id.iv_sp, "field 'iv_sp'", ImageView.class);
    target.iv_ss = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'iv_ss'", ImageView.class);
    target.iv_kd = Utils.findRequiredViewAsType(source, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", PingFangScMediumTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PingFangScMediumTextView.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields are nulled makes a second unbind throw
    // IllegalStateException instead of running twice.
    ApplyReplacementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_yy = null;
    target.rl_bottom = null;
    target.tv_close = null;
    target.rv = null;
    target.tv_reason = null;
    target.tv_order = null;
    target.rv_goods = null;
    target.tv_btn = null;
    target.et_js = null;
    target.et_info = null;
    target.iv_sp = null;
    target.iv_ss = null;
    target.iv_kd = null;
    target.tv_name = null;
    target.tv_address = null;
    target.ll_address = null;

    // The base class unbinds last, after this class's fields are released.
    super.unbind();
  }
}
