/*
 * Connects MyhuodongbaomingActivity's view fields to the views in its layout and later clears
 * them. The one-argument constructor searches the activity's window decor view. The two-argument
 * constructor first runs the base constructor, then looks up each id under source, checks its type
 * and assigns the matching field. unbind nulls these fields and then lets the base class clear its
 * own.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class MyhuodongbaomingActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    /**
     * Holds the activity until unbind; null afterwards marks the binding as cleared.
     */
    private MyhuodongbaomingActivity target;

    public MyhuodongbaomingActivity_ViewBinding(MyhuodongbaomingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyhuodongbaomingActivity_ViewBinding(MyhuodongbaomingActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field from the given
        // description when the id is absent or the view has another type, so the layout and field
        // types must agree.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", PingFangBoldTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", PingFangScRegularTextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", PingFangScRegularTextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", PingFangScRegularTextView.class);
        target.tv_num_now = Utils.findRequiredViewAsType(source, R.id.tv_num_now, "field 'tv_num_now'", PingFangScRegularTextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.tv_btn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
        target.rl_rwm = Utils.findRequiredViewAsType(source, R.id.rl_rwm, "field 'rl_rwm'", RelativeLayout.class);
        target.tv_rwm = Utils.findRequiredViewAsType(source, R.id.tv_rwm, "field 'tv_rwm'", TextView.class);
    }

    @Override
    public void unbind() {
        MyhuodongbaomingActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_time = null;
        target.tv_address = null;
        target.tv_num = null;
        target.tv_num_now = null;
        target.et_user_name = null;
        target.et_phone = null;
        target.tv_btn = null;
        target.rl_rwm = null;
        target.tv_rwm = null;

        super.unbind();
    }
}
