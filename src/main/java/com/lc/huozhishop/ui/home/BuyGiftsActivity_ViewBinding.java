/*
 * Binds BuyGiftsActivity's RecyclerView field to the view rv_buy_gifts and clears it again on
 * unbind. When no source view is given, the window's decor view is used as the root, and a second
 * unbind throws.
 */
package com.lc.huozhishop.ui.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class BuyGiftsActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private BuyGiftsActivity target;

    @UiThread
    public BuyGiftsActivity_ViewBinding(BuyGiftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyGiftsActivity_ViewBinding(BuyGiftsActivity target, View source) {
        super(target, source);
        this.target = target;
        target.buyGiftsRv = Utils.findRequiredViewAsType(source, R.id.rv_buy_gifts, "field 'buyGiftsRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BuyGiftsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail with the IllegalStateException above.
        this.target = null;

        target.buyGiftsRv = null;

        super.unbind();
    }
}
