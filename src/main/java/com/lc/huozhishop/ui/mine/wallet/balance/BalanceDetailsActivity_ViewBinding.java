/*
 * Connects BalanceDetailsActivity's pager and tab strip fields to the views with matching ids, and
 * nulls them in unbind. The one-argument constructor binds against the window's decor view.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.SlidingTabLayout;

public class BalanceDetailsActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private BalanceDetailsActivity target;

    public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BalanceDetailsActivity_ViewBinding(BalanceDetailsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both views are required: binding fails if either id is absent from the layout or has
        // another view type.
        target.vp_tab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vp_tab'", ViewPager.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    }

    @Override
    public void unbind() {
        BalanceDetailsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vp_tab = null;
        target.tab_layout = null;

        super.unbind();
    }
}
