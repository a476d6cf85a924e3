/*
 * Connects the four view fields of MyWalletActivity to the views with matching ids under a source
 * view, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the source.
 */
package com.lc.huozhishop.ui.mine.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class MyWalletActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private MyWalletActivity target;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
        super(target, source);
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing from the
        // layout or the view is not of the given type, so the layout must contain all four.
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.tv_can_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'tv_can_withdraw'", TextView.class);
        target.tv_cant_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_cant_withdraw, "field 'tv_cant_withdraw'", TextView.class);
        target.iv_ads = Utils.findRequiredViewAsType(source, R.id.iv_ads, "field 'iv_ads'", ImageView.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // Unbinding works only once; target is nulled next, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_balance = null;
        target.tv_can_withdraw = null;
        target.tv_cant_withdraw = null;
        target.iv_ads = null;

        // The parent binding is released after this class's own fields.
        super.unbind();
    }
}
