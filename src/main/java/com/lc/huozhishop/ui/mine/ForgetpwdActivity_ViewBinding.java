/*
 * Looks up the password-reset screen's views under a root view, stores them in the activity's
 * fields, and sends clicks on the verify text and the confirm button to the activity's
 * onViewClicked. The one-argument constructor uses the window's decor view as that root, so it can
 * only run once the activity's content exists. unbind reverses the work: it drops the field
 * references and the listeners, then lets the base binding clear its own.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.VerifyTextView;

public class ForgetpwdActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    /**
     * Held only between construction and unbind; a null value is what marks the bindings as
     * already cleared.
     */
    private ForgetpwdActivity target;

    private View view7f0905fc;
    private View view7f090090;

    public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetpwdActivity_ViewBinding(final ForgetpwdActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup is a required one, so a layout missing any of these ids fails here instead
        // of leaving a null field.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.mPsdInputEt = Utils.findRequiredViewAsType(source, R.id.et_psd_input, "field 'mPsdInputEt'", EditText.class);
        target.mPsdConfirmEt = Utils.findRequiredViewAsType(source, R.id.et_psd_confirm, "field 'mPsdConfirmEt'", EditText.class);

        View view;
        // tvVerify is looked up once as a plain View so the same instance can be cast into the
        // field and also given the listener; it is kept in view7f0905fc so unbind can remove that
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
        target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", VerifyTextView.class);
        view7f0905fc = view;
        // The debouncing listener drops clicks that arrive before it has re-enabled itself after
        // the previous one, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_input_tips, "field 'mTipsTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bt_sure, "field 'mSureBtn' and method 'onViewClicked'");
        target.mSureBtn = Utils.castView(view, R.id.bt_sure, "field 'mSureBtn'", Button.class);
        view7f090090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetpwdActivity target = this.target;
        // A second call throws instead of silently doing nothing, so duplicate unbinding shows up
        // at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etCode = null;

        target.mPsdInputEt = null;
        target.mPsdConfirmEt = null;
        target.tvVerify = null;
        target.mTipsTv = null;
        target.mSureBtn = null;

        // The anonymous listeners capture the activity, so they are removed from the views before
        // the references are dropped; otherwise the view tree would keep the activity reachable.
        view7f0905fc.setOnClickListener(null);
        view7f0905fc = null;
        view7f090090.setOnClickListener(null);
        view7f090090 = null;

        // The base binding is cleared last, after this class's own fields and listeners.
        super.unbind();
    }
}
