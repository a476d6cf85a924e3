/*
 * Binds ModifyPayActivity's three password fields and its confirm button to views in the layout,
 * and releases them on unbind. The one-argument constructor uses the window's decor view as the
 * lookup root. The two-argument one lets the superclass bind first.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class ModifyPayActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private ModifyPayActivity target;

    private View btSure;

    public ModifyPayActivity_ViewBinding(ModifyPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPayActivity_ViewBinding(ModifyPayActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong class, and
        // the quoted text names the field in that error.
        target.etPayPsd = Utils.findRequiredViewAsType(source, R.id.et_pay_psd, "field 'etPayPsd'", EditText.class);
        target.etNewPayPsd = Utils.findRequiredViewAsType(source, R.id.et_new_pay_psd, "field 'etNewPayPsd'", EditText.class);
        target.etAgainPaypsd = Utils.findRequiredViewAsType(source, R.id.et_new_again_pay_psd, "field 'etAgainPaypsd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_sure, "method 'onViewClicked'");
        btSure = view;
        // The debouncing listener drops a tap that follows another too quickly before forwarding
        // it to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Can run only once, because target is cleared on the first call and a second call throws. It
     * nulls the three fields, detaches the button listener, then lets the superclass unbind.
     */
    @Override
    public void unbind() {
        ModifyPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPayPsd = null;
        target.etNewPayPsd = null;
        target.etAgainPaypsd = null;

        btSure.setOnClickListener(null);
        btSure = null;

        super.unbind();
    }
}
