/*
 * Binds CenterMsgActivity's tab strip and view pager to their views and clears them on unbind,
 * before the parent binding clears its own fields; a second unbind throws.
 */
package com.lc.huozhishop.ui.msg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.SlidingTabLayout;

public class CenterMsgActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private CenterMsgActivity target;

    public CenterMsgActivity_ViewBinding(CenterMsgActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set when this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    public CenterMsgActivity_ViewBinding(CenterMsgActivity target, View source) {
        super(target, source);

        this.target = target;

        // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type.
        target.centerMsgTl = Utils.findRequiredViewAsType(source, R.id.tab_center_msg, "field 'centerMsgTl'", SlidingTabLayout.class);
        target.centerMsgVp = Utils.findRequiredViewAsType(source, R.id.vp_center_msg, "field 'centerMsgVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CenterMsgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind fail the check above.
        this.target = null;

        target.centerMsgTl = null;
        target.centerMsgVp = null;

        super.unbind();
    }
}
