/*
 * Connects OpinionActivity's seven annotated view fields to views found by id under a source view,
 * and clears them again in unbind. Its constructors must run before initEvent uses those fields.
 */
package com.lc.huozhishop.ui.suggest;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class OpinionActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private OpinionActivity target;

    public OpinionActivity_ViewBinding(OpinionActivity target) {
        // Without an explicit source, the activity window's decor view is used as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public OpinionActivity_ViewBinding(OpinionActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has another type.
        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.fl_parent_complain, "field 'mParentLayout'", ViewGroup.class);
        target.mReasonKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_reason, "field 'mReasonKvv'", KeyValueView.class);
        target.mCustomerKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_customer, "field 'mCustomerKvv'", KeyValueView.class);
        target.mPicturesRv = Utils.findRequiredViewAsType(source, R.id.rv_complaint_pic, "field 'mPicturesRv'", RecyclerView.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", AppCompatEditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvSize'", AppCompatTextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        OpinionActivity target = this.target;
        // A second unbind throws, because target was already set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mParentLayout = null;
        target.mReasonKvv = null;
        target.mCustomerKvv = null;
        target.mPicturesRv = null;
        target.etContext = null;
        target.tvSize = null;
        target.tvSubmit = null;

        // The base binding is released after this class has cleared its own fields.
        super.unbind();
    }
}
