/*
 * Binds SuggestActivity's three view fields to their layout views and clears them again, on top of
 * the base activity's own bindings. The constructor looks up each required view by id, and unbind
 * nulls the fields before delegating to the base class.
 */
package com.lc.huozhishop.ui.suggest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.TextWithExtraView;

public class SuggestActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private SuggestActivity target;

  public SuggestActivity_ViewBinding(SuggestActivity target) {
    // This form looks views up from the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.complaintTv = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'complaintTv'", TextWithExtraView.class);
    target.proposeTv = Utils.findRequiredViewAsType(source, R.id.tv_propose, "field 'proposeTv'", TextWithExtraView.class);
    target.suggestRv = Utils.findRequiredViewAsType(source, R.id.rv_suggest, "field 'suggestRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.complaintTv = null;
    target.proposeTv = null;
    target.suggestRv = null;

    super.unbind();
  }
}
