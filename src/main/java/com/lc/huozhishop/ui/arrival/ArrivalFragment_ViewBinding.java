/*
 * Looks up the fragment's two views by id and assigns them to its fields, failing if either is
 * missing or of the wrong type. unbind nulls the fields and then lets the superclass release its
 * bindings. A second unbind call throws IllegalStateException.
 */
package com.lc.huozhishop.ui.arrival;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class ArrivalFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private ArrivalFragment target;

  public ArrivalFragment_ViewBinding(ArrivalFragment target, View source) {
    super(target, source);
    this.target = target;

    target.adHeaderIv = Utils.findRequiredViewAsType(source, R.id.iv_banner_header, "field 'adHeaderIv'", AppCompatImageView.class);
    target.goodsRv = Utils.findRequiredViewAsType(source, R.id.rv_arrival_goods, "field 'goodsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ArrivalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adHeaderIv = null;
    target.goodsRv = null;

    super.unbind();
  }
}
