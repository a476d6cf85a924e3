/*
 * Binds and releases ImageActivity's RecyclerView field: the constructor finds it by id in the
 * given root, the window's decor view by default, after the base binding runs. unbind clears the
 * field before the base class unbinds, and a second call throws IllegalStateException.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class ImageActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.images = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'images'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.images = null;

    super.unbind();
  }
}
