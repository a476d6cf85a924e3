/*
 * Connects ResultComplaintActivity's nine annotated view fields to views found by id under a
 * source view, and clears them again in unbind. Seven fields are checked against their declared
 * types, while the two divider fields are plain Views and are only required to exist. The base
 * binding is set up first and released last.
 */
package com.lc.huozhishop.ui.suggest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class ResultComplaintActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private ResultComplaintActivity target;

    public ResultComplaintActivity_ViewBinding(ResultComplaintActivity target) {
        // Without an explicit source, the activity window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public ResultComplaintActivity_ViewBinding(ResultComplaintActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an exception naming the field if the id is missing or the view is not a
        // FrameLayout.
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.fl_parent_complain, "field 'mParentLayout'", FrameLayout.class);
        target.mReasonKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_reason, "field 'mReasonKvv'", KeyValueView.class);
        target.mCustomerKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_customer, "field 'mCustomerKvv'", KeyValueView.class);
        // A plain View needs no type check, so this only requires the id to be present.
        target.mCustomerLine = Utils.findRequiredView(source, R.id.v_line, "field 'mCustomerLine'");
        target.mPicturesRv = Utils.findRequiredViewAsType(source, R.id.rv_complaint_pic, "field 'mPicturesRv'", RecyclerView.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'etContext'", TextView.class);
        target.tv_result_context = Utils.findRequiredViewAsType(source, R.id.tv_result_context, "field 'tv_result_context'", TextView.class);
        target.vResultLine = Utils.findRequiredView(source, R.id.v_result_line, "field 'vResultLine'");
        target.resultKv = Utils.findRequiredViewAsType(source, R.id.kv_result, "field 'resultKv'", KeyValueView.class);
    }

    @Override
    public void unbind() {
        ResultComplaintActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set back to null so the activity no longer holds these views after
        // unbinding.
        target.mParentLayout = null;
        target.mReasonKvv = null;
        target.mCustomerKvv = null;
        target.mCustomerLine = null;
        target.mPicturesRv = null;
        target.etContext = null;
        target.tv_result_context = null;
        target.vResultLine = null;
        target.resultKv = null;

        // The base binding is released after this class has cleared its own fields.
        super.unbind();
    }
}
