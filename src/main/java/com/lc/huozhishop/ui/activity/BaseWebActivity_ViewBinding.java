/*
 * Binds the wv and tv_btn views into BaseWebActivity's fields and clears them again on unbind, on
 * top of the base activity binding.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class BaseWebActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private BaseWebActivity target;

    public BaseWebActivity_ViewBinding(BaseWebActivity target) {
        // Uses the window's decor view as the search root for the views.
        this(target, target.getWindow().getDecorView());
    }

    public BaseWebActivity_ViewBinding(BaseWebActivity target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the layout lacks the id or the view has another type.
        target.mDetailWv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'mDetailWv'", WebView.class);
        target.tvBtSure = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtSure'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseWebActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailWv = null;
        target.tvBtSure = null;

        super.unbind();
    }
}
