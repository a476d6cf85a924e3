/*
 * Connects NewPersonActivity's annotated fields to views in a layout. The constructor looks up
 * each required view by id in source and assigns it to the matching field of target. unbind sets
 * every one of those fields and the stored target back to null, then lets the base binding clear
 * its own fields.
 */
package com.lc.huozhishop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPersonActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private NewPersonActivity target;

  public NewPersonActivity_ViewBinding(NewPersonActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewPersonActivity_ViewBinding(NewPersonActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another class. The quoted
    // field name is used in that failure message.
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.rbtn7 = Utils.findRequiredViewAsType(source, R.id.rbtn_7, "field 'rbtn7'", RadioButton.class);
    target.rbtn9 = Utils.findRequiredViewAsType(source, R.id.rbtn_9, "field 'rbtn9'", RadioButton.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    target.view_hot = Utils.findRequiredViewAsType(source, R.id.view_hot, "field 'view_hot'", Space.class);
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    target.iv_recommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'iv_recommend'", ImageView.class);
    target.view_recommend = Utils.findRequiredViewAsType(source, R.id.view_recommend, "field 'view_recommend'", Space.class);
    target.iv_goods_top = Utils.findRequiredViewAsType(source, R.id.iv_goods_top, "field 'iv_goods_top'", ImageView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewPersonActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.iv = null;
    target.radiogroup = null;
    target.rbtn7 = null;
    target.rbtn9 = null;
    target.iv_hot = null;
    target.view_hot = null;
    target.rv_hot = null;
    target.iv_recommend = null;
    target.view_recommend = null;
    target.iv_goods_top = null;
    target.sm = null;

    // The base class is unbound after this class's own fields are cleared.
    super.unbind();
  }
}
