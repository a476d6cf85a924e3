/*
 * Connects BindInvitationCodeActivity's two fields and its click method to views in its layout,
 * and undoes the wiring on unbind. The constructor finds each view by id under the source view and
 * routes bt_bind clicks through a DebouncingOnClickListener to onViewClicked. unbind clears the
 * fields, removes the listener and then lets the base binding clear its own views.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class BindInvitationCodeActivity_ViewBinding extends BaseMvpAct_ViewBinding {

    private BindInvitationCodeActivity target;

    private View btBindView;

    public BindInvitationCodeActivity_ViewBinding(BindInvitationCodeActivity target) {
        // Without an explicit source, the activity window's decor view is the root searched for
        // views.
        this(target, target.getWindow().getDecorView());
    }

    public BindInvitationCodeActivity_ViewBinding(BindInvitationCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The
        // quoted text names the field in that error.
        target.edInvitation = Utils.findRequiredViewAsType(source,
                R.id.et_bind_code, "field 'edInvitation'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
        target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
        // The clicked view is kept so that unbind can detach its listener later.
        btBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindInvitationCodeActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.edInvitation = null;
        target.btBind = null;

        btBindView.setOnClickListener(null);
        btBindView = null;

        // The base binding is cleared last, after this class's own fields and listener.
        super.unbind();
    }
}
