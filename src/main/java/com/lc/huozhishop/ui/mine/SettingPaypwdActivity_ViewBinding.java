/*
 * Connects SettingPaypwdActivity to its layout. The constructor looks up the two password fields
 * and the sure button in the source view, and unbind releases them so the activity's views are not
 * held after teardown.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class SettingPaypwdActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private SettingPaypwdActivity target;

  private View btSureView;

  public SettingPaypwdActivity_ViewBinding(SettingPaypwdActivity target) {
    // Without an explicit source view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPaypwdActivity_ViewBinding(final SettingPaypwdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etPayPsd = Utils.findRequiredViewAsType(source, R.id.et_pay_psd, "field 'etPayPsd'", EditText.class);
    target.etAgainPaypsd = Utils.findRequiredViewAsType(source, R.id.et_again_paypsd, "field 'etAgainPaypsd'", EditText.class);
    View view;
    // The button is kept in btSureView so unbind can remove its listener; clicks pass through a
    // debouncing listener to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPaypwdActivity target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPayPsd = null;
    target.etAgainPaypsd = null;

    btSureView.setOnClickListener(null);
    btSureView = null;

    super.unbind();
  }
}
