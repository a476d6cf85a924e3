/*
 * Wires DialogShowPay's annotated fields and click handler to the views of its content. The
 * constructor looks up each view by id, assigns it to the dialog's package-visible field and
 * attaches a debouncing listener that forwards taps on the two rows, the submit text and the close
 * icon to onViewClicked. References to the clickable views are kept here so that unbind can detach
 * their listeners. unbind may be called once; it clears the dialog's fields and listeners, and a
 * second call throws.
 */
package com.lc.huozhishop.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;

public class DialogShowPay_ViewBinding implements Unbinder {
  private DialogShowPay target;

  private View layoutZhifubaoView;

  private View layoutWeixinView;

  private View textTijiaoView;

  private View ivCloseView;

  public DialogShowPay_ViewBinding(DialogShowPay target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // DialogShowPay does in onCreate before binding.
    this(target, target.getWindow().getDecorView());
  }

  public DialogShowPay_ViewBinding(final DialogShowPay target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.checkboxZhifubao = Utils.findRequiredViewAsType(source, R.id.checkbox_zhifubao, "field 'checkboxZhifubao'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'onViewClicked'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", RelativeLayout.class);
    layoutZhifubaoView = view;
    // The debouncing listener drops a rapid second tap, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxWeixin = Utils.findRequiredViewAsType(source, R.id.checkbox_weixin, "field 'checkboxWeixin'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'onViewClicked'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", RelativeLayout.class);
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_tijiao, "field 'textTijiao' and method 'onViewClicked'");
    target.textTijiao = Utils.castView(view, R.id.text_tijiao, "field 'textTijiao'", TextView.class);
    textTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close has a handler but no field, so its view is kept only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogShowPay target = this.target;
    // A second call fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxZhifubao = null;
    target.layoutZhifubao = null;
    target.checkboxWeixin = null;
    target.layoutWeixin = null;
    target.textTijiao = null;

    // Removing the listeners drops their references to the dialog, so the views no longer keep it
    // reachable.
    layoutZhifubaoView.setOnClickListener(null);
    layoutZhifubaoView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    textTijiaoView.setOnClickListener(null);
    textTijiaoView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
