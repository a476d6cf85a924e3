/*
 * Binds the views of the payment-result screen into PaySuccessActivity's fields and releases them
 * again. The two-argument constructor looks up each view by id under a source view and casts it to
 * the declared type, and findRequiredViewAsType throws if an id is absent. The one-argument form
 * uses the activity window's decor view as that source. Call unbind once after binding: it clears
 * the fields, forgets the target and then lets the base binding release its own state.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class PaySuccessActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value here marks the bindings as already
     * cleared.
     */
    private PaySuccessActivity target;

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        target.ivPaystatus = Utils.findRequiredViewAsType(source, R.id.iv_paystatus, "field 'ivPaystatus'", ImageView.class);
        target.tvOrderPaystatus = Utils.findRequiredViewAsType(source, R.id.tv_order_paystatus, "field 'tvOrderPaystatus'", PingFangScRegularTextView.class);
        target.tvChakandingdan = Utils.findRequiredViewAsType(source, R.id.tv_chakandingdan, "field 'tvChakandingdan'", PingFangScRegularTextView.class);
        target.kvOrderNum = Utils.findRequiredViewAsType(source, R.id.kv_order_num, "field 'kvOrderNum'", KeyValueView.class);
        target.kvGoodsNum = Utils.findRequiredViewAsType(source, R.id.kv_goods_num, "field 'kvGoodsNum'", KeyValueView.class);
        target.kvPayTime = Utils.findRequiredViewAsType(source, R.id.kv_pay_time, "field 'kvPayTime'", KeyValueView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset so that any later unbind call fails at the check
        // above.
        this.target = null;

        target.ivPaystatus = null;
        target.tvOrderPaystatus = null;
        target.tvChakandingdan = null;
        target.kvOrderNum = null;
        target.kvGoodsNum = null;
        target.kvPayTime = null;
        target.rv = null;

        super.unbind();
    }
}
