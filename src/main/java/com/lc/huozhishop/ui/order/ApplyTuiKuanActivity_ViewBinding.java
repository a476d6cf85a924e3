/*
 * Connects each view field of ApplyTuiKuanActivity to its view in the layout and clears the fields
 * again later. The constructor looks up every view under source with Utils.findRequiredViewAsType,
 * which needs the id to exist with the given type. unbind sets each field back to null and then
 * lets the base binding clear its own fields.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

public class ApplyTuiKuanActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ApplyTuiKuanActivity target;

  public ApplyTuiKuanActivity_ViewBinding(ApplyTuiKuanActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyTuiKuanActivity_ViewBinding(ApplyTuiKuanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    // Field names and ids cross here: rv holds the reason list R.id.rv_bottom, while rv_goods
    // below holds R.id.rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", PingFangScMediumTextView.class);
    target.rl_yy = Utils.findRequiredViewAsType(source, R.id.rl_yy, "field 'rl_yy'", LinearLayout.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", KeyValueView.class);
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_goods'", RecyclerView.class);
    target.tv_big_money = Utils.findRequiredViewAsType(source, R.id.tv_big_money, "field 'tv_big_money'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
    target.iv_ss = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'iv_ss'", ImageView.class);
    target.iv_kd = Utils.findRequiredViewAsType(source, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
    target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyTuiKuanActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_bottom = null;
    target.tv_close = null;
    target.rv = null;
    target.tv_reason = null;
    target.rl_yy = null;
    target.tv_order = null;
    target.rv_goods = null;
    target.tv_big_money = null;
    target.et_money = null;
    target.et_info = null;
    target.iv_ss = null;
    target.iv_kd = null;
    target.tv_btn = null;

    // The base class clears its bindings after this class has cleared its own fields.
    super.unbind();
  }
}
