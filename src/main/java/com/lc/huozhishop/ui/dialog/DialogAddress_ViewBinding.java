/*
 * Connects DialogAddress's apvAddress field to the view with id apvAddress, found under the dialog
 * window's decor view, and clears the field on unbind. ButterKnife.bind(this) in DialogAddress
 * reaches this class through its _ViewBinding name.
 */
package com.lc.huozhishop.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.widget.AddressPickernNewView;

public class DialogAddress_ViewBinding implements Unbinder {
  private DialogAddress target;

  @UiThread
  public DialogAddress_ViewBinding(DialogAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogAddress_ViewBinding(DialogAddress target, View source) {
    this.target = target;

    target.apvAddress = Utils.findRequiredViewAsType(source, R.id.apvAddress, "field 'apvAddress'", AddressPickernNewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddress target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apvAddress = null;
  }
}
