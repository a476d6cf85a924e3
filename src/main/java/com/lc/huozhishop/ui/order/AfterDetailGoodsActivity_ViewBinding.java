/*
 * Binds the views of the after-sale detail layout to the matching fields of
 * AfterDetailGoodsActivity. It also routes clicks on tv_btn, tv_btn_two and iv_kdd to its
 * onViewClicked. The constructor looks up each required view and casts it to the field type, and
 * keeps the three clickable views. unbind clears every field and those listeners, and can run only
 * once.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

public class AfterDetailGoodsActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its guard against a second call.
   */
  private AfterDetailGoodsActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View tvBtnView;
  private View tvBtnTwoView;
  private View ivKddView;

  /**
   * Uses the window decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public AfterDetailGoodsActivity_ViewBinding(AfterDetailGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AfterDetailGoodsActivity_ViewBinding(AfterDetailGoodsActivity target, View source) {
    // The base binding runs first, before this class binds its own views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tv_btn' and method 'onViewClicked'");
    target.tv_btn = Utils.castView(view, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    tvBtnView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_two, "field 'tv_btn_two' and method 'onViewClicked'");
    target.tv_btn_two = Utils.castView(view, R.id.tv_btn_two, "field 'tv_btn_two'", TextView.class);
    tvBtnTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_top_type = Utils.findRequiredViewAsType(source, R.id.tv_top_type, "field 'tv_top_type'", TextView.class);
    target.tv_jindu = Utils.findRequiredViewAsType(source, R.id.tv_jindu, "field 'tv_jindu'", TextView.class);
    target.ll_cljd = Utils.findRequiredViewAsType(source, R.id.ll_cljd, "field 'll_cljd'", LinearLayout.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", PingFangScMediumTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_goods_one = Utils.findRequiredViewAsType(source, R.id.tv_goods_one, "field 'tv_goods_one'", TextView.class);
    target.tv_goods_two = Utils.findRequiredViewAsType(source, R.id.tv_goods_two, "field 'tv_goods_two'", TextView.class);
    target.tv_goods_three = Utils.findRequiredViewAsType(source, R.id.tv_goods_three, "field 'tv_goods_three'", TextView.class);
    target.tv_goods_four = Utils.findRequiredViewAsType(source, R.id.tv_goods_four, "field 'tv_goods_four'", TextView.class);
    target.tv_goods_five = Utils.findRequiredViewAsType(source, R.id.tv_goods_five, "field 'tv_goods_five'", TextView.class);
    // These two field names differ from their ids: tv_thxz feeds tv_tuikuanxuzhi and tv_jhdz feeds
    // tv_jihuidizhi.
    target.tv_tuikuanxuzhi = Utils.findRequiredViewAsType(source, R.id.tv_thxz, "field 'tv_tuikuanxuzhi'", TextView.class);
    target.tv_jihuidizhi = Utils.findRequiredViewAsType(source, R.id.tv_jhdz, "field 'tv_jihuidizhi'", TextView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.rlWl = Utils.findRequiredViewAsType(source, R.id.rl_wl, "field 'rlWl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_kdd, "field 'iv_kdd' and method 'onViewClicked'");
    target.iv_kdd = Utils.castView(view, R.id.iv_kdd, "field 'iv_kdd'", ImageView.class);
    ivKddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_kddh = Utils.findRequiredViewAsType(source, R.id.et_kddh, "field 'et_kddh'", EditText.class);
    target.et_gongsi = Utils.findRequiredViewAsType(source, R.id.et_gongsi, "field 'et_gongsi'", EditText.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvExpressTime = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tvExpressTime'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterDetailGoodsActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tv_btn = null;
    target.tv_btn_two = null;
    target.tv_top_type = null;
    target.tv_jindu = null;
    target.ll_cljd = null;
    target.tv_order_num = null;
    target.iv_goods = null;
    target.tv_goods_title = null;
    target.tv_num = null;
    target.tv_goods_one = null;
    target.tv_goods_two = null;
    target.tv_goods_three = null;
    target.tv_goods_four = null;
    target.tv_goods_five = null;
    target.tv_tuikuanxuzhi = null;
    target.tv_jihuidizhi = null;
    target.rl_bottom = null;
    target.rlWl = null;
    target.iv_kdd = null;
    target.et_kddh = null;
    target.et_gongsi = null;
    target.tvExpress = null;
    target.tvExpressTime = null;

    // Removing the listeners stops a later click from reaching an unbound activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    tvBtnTwoView.setOnClickListener(null);
    tvBtnTwoView = null;
    ivKddView.setOnClickListener(null);
    ivKddView = null;

    // The base binding is released last.
    super.unbind();
  }
}
