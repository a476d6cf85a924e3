/*
 * Connects the fragment's refresh layout, record list and empty-message fields to the views with
 * matching ids under the fragment's view, and nulls them in unbind.
 */
package com.lc.huozhishop.ui.mine.wallet.balance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceDetailsFragment_ViewBinding extends BaseMvpFragment_ViewBinding {

    private BalanceDetailsFragment target;

    public BalanceDetailsFragment_ViewBinding(BalanceDetailsFragment target, View source) {
        super(target, source);
        this.target = target;

        // All three views are required: a missing id or a wrong view type makes binding fail.
        target.srl_refresher = Utils.findRequiredViewAsType(source, R.id.srl_refresher, "field 'srl_refresher'", SmartRefreshLayout.class);
        target.rv_balance = Utils.findRequiredViewAsType(source, R.id.rv_balance, "field 'rv_balance'", RecyclerView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceDetailsFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl_refresher = null;
        target.rv_balance = null;
        target.tv_no = null;

        super.unbind();
    }
}
