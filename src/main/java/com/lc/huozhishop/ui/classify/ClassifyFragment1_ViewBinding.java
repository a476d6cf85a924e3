/*
 * Binds ClassifyFragment1's five view fields by id from the source view, after the
 * BaseMvpFragment_ViewBinding base binding, and clears them again in unbind.
 */
package com.lc.huozhishop.ui.classify;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;
import com.lc.huozhishop.widget.PingFangBoldTextView;

public class ClassifyFragment1_ViewBinding extends BaseMvpFragment_ViewBinding {

  private ClassifyFragment1 target;

  public ClassifyFragment1_ViewBinding(ClassifyFragment1 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is not found or the view has
    // another type.
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    target.tv_pinpai = Utils.findRequiredViewAsType(source, R.id.tv_pinpai, "field 'tv_pinpai'", PingFangBoldTextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv_1, "field 'rcv1'", RecyclerView.class);
    target.rcv2 = Utils.findRequiredViewAsType(source, R.id.rcv_2, "field 'rcv2'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment1 target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvLeft = null;
    target.tv_pinpai = null;
    target.iv = null;
    target.rcv1 = null;
    target.rcv2 = null;

    // This class's fields are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
