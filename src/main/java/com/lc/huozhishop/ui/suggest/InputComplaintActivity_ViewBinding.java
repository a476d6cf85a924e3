/*
 * Connects the view fields of InputComplaintActivity to views in its layout by resource id, after
 * the base binding has set up its own fields, and unbind nulls them again. The single-argument
 * constructor searches the activity window's decor view, so it must run after the content view is
 * set. Each lookup throws if the id is missing or the view has a different type, naming the field
 * in the message.
 */
package com.lc.huozhishop.ui.suggest;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class InputComplaintActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private InputComplaintActivity target;

    @UiThread
    public InputComplaintActivity_ViewBinding(InputComplaintActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputComplaintActivity_ViewBinding(InputComplaintActivity target, View source) {
        // Base-class fields are bound first; unbind reverses this order by clearing these fields
        // before calling super.
        super(target, source);

        this.target = target;

        target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.fl_parent_complain, "field 'mParentLayout'", RelativeLayout.class);
        target.mReasonKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_reason, "field 'mReasonKvv'", KeyValueView.class);
        target.mCustomerKvv = Utils.findRequiredViewAsType(source, R.id.kvv_complaint_customer, "field 'mCustomerKvv'", KeyValueView.class);
        target.mPicturesRv = Utils.findRequiredViewAsType(source, R.id.rv_complaint_pic, "field 'mPicturesRv'", RecyclerView.class);
        target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", AppCompatEditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvSize'", AppCompatTextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
        target.tvContextTitle = Utils.findRequiredViewAsType(source, R.id.tv_context_title, "field 'tvContextTitle'", AppCompatTextView.class);
        // Bound as a plain View, since the activity only changes its visibility.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    }

    @Override
    public void unbind() {
        InputComplaintActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mParentLayout = null;
        target.mReasonKvv = null;
        target.mCustomerKvv = null;
        target.mPicturesRv = null;
        target.etContext = null;
        target.tvSize = null;
        target.tvSubmit = null;
        target.tvContextTitle = null;
        target.vLine = null;

        super.unbind();
    }
}
