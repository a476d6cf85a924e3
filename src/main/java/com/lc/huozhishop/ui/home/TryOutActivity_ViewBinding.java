/*
 * Binds tryOutRv by finding rv_try_out in the given root view after the base binding runs; with no
 * root given, the window's decor view is used. unbind throws if called a second time, then clears
 * the field before unbinding the base, so the activity stops holding the list view.
 */
package com.lc.huozhishop.ui.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class TryOutActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private TryOutActivity target;

    public TryOutActivity_ViewBinding(TryOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TryOutActivity_ViewBinding(TryOutActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tryOutRv = Utils.findRequiredViewAsType(source, R.id.rv_try_out, "field 'tryOutRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TryOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tryOutRv = null;

        super.unbind();
    }
}
