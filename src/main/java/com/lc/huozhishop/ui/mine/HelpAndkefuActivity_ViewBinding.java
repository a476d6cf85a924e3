/*
 * Wires the help screen's views: it stores the list, the two time texts and the search bar in the
 * activity, and sends clicks on the search bar, the online service row and the phone row to the
 * activity's onClick, which tells them apart by view id. The decor-view constructor is the entry
 * point when binding straight from the activity. unbind clears the four field references and the
 * three listeners, then defers to the base binding; calling it twice throws.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class HelpAndkefuActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private HelpAndkefuActivity target;

    private View view7f090323;
    private View view7f09031a;
    private View view7f09031e;

    public HelpAndkefuActivity_ViewBinding(HelpAndkefuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpAndkefuActivity_ViewBinding(final HelpAndkefuActivity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw when an id is missing from the layout, so a mismatch shows up at
        // bind time.
        target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
        target.tvPhoneTime = Utils.findRequiredViewAsType(source, R.id.tv_phone_time, "field 'tvPhoneTime'", TextView.class);
        target.tvKFTime = Utils.findRequiredViewAsType(source, R.id.tv_kf_time, "field 'tvKFTime'", TextView.class);

        View view;
        // The search bar is both a field and a click target, so one lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.ll_search_bar, "field 'llSearchBar' and method 'onClick'");
        target.llSearchBar = Utils.castView(view, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
        view7f090323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The online service and phone rows are only click targets with no activity field; their
        // views are kept here solely so unbind can detach the listeners.
        view = Utils.findRequiredView(source, R.id.ll_online_kefu, "method 'onClick'");
        view7f09031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
        view7f09031e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HelpAndkefuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind hit the exception above.
        this.target = null;

        target.rvHelp = null;
        target.tvPhoneTime = null;
        target.tvKFTime = null;
        target.llSearchBar = null;

        // Each anonymous listener holds the activity, so it is detached before the view reference
        // is dropped.
        view7f090323.setOnClickListener(null);
        view7f090323 = null;
        view7f09031a.setOnClickListener(null);
        view7f09031a = null;
        view7f09031e.setOnClickListener(null);
        view7f09031e = null;

        super.unbind();
    }
}
