/*
 * ButterKnife binding that fills the activity's five view fields from the layout after the base
 * binding runs, and clears them again on unbind.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.VerifyTextView;

/**
 * 绑定新手机号码
 */
public class BindNewPhoneActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private BindNewPhoneActivity target;

  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
    // Uses the window's decor view as the root when searching for the views.
    this(target, target.getWindow().getDecorView());
  }

  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, and the
    // quoted field name is put into that error message.
    target.mPsdInputEt = Utils.findRequiredViewAsType(source, R.id.et_psd_input, "field 'mPsdInputEt'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", VerifyTextView.class);
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_input_tips, "field 'mTipsTv'", TextView.class);
    target.mSureBtn = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'mSureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing again. The base unbind runs last, after this class's own fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPsdInputEt = null;
    target.etCode = null;
    target.tvVerify = null;
    target.mTipsTv = null;
    target.mSureBtn = null;

    super.unbind();
  }
}
