/*
 * Binds each annotated field of the refund screen to its view in the layout through ButterKnife's
 * lookup helper, and sets them all back to null on unbind. The constructors do the binding in one
 * pass; unbind may run only once.
 */
package com.lc.huozhishop.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;

public class ApplyTHTKActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private ApplyTHTKActivity target;

    public ApplyTHTKActivity_ViewBinding(ApplyTHTKActivity target) {
        // With no view given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyTHTKActivity_ViewBinding(ApplyTHTKActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type, failing with the
        // quoted field name when the id is absent or the type differs.
        target.rl_js = Utils.findRequiredViewAsType(source, R.id.rl_js, "field 'rl_js'", RelativeLayout.class);
        target.rl_yy = Utils.findRequiredViewAsType(source, R.id.rl_yy, "field 'rl_yy'", LinearLayout.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
        // The field names do not follow the ids: rv takes R.id.rv_bottom (the reason list) and
        // rv_goods takes R.id.rv (the goods list).
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rv'", RecyclerView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", PingFangScMediumTextView.class);
        target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        target.tv_big_money = Utils.findRequiredViewAsType(source, R.id.tv_big_money, "field 'tv_big_money'", TextView.class);
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", KeyValueView.class);
        target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv_goods'", RecyclerView.class);
        target.iv_ss = Utils.findRequiredViewAsType(source, R.id.iv_ss, "field 'iv_ss'", ImageView.class);
        target.iv_kd = Utils.findRequiredViewAsType(source, R.id.iv_kd, "field 'iv_kd'", ImageView.class);
        target.et_js = Utils.findRequiredViewAsType(source, R.id.et_js, "field 'et_js'", EditText.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_info = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'et_info'", EditText.class);
        target.tv_js = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'tv_js'", TextView.class);
    }

    @Override
    public void unbind() {
        ApplyTHTKActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields so any later unbind call hits the check above.
        this.target = null;

        target.rl_js = null;
        target.rl_yy = null;
        target.rl_bottom = null;
        target.tv_close = null;
        target.rv = null;
        target.tv_reason = null;
        target.tv_btn = null;
        target.tv_big_money = null;
        target.tv_order = null;
        target.rv_goods = null;
        target.iv_ss = null;
        target.iv_kd = null;
        target.et_js = null;
        target.et_money = null;
        target.et_info = null;
        target.tv_js = null;
        // The parent's bindings are released after this class's own fields.
        super.unbind();
    }
}
