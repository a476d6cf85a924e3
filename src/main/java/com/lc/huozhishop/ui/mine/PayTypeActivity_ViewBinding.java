/*
 * Wires PayTypeActivity's payment-method screen: it fills the activity's view fields from the
 * layout and sends taps on the layout_yue, layout_zhifubao and layout_weixin rows and on the
 * commit button to the activity's single onViewClicked(View) handler. The clickable views are also
 * kept in this binding, so unbind can remove their listeners after nulling every target field.
 * Binding happens in the constructor, and unbind may run only once.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class PayTypeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PayTypeActivity target;

  /**
   * Each clickable view is kept here as a plain View so that unbind can detach its listener; the
   * typed field on the target is nulled separately.
   */
  private View layoutYueView;
  private View layoutZhifubaoView;
  private View layoutWeixinView;
  private View btnCommitView;

  public PayTypeActivity_ViewBinding(PayTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    // A reused scratch variable: each clickable view is found once, cast into its target field,
    // remembered in one of the fields above and given a listener.
    View view;
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", PingFangBoldTextView.class);
    target.checkboxYue = Utils.findRequiredViewAsType(source, R.id.checkbox_yue, "field 'checkboxYue'", ImageView.class);
    // findRequiredView throws if the id is absent. The description names both the field and the
    // method, so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.layout_yue, "field 'layoutYue' and method 'onViewClicked'");
    target.layoutYue = Utils.castView(view, R.id.layout_yue, "field 'layoutYue'", RelativeLayout.class);
    layoutYueView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the tapped view, so the activity's handler has to tell them
        // apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.ivZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'ivZhifubao'", ImageView.class);
    target.checkboxZhifubao = Utils.findRequiredViewAsType(source, R.id.checkbox_zhifubao, "field 'checkboxZhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layoutZhifubao' and method 'onViewClicked'");
    target.layoutZhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layoutZhifubao'", RelativeLayout.class);
    layoutZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    target.checkboxWeixin = Utils.findRequiredViewAsType(source, R.id.checkbox_weixin, "field 'checkboxWeixin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layoutWeixin' and method 'onViewClicked'");
    target.layoutWeixin = Utils.castView(view, R.id.layout_weixin, "field 'layoutWeixin'", RelativeLayout.class);
    layoutWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button goes to the same onViewClicked as the three rows, not to a handler of its
    // own.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvGoodsCountdown is bound from id tv_child_countdown; the lookup goes by id, not
    // by field name.
    target.tvGoodsCountdown = Utils.findRequiredViewAsType(source, R.id.tv_child_countdown, "field 'tvGoodsCountdown'", CountdownView.class);
    target.tv_ye = Utils.findRequiredViewAsType(source, R.id.tv_ye, "field 'tv_ye'", PingFangScRegularTextView.class);
    target.tv_zfb = Utils.findRequiredViewAsType(source, R.id.tv_zfb, "field 'tv_zfb'", PingFangScMediumTextView.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tv_wx'", PingFangScMediumTextView.class);
    target.TvTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'TvTimeHint'", TextView.class);
    target.tv_need = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tv_need'", PingFangScRegularTextView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", PingFangScMediumTextView.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    // Throws on a second unbind, because the first unbind set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSum = null;
    target.checkboxYue = null;
    target.layoutYue = null;
    target.ivZhifubao = null;
    target.checkboxZhifubao = null;
    target.layoutZhifubao = null;
    target.ivWeixin = null;
    target.checkboxWeixin = null;
    target.layoutWeixin = null;
    target.btnCommit = null;
    target.tvGoodsCountdown = null;
    target.tv_ye = null;
    target.tv_zfb = null;
    target.tv_wx = null;
    target.TvTimeHint = null;
    target.tv_need = null;
    target.tv_yue = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through the
    // captured final target parameter.
    layoutYueView.setOnClickListener(null);
    layoutYueView = null;
    layoutZhifubaoView.setOnClickListener(null);
    layoutZhifubaoView = null;
    layoutWeixinView.setOnClickListener(null);
    layoutWeixinView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    super.unbind();
  }
}
