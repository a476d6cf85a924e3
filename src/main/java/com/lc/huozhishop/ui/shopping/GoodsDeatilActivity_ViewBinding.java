/*
 * Binds the goods detail activity's layout views to the activity's fields and sends clicks on
 * nineteen of them to the activity's single onViewClicked(View) handler. The constructor looks
 * each id up under a root view, checks its type and stores it on the activity. For each clickable
 * view it also keeps the view in a private field and attaches a debouncing listener. unbind()
 * clears the activity's fields, detaches every listener set here, then lets the base binding clean
 * up its own part. It may run only once per instance, because a second call throws.
 */
package com.lc.huozhishop.ui.shopping;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.lc.huozhishop.widget.banner.CustomBanner;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Extends the base activity binding, so the base class binds its own views in the same constructor
 * pass and releases them in the same unbind pass.
 */
public class GoodsDeatilActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private GoodsDeatilActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind() can still remove
   * their listeners after it has nulled those fields. Four of them (btnVipLayoutView,
   * layoutAddressView, layoutShuomingView, layoutPinpaiView) have no activity field at all.
   */
  private View rbtn1View;
  private View rbtn2View;
  private View rbtn3View;
  private View headLeftView;
  private View headRightView;
  private View btnKoubeiView;
  private View rbtn4View;
  private View rbtn5View;
  private View kvGoodsMsgView;
  private View kvQiyeView;
  private View ivGobackView;
  private View btnKefuView;
  private View btnCarView;
  private View btnBuyView;
  private View btnAddCarView;
  private View btnVipLayoutView;
  private View layoutAddressView;
  private View layoutShuomingView;
  private View layoutPinpaiView;

  public GoodsDeatilActivity_ViewBinding(GoodsDeatilActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window
    // rather than only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDeatilActivity_ViewBinding(final GoodsDeatilActivity target, View source) {
    // The base binding runs first. unbind() mirrors this by calling super.unbind() last.
    super(target, source);

    // Stored so unbind() can reach the same activity and can tell whether it has already run.
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into the activity's field,
    // remembered in a private field, then given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent from the layout. The
    // description string only feeds that error message, naming the field and method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.rbtn_1, "field 'rbtn1' and method 'onViewClicked'");
    // castView checks the found view against RadioButton and throws with the same description if
    // the layout declares another type. A layout change therefore fails at bind time instead of as
    // a later ClassCastException in the activity.
    target.rbtn1 = Utils.castView(view, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
    rbtn1View = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a reset
    // posted to the main thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click goes to the same handler, and the clicked view p0 is the only thing passed
        // that identifies which control was tapped.
        target.onViewClicked(p0);
      }
    });
    // Same four steps as rbtn_1. Order matters only for which missing id is reported, because the
    // first failed lookup throws and stops binding.
    view = Utils.findRequiredView(source, R.id.rbtn_2, "field 'rbtn2' and method 'onViewClicked'");
    target.rbtn2 = Utils.castView(view, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
    rbtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_3, "field 'rbtn3' and method 'onViewClicked'");
    target.rbtn3 = Utils.castView(view, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
    rbtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call. They keep no private
    // reference, because unbind() only has to null the activity's field.
    target.radiogroupTitle = Utils.findRequiredViewAsType(source, R.id.radiogroup_title, "field 'radiogroupTitle'", RadioGroup.class);
    target.radiogroup_goodsdeatil = Utils.findRequiredViewAsType(source, R.id.radiogroup_goodsdeatil, "field 'radiogroup_goodsdeatil'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onViewClicked'");
    target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", ImageView.class);
    headLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right, "field 'headRight' and method 'onViewClicked'");
    target.headRight = Utils.castView(view, R.id.head_right, "field 'headRight'", ImageView.class);
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headTextRel = Utils.findRequiredViewAsType(source, R.id.head_text_rel, "field 'headTextRel'", RelativeLayout.class);
    target.tvKaishouDate = Utils.findRequiredViewAsType(source, R.id.tv_kaishou_date, "field 'tvKaishouDate'", PingFangScMediumTextView.class);
    target.tvKaishou = Utils.findRequiredViewAsType(source, R.id.tv_kaishou, "field 'tvKaishou'", PingFangScMediumTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", PingFangBoldTextView.class);
    target.tvYuanprice = Utils.findRequiredViewAsType(source, R.id.tv_yuanprice, "field 'tvYuanprice'", PingFangScMediumTextView.class);
    // Field names need not match layout ids: tv_child_num fills tvGoodsNum, tv_child_name fills
    // tvGoodsname, banner fills cb, tv_huozhi fills mScoreTv and rl_yuyue_time fills rlYuyueBar.
    // Only the id must exist and have the cast type.
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_child_num, "field 'tvGoodsNum'", PingFangScMediumTextView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvGoodsname'", PingFangScMediumTextView.class);
    target.tv_change_vip = Utils.findRequiredViewAsType(source, R.id.tv_change_vip, "field 'tv_change_vip'", PingFangScRegularTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PingFangScMediumTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_koubei, "field 'btnKoubei' and method 'onViewClicked'");
    target.btnKoubei = Utils.castView(view, R.id.btn_koubei, "field 'btnKoubei'", PingFangScMediumTextView.class);
    btnKoubeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_brandloge = Utils.findRequiredViewAsType(source, R.id.iv_brandloge, "field 'iv_brandloge'", ImageView.class);
    target.tv_brandName = Utils.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tv_brandName'", PingFangScMediumTextView.class);
    target.tv_brandDesc = Utils.findRequiredViewAsType(source, R.id.tv_brandDesc, "field 'tv_brandDesc'", PingFangScRegularTextView.class);
    target.layoutKoubei = Utils.findRequiredViewAsType(source, R.id.layout_koubei, "field 'layoutKoubei'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rbtn_4, "field 'rbtn4' and method 'onViewClicked'");
    target.rbtn4 = Utils.castView(view, R.id.rbtn_4, "field 'rbtn4'", RadioButton.class);
    rbtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_5, "field 'rbtn5' and method 'onViewClicked'");
    target.rbtn5 = Utils.castView(view, R.id.rbtn_5, "field 'rbtn5'", RadioButton.class);
    rbtn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsMv = Utils.findRequiredViewAsType(source, R.id.iv_goods_mv, "field 'ivGoodsMv'", ImageView.class);
    target.rcvGoodsDeatil = Utils.findRequiredViewAsType(source, R.id.rcv_goodsDeatil, "field 'rcvGoodsDeatil'", RecyclerView.class);
    // The WebView is bound like any other view. No listener or setup is applied to it here.
    target.layoutWeb = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layoutWeb'", WebView.class);
    target.layoutGoodsdeatil = Utils.findRequiredViewAsType(source, R.id.layout_goodsdeatil, "field 'layoutGoodsdeatil'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.kv_goods_msg, "field 'kvGoodsMsg' and method 'onViewClicked'");
    target.kvGoodsMsg = Utils.castView(view, R.id.kv_goods_msg, "field 'kvGoodsMsg'", KeyValueView.class);
    kvGoodsMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_qiye, "field 'kvQiye' and method 'onViewClicked'");
    target.kvQiye = Utils.castView(view, R.id.kv_qiye, "field 'kvQiye'", KeyValueView.class);
    kvQiyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goback, "field 'ivGoback' and method 'onViewClicked'");
    target.ivGoback = Utils.castView(view, R.id.iv_goback, "field 'ivGoback'", ImageView.class);
    ivGobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", ImageView.class);
    btnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_car, "field 'btnCar' and method 'onViewClicked'");
    target.btnCar = Utils.castView(view, R.id.btn_car, "field 'btnCar'", ImageView.class);
    btnCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_car, "field 'btnAddCar' and method 'onViewClicked'");
    target.btnAddCar = Utils.castView(view, R.id.btn_add_car, "field 'btnAddCar'", Button.class);
    btnAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb = Utils.findRequiredViewAsType(source, R.id.banner, "field 'cb'", CustomBanner.class);
    target.tvSmTitle = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_title, "field 'tvSmTitle'", TextView.class);
    target.tvSmInfo = Utils.findRequiredViewAsType(source, R.id.tv_shuoming_info, "field 'tvSmInfo'", TextView.class);
    target.stockClassifyFlowlayout = Utils.findRequiredViewAsType(source, R.id.stockClassifyFlowlayout, "field 'stockClassifyFlowlayout'", TagFlowLayout.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rv_label'", RecyclerView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, R.id.tv_huozhi, "field 'mScoreTv'", TextView.class);
    target.rv_kb = Utils.findRequiredViewAsType(source, R.id.rv_kb, "field 'rv_kb'", RecyclerView.class);
    target.rlYuyueBar = Utils.findRequiredViewAsType(source, R.id.rl_yuyue_time, "field 'rlYuyueBar'", RelativeLayout.class);
    // These four views carry only a click listener. Their description names no field, nothing is
    // cast or stored on the activity, and the private field is their only reference.
    view = Utils.findRequiredView(source, R.id.btn_vip_layout, "method 'onViewClicked'");
    btnVipLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shuoming, "method 'onViewClicked'");
    layoutShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pinpai, "method 'onViewClicked'");
    layoutPinpaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method still
    // reaches the activity while the instance already counts as unbound.
    GoodsDeatilActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops holding the
    // detached views.
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.radiogroupTitle = null;
    target.radiogroup_goodsdeatil = null;
    target.headLeft = null;
    target.headRight = null;
    target.headTextRel = null;
    target.tvKaishouDate = null;
    target.tvKaishou = null;
    target.tvPrice = null;
    target.tvYuanprice = null;
    target.tvGoodsNum = null;
    target.tvGoodsname = null;
    target.tv_change_vip = null;
    target.tvAddress = null;
    target.btnKoubei = null;
    target.iv_brandloge = null;
    target.tv_brandName = null;
    target.tv_brandDesc = null;
    target.layoutKoubei = null;
    target.rbtn4 = null;
    target.rbtn5 = null;
    target.ivGoodsMv = null;
    target.rcvGoodsDeatil = null;
    target.layoutWeb = null;
    target.layoutGoodsdeatil = null;
    target.kvGoodsMsg = null;
    target.kvQiye = null;
    target.ivGoback = null;
    target.scrollView = null;
    target.btnKefu = null;
    target.btnCar = null;
    target.btnBuy = null;
    target.btnAddCar = null;
    target.cb = null;
    target.tvSmTitle = null;
    target.tvSmInfo = null;
    target.stockClassifyFlowlayout = null;
    target.rv_label = null;
    target.tv_tishi = null;
    target.tvDelivery = null;
    target.mScoreTv = null;
    target.rv_kb = null;
    target.rlYuyueBar = null;

    // Each stored clickable view has its listener removed before its reference is dropped. The
    // listeners capture target, so leaving them attached would keep the activity reachable from
    // those views.
    rbtn1View.setOnClickListener(null);
    rbtn1View = null;
    rbtn2View.setOnClickListener(null);
    rbtn2View = null;
    rbtn3View.setOnClickListener(null);
    rbtn3View = null;
    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headRightView.setOnClickListener(null);
    headRightView = null;
    btnKoubeiView.setOnClickListener(null);
    btnKoubeiView = null;
    rbtn4View.setOnClickListener(null);
    rbtn4View = null;
    rbtn5View.setOnClickListener(null);
    rbtn5View = null;
    kvGoodsMsgView.setOnClickListener(null);
    kvGoodsMsgView = null;
    kvQiyeView.setOnClickListener(null);
    kvQiyeView = null;
    ivGobackView.setOnClickListener(null);
    ivGobackView = null;
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnCarView.setOnClickListener(null);
    btnCarView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnAddCarView.setOnClickListener(null);
    btnAddCarView = null;
    btnVipLayoutView.setOnClickListener(null);
    btnVipLayoutView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutShuomingView.setOnClickListener(null);
    layoutShuomingView = null;
    layoutPinpaiView.setOnClickListener(null);
    layoutPinpaiView = null;

    // Base cleanup runs last, the reverse of the constructor, where the base bound first.
    super.unbind();
  }
}
