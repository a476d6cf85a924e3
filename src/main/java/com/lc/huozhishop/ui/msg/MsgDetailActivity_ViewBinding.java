/*
 * Binds MsgDetailActivity's web view, from the window's decor view or from a given root, and
 * clears it on unbind before the parent binding clears its own fields; a second unbind throws.
 */
package com.lc.huozhishop.ui.msg;

import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class MsgDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private MsgDetailActivity target;

    public MsgDetailActivity_ViewBinding(MsgDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MsgDetailActivity_ViewBinding(MsgDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if wv_msg_detail is missing from the layout or is not a WebViewWrapper.
        target.mDetailWv = Utils.findRequiredViewAsType(source, R.id.wv_msg_detail, "field 'mDetailWv'", WebViewWrapper.class);
    }

    @Override
    public void unbind() {
        MsgDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailWv = null;

        super.unbind();
    }
}
