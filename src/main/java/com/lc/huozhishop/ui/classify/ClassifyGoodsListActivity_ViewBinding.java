/*
 * Binds ClassifyGoodsListActivity's RecyclerView and SmartRefreshLayout fields by id after the
 * BaseMvpAct_ViewBinding base binding, and clears them in unbind.
 */
package com.lc.huozhishop.ui.classify;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassifyGoodsListActivity_ViewBinding extends BaseMvpAct_ViewBinding {

  private ClassifyGoodsListActivity target;

  public ClassifyGoodsListActivity_ViewBinding(ClassifyGoodsListActivity target) {
    // With no root view given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ClassifyGoodsListActivity_ViewBinding(ClassifyGoodsListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyGoodsListActivity target = this.target;
    // Throws on a second unbind, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvGoods = null;
    target.sm = null;

    super.unbind();
  }
}
