/*
 * Wires the goods dialog's views and clicks. The constructor looks up each required view in the
 * inflated layout by id and stores it in the matching field of target. The close, address and buy
 * views get debounced listeners that all call target.onViewClicked. unbind reverses this by
 * clearing every view field and detaching those three listeners. The dialog binds in onCreateView
 * and unbinds in onDestroyView.
 */
package com.lc.huozhishop.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.widget.AddMinus;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DialogGoodsDeatil_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DialogGoodsDeatil target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View viewIvClose;

  private View viewTvAddress;

  private View viewTvBuyNow;

  @UiThread
  public DialogGoodsDeatil_ViewBinding(final DialogGoodsDeatil target, View source) {
    this.target = target;

    View view;
    target.idFlowlayout1 = Utils.findRequiredViewAsType(source, R.id.id_flowlayout1, "field 'idFlowlayout1'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a fast double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_child_cover, "field 'ivShop'", ImageView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvGoodsname'", PingFangScMediumTextView.class);
    target.layoutHuozhi = Utils.findRequiredViewAsType(source, R.id.layout_huozhi, "field 'layoutHuozhi'", LinearLayout.class);
    target.tv_huozhi = Utils.findRequiredViewAsType(source, R.id.tv_huozhi, "field 'tv_huozhi'", PingFangScRegularTextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", PingFangBoldTextView.class);
    target.tvGoodsyuanprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsyuanprice, "field 'tvGoodsyuanprice'", PingFangScRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", PingFangScRegularTextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addminus = Utils.findRequiredViewAsType(source, R.id.addminus, "field 'addminus'", AddMinus.class);
    target.tvGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum, "field 'tvGoodsnum'", PingFangScRegularTextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", PingFangBoldTextView.class);
    target.layoutSum = Utils.findRequiredViewAsType(source, R.id.layout_sum, "field 'layoutSum'", LinearLayout.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", PingFangScRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'btnGobuy' and method 'onViewClicked'");
    target.btnGobuy = Utils.castView(view, R.id.tv_buy_now, "field 'btnGobuy'", Button.class);
    viewTvBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv_guige = Utils.findRequiredViewAsType(source, R.id.rcv_guige, "field 'rcv_guige'", RecyclerView.class);
    target.rvLable = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the binding itself has been marked as
    // cleared.
    DialogGoodsDeatil target = this.target;
    // A second call throws instead of clearing a target that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idFlowlayout1 = null;
    target.ivClose = null;
    target.ivShop = null;
    target.tvGoodsname = null;
    target.layoutHuozhi = null;
    target.tv_huozhi = null;
    target.tvGoodsprice = null;
    target.tvGoodsyuanprice = null;
    target.tvAddress = null;
    target.addminus = null;
    target.tvGoodsnum = null;
    target.tvSum = null;
    target.layoutSum = null;
    target.tvYunfei = null;
    target.btnGobuy = null;
    target.rcv_guige = null;
    target.rvLable = null;

    // Listeners are removed so the views no longer hold a reference back to the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvBuyNow.setOnClickListener(null);
    viewTvBuyNow = null;
  }
}
