/*
 * Binds BrandIntroduceActivity's bottom bar and its tab label array from the layout and resources,
 * and clears the bar on unbind; the superclass handles the base activity's own bindings.
 */
package com.lc.huozhishop.ui.brand;

import android.content.Context;
import android.view.View;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.BottomBar;

public class BrandIntroduceActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private BrandIntroduceActivity target;

    public BrandIntroduceActivity_ViewBinding(BrandIntroduceActivity target) {
        // Uses the window's decor view as the search root, so the bar must be somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public BrandIntroduceActivity_ViewBinding(BrandIntroduceActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mBrandBar = Utils.findRequiredViewAsType(source, R.id.brand_bottom_bar, "field 'mBrandBar'", BottomBar.class);

        Context context = source.getContext();
        // The array comes from resources, not views, so unbind leaves mTabs set.
        target.mTabs = context.getResources().getStringArray(R.array.tab_brand_introduce);
    }

    @Override
    public void unbind() {
        BrandIntroduceActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBrandBar = null;

        super.unbind();
    }


}
