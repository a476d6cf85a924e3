/*
 * Connects SubmitOrderActivity's view fields to the views in its layout and routes clicks on the
 * commit button, the address row and the coupon row to onViewClicked. The constructor looks up
 * every view by id and casts it to the field's declared type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind reverses all of this and can run only once.
 */
package com.lc.huozhishop.ui.shopping;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class SubmitOrderActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private SubmitOrderActivity target;

  /**
   * The clickable views are held separately so their listeners can be removed in unbind, after the
   * target's fields are already nulled.
   */
  private View viewBtnCommit;

  private View viewLayoutAddress;

  private View viewKvYouhuiquan;

  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    // The superclass binds its own views first, using the same target and root.
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method in the description when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, which guards the commit button
    // against double submits. It then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", PingFangScRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHaiguan = Utils.findRequiredViewAsType(source, R.id.layout_haiguan, "field 'layoutHaiguan'", LinearLayout.class);
    target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
    // Views without click handlers are found and cast in one step. A view of the wrong type fails
    // here with the field name in the message.
    target.kvPeisong = Utils.findRequiredViewAsType(source, R.id.kv_peisong, "field 'kvPeisong'", KeyValueView.class);
    target.kvGoodsSum = Utils.findRequiredViewAsType(source, R.id.kv_goods_sum, "field 'kvGoodsSum'", KeyValueView.class);
    target.kvYunfei = Utils.findRequiredViewAsType(source, R.id.kv_yunfei, "field 'kvYunfei'", KeyValueView.class);
    target.kvShuifei = Utils.findRequiredViewAsType(source, R.id.kv_shuifei, "field 'kvShuifei'", KeyValueView.class);
    target.kvZonghefei = Utils.findRequiredViewAsType(source, R.id.kv_zonghefei, "field 'kvZonghefei'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.kv_youhuiquan, "field 'kvYouhuiquan' and method 'onViewClicked'");
    target.kvYouhuiquan = Utils.castView(view, R.id.kv_youhuiquan, "field 'kvYouhuiquan'", KeyValueView.class);
    viewKvYouhuiquan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kvPayType = Utils.findRequiredViewAsType(source, R.id.kv_pay_type, "field 'kvPayType'", KeyValueView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_child_num, "field 'tvGoodsNum'", PingFangScRegularTextView.class);
    target.tvGoodsSum = Utils.findRequiredViewAsType(source, R.id.tv_goodsSum, "field 'tvGoodsSum'", PingFangBoldTextView.class);
    target.tvHuozhiSum = Utils.findRequiredViewAsType(source, R.id.tv_huozhiSum, "field 'tvHuozhiSum'", PingFangScRegularTextView.class);
  }

  @Override
  public void unbind() {
    SubmitOrderActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.tvAddressName = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.layoutHaiguan = null;
    target.rcvGoods = null;
    target.kvPeisong = null;
    target.kvGoodsSum = null;
    target.kvYunfei = null;
    target.kvShuifei = null;
    target.kvZonghefei = null;
    target.kvYouhuiquan = null;
    target.kvPayType = null;
    target.tvGoodsNum = null;
    target.tvGoodsSum = null;
    target.tvHuozhiSum = null;

    // Removing the listeners drops the anonymous handlers that reference the activity, so the
    // views no longer keep it reachable.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewKvYouhuiquan.setOnClickListener(null);
    viewKvYouhuiquan = null;

    // The superclass unbinds last, after this class's own bindings are released.
    super.unbind();
  }
}
