/*
 * Binds the order-detail screen's views into the matching package-visible fields of
 * OrderDetailActivity, all looked up under one root view. The constructor must run before the
 * activity touches any of these fields, and unbind sets each of them back to null. Most views are
 * checked against a specific class, such as the PingFang text views, KeyValueView rows, layouts,
 * buttons and two RecyclerViews. The three separator fields are kept as plain Views. There are no
 * click bindings here, so any listeners on these views must be set by the activity itself.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class OrderDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Non-null from construction until unbind. unbind also uses it as the marker that binding is
   * still active.
   */
  private OrderDetailActivity target;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root, so ids are looked up across the whole window and not just the
    // content frame.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The superclass binds its own views first, so the base activity's views are ready before
    // these are.
    super(target, source);

    this.target = target;

    // Each call throws if the id is missing or if the view cannot be cast to the given class. A
    // layout edit that renames an id, or changes a view's class, therefore fails here on open.
    target.tv_top_type = Utils.findRequiredViewAsType(source, R.id.tv_top_type, "field 'tv_top_type'", PingFangBoldTextView.class);
    target.tv_top_info = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'tv_top_info'", PingFangScRegularTextView.class);
    // rl_wl and layout_address are bound as containers, so the activity can show or hide whole
    // groups.
    target.rl_wl = Utils.findRequiredViewAsType(source, R.id.rl_wl, "field 'rl_wl'", RelativeLayout.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", PingFangScRegularTextView.class);
    target.tv_address_address = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tv_address_address'", PingFangScRegularTextView.class);
    target.rl_bottom_num = Utils.findRequiredViewAsType(source, R.id.rl_bottom_num, "field 'rl_bottom_num'", RelativeLayout.class);
    target.tv_bottom_num = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num, "field 'tv_bottom_num'", PingFangScRegularTextView.class);
    // tv_bottom_time is bound as a KeyValueView despite its tv_ prefix. The field in the activity
    // must therefore be declared with that type.
    target.tv_bottom_time = Utils.findRequiredViewAsType(source, R.id.tv_bottom_time, "field 'tv_bottom_time'", KeyValueView.class);
    target.rl_bottom_pay_num = Utils.findRequiredViewAsType(source, R.id.rl_bottom_pay_num, "field 'rl_bottom_pay_num'", RelativeLayout.class);
    target.tv_bottom_pay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay, "field 'tv_bottom_pay'", PingFangScRegularTextView.class);
    target.kv_pay_time = Utils.findRequiredViewAsType(source, R.id.kv_pay_time, "field 'kv_pay_time'", KeyValueView.class);
    target.kv_pay_type = Utils.findRequiredViewAsType(source, R.id.kv_pay_type, "field 'kv_pay_type'", KeyValueView.class);
    target.kv_deliver_time = Utils.findRequiredViewAsType(source, R.id.kv_deliver_time, "field 'kv_deliver_time'", KeyValueView.class);
    // These use findRequiredView without a type, because the activity needs only View operations
    // on them, such as visibility.
    target.line_time = Utils.findRequiredView(source, R.id.line_time, "field 'line_time'");
    target.line_pay_time = Utils.findRequiredView(source, R.id.line_pay_time, "field 'line_pay_time'");
    target.line_pay_state = Utils.findRequiredView(source, R.id.line_pay_state, "field 'line_pay_state'");
    // The three action buttons are plain TextViews. Their text and handlers are not set here.
    target.btn_one = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btn_one'", TextView.class);
    target.btn_two = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btn_two'", TextView.class);
    target.btn_three = Utils.findRequiredViewAsType(source, R.id.btn_three, "field 'btn_three'", TextView.class);
    // rv_goods and rv_bottom are bound without adapters or layout managers. The activity must
    // attach both before either list can show items.
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    // The six KeyValueView rows from kv_goods_price to kv_youhuiquan are bound as a block, and
    // tv_price follows them.
    target.kv_goods_price = Utils.findRequiredViewAsType(source, R.id.kv_goods_price, "field 'kv_goods_price'", KeyValueView.class);
    target.kv_huozhi = Utils.findRequiredViewAsType(source, R.id.kv_huozhi, "field 'kv_huozhi'", KeyValueView.class);
    target.kv_yunfei = Utils.findRequiredViewAsType(source, R.id.kv_yunfei, "field 'kv_yunfei'", KeyValueView.class);
    target.kv_shuifei = Utils.findRequiredViewAsType(source, R.id.kv_shuifei, "field 'kv_shuifei'", KeyValueView.class);
    target.kv_zonghefei = Utils.findRequiredViewAsType(source, R.id.kv_zonghefei, "field 'kv_zonghefei'", KeyValueView.class);
    target.kv_youhuiquan = Utils.findRequiredViewAsType(source, R.id.kv_youhuiquan, "field 'kv_youhuiquan'", KeyValueView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", PingFangBoldTextView.class);
    target.tv_fz_top = Utils.findRequiredViewAsType(source, R.id.tv_fz_top, "field 'tv_fz_top'", PingFangScMediumTextView.class);
    target.tv_fz_down = Utils.findRequiredViewAsType(source, R.id.tv_fz_down, "field 'tv_fz_down'", PingFangScMediumTextView.class);
    // tv_close, rl_bottom, tv_yes and rv_bottom use the same ids that OrderListActivity binds for
    // its bottom selection panel.
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RecyclerView.class);
    // tvExpress and tvExpressTime use camel-case field names unlike the rest, and the field
    // strings match those names exactly.
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a double unbind: the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared in the same order they were bound, so the activity keeps no view
    // references after unbind.
    target.tv_top_type = null;
    target.tv_top_info = null;
    target.rl_wl = null;
    target.layout_address = null;
    target.tv_address_name = null;
    target.tv_address_address = null;
    target.rl_bottom_num = null;
    target.tv_bottom_num = null;
    target.tv_bottom_time = null;
    target.rl_bottom_pay_num = null;
    target.tv_bottom_pay = null;
    target.kv_pay_time = null;
    target.kv_pay_type = null;
    target.kv_deliver_time = null;
    target.line_time = null;
    target.line_pay_time = null;
    target.line_pay_state = null;
    target.btn_one = null;
    target.btn_two = null;
    target.btn_three = null;
    target.rv_goods = null;
    target.kv_goods_price = null;
    target.kv_huozhi = null;
    target.kv_yunfei = null;
    target.kv_shuifei = null;
    target.kv_zonghefei = null;
    target.kv_youhuiquan = null;
    target.tv_price = null;
    target.tv_fz_top = null;
    target.tv_fz_down = null;
    target.tv_close = null;
    target.rl_bottom = null;
    target.tv_yes = null;
    target.rv_bottom = null;
    target.tvExpress = null;
    target.tvExpressTime = null;

    // The superclass is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
