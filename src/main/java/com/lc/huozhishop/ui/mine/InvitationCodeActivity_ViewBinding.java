/*
 * Finds the two key-value rows under the root view and stores them in the activity's fields; the
 * activity sets its own click handling, so no listeners are kept here. unbind nulls both fields
 * once and throws on a second call.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class InvitationCodeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private InvitationCodeActivity target;

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required, so a layout without either id fails at bind time.
        target.bindCodeTv = Utils.findRequiredViewAsType(source, R.id.kv_bind_code, "field 'bindCodeTv'", KeyValueView.class);
        target.mineCodeTv = Utils.findRequiredViewAsType(source, R.id.kv_mine_code, "field 'mineCodeTv'", KeyValueView.class);
    }

    @Override
    public void unbind() {
        InvitationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindCodeTv = null;
        target.mineCodeTv = null;

        super.unbind();
    }
}
