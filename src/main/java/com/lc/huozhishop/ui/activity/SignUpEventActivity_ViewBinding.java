/*
 * Binds and releases SignUpEventActivity's nine view fields, including the AddMinus counter. The
 * single-argument constructor binds against the activity window's decor view; the two-argument one
 * runs the base binding, then finds each view by id in the given root and casts it to the field's
 * type, so a missing or mismatched view throws with the quoted field name. unbind nulls target
 * before clearing fields, so calling it twice throws IllegalStateException, and it clears this
 * class's fields before handing off to the base class.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.AddMinus;

public class SignUpEventActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private SignUpEventActivity target;

  public SignUpEventActivity_ViewBinding(SignUpEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignUpEventActivity_ViewBinding(SignUpEventActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTitleTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mDateTv'", TextView.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_event_local, "field 'mAddressTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mPriceTv'", TextView.class);
    target.mHasSignTv = Utils.findRequiredViewAsType(source, R.id.tv_has_sign_num, "field 'mHasSignTv'", TextView.class);
    target.mMaxSignTv = Utils.findRequiredViewAsType(source, R.id.tv_max_sign_num, "field 'mMaxSignTv'", TextView.class);
    // counter_num must be an AddMinus in the layout, since the activity calls its setNum,
    // setMaxnum and callback methods.
    target.mCounterView = Utils.findRequiredViewAsType(source, R.id.counter_num, "field 'mCounterView'", AddMinus.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_cost, "field 'mTotalTv'", TextView.class);
    target.mSettleTv = Utils.findRequiredViewAsType(source, R.id.tv_settle, "field 'mSettleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mDateTv = null;
    target.mAddressTv = null;
    target.mPriceTv = null;
    target.mHasSignTv = null;
    target.mMaxSignTv = null;
    target.mCounterView = null;
    target.mTotalTv = null;
    target.mSettleTv = null;

    super.unbind();
  }
}
