/*
 * Wires MyPasswordActivity to its layout: it looks up six views under a root view, stores them in
 * the activity's fields and routes clicks on the verify view and confirm button to onViewClicked.
 * unbind undoes all of this and may be called only once.
 */
package com.lc.huozhishop.ui.mine.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.VerifyTextView;

public class MyPasswordActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private MyPasswordActivity target;

  private View viewTvVerify;

  private View viewBtnSure;

  public MyPasswordActivity_ViewBinding(MyPasswordActivity target) {
    // With no root view given, lookups start from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyPasswordActivity_ViewBinding(final MyPasswordActivity target, View source) {
    // The base binding runs first, so any views it binds are in place before this class binds its
    // own.
    super(target, source);

    this.target = target;

    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.mPsdInputEt = Utils.findRequiredViewAsType(source, R.id.et_psd_input, "field 'mPsdInputEt'", EditText.class);
    target.mPsdConfirmEt = Utils.findRequiredViewAsType(source, R.id.et_psd_confirm, "field 'mPsdConfirmEt'", EditText.class);
    // Each required lookup throws if the id is missing, and the description string names the field
    // or method in that error.
    View view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", VerifyTextView.class);
    // A reference is kept so unbind can still clear the listener after the target's fields are
    // nulled.
    viewTvVerify = view;
    // Debouncing drops a second click that arrives in quick succession, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_input_tips, "field 'mTipsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'mSureBtn' and method 'onViewClicked'");
    target.mSureBtn = Utils.castView(view, R.id.btn_sure, "field 'mSureBtn'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyPasswordActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.mPsdInputEt = null;
    target.mPsdConfirmEt = null;
    target.tvVerify = null;
    target.mTipsTv = null;
    target.mSureBtn = null;

    viewTvVerify.setOnClickListener(null);
    viewTvVerify = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;

    // The base class is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
