/*
 * Binds CenterMsgFragment's empty-state layout ll_no from the given root view and clears it on
 * unbind, before the parent binding clears its own fields; a second unbind throws.
 */
package com.lc.huozhishop.ui.msg;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;

public class CenterMsgFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
    private CenterMsgFragment target;

    public CenterMsgFragment_ViewBinding(CenterMsgFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if ll_no is missing from the layout or is not a LinearLayout.
        target.ll_no = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'll_no'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CenterMsgFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_no = null;

        super.unbind();
    }
}
