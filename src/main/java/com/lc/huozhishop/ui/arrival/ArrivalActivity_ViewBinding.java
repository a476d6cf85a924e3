/*
 * ButterKnife binding for ArrivalActivity: it assigns the tab layout and the pager from the layout
 * to the activity's fields and clears them again on unbind.
 */
package com.lc.huozhishop.ui.arrival;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.SlidingTabLayout;

public class ArrivalActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private ArrivalActivity target;

    public ArrivalActivity_ViewBinding(ArrivalActivity target) {
        // With no explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ArrivalActivity_ViewBinding(ArrivalActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, naming the field in the message.
        target.productsTl = Utils.findRequiredViewAsType(source, R.id.tab_new_products, "field 'productsTl'", SlidingTabLayout.class);
        target.productsVp = Utils.findRequiredViewAsType(source, R.id.vp_new_products, "field 'productsVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ArrivalActivity target = this.target;
        // A second unbind fails here because the target reference has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productsTl = null;
        target.productsVp = null;

        // The superclass clears its own bindings after this class has released its fields.
        super.unbind();
    }
}
