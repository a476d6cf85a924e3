/*
 * Binds the views of OrderListActivity's layout to its fields by resource id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor lets the base binding fill the base-class fields before it looks up its
 * own. unbind nulls this class's fields and then hands over to the base unbind.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.SlidingTabLayout;

public class OrderListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws an exception that names the quoted field if the id is missing or
    // the view has a different type, so every id here must exist in the layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", ViewPager.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
    target.rv_bottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv_bottom'", RecyclerView.class);
    target.head_sub_right_img = Utils.findRequiredViewAsType(source, R.id.head_sub_right_img, "field 'head_sub_right_img'", ImageView.class);
    target.head_text_rel = Utils.findRequiredViewAsType(source, R.id.head_text_rel, "field 'head_text_rel'", RelativeLayout.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    target.et_search_input = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'et_search_input'", EditText.class);
    target.rl_hide = Utils.findRequiredViewAsType(source, R.id.rl_hide, "field 'rl_hide'", RelativeLayout.class);
    target.head_left = Utils.findRequiredViewAsType(source, R.id.head_left, "field 'head_left'", ImageView.class);
    // The field flRight is bound to the id parent_right; the quoted text names the field, not the
    // id.
    target.flRight = Utils.findRequiredViewAsType(source, R.id.parent_right, "field 'flRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTab = null;
    target.tv_close = null;
    target.rl_bottom = null;
    target.tv_yes = null;
    target.rv_bottom = null;
    target.head_sub_right_img = null;
    target.head_text_rel = null;
    target.tv_finish = null;
    target.et_search_input = null;
    target.rl_hide = null;
    target.head_left = null;
    target.flRight = null;

    // The base-class fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
