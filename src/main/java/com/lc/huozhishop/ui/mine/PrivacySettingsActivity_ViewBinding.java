/*
 * Binds PrivacySettingsActivity's four permission rows into its fields. It attaches click
 * listeners to those rows and to four detail texts, and every listener forwards to
 * onViewClicked(View). The constructor does all the binding and unbind must run only once. unbind
 * nulls the four fields, removes all eight listeners and then unbinds the base class.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.KeyValueView;

public class PrivacySettingsActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private PrivacySettingsActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners; these first four are
     * also stored, typed, on the target.
     */
    private View kvLocalView;
    private View kvXiangcheView;
    private View kvXiangjiView;
    private View kvMacView;
    /**
     * The detail texts have no target field, only a listener, so these references are the only way
     * unbind can reach them.
     */
    private View tvLocalDetailView;
    private View tvXiangcheDetailView;
    private View tvXiangjiDetailView;
    private View tvMaikeDetailView;

    public PrivacySettingsActivity_ViewBinding(PrivacySettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.kv_local, "field 'kvLocal' and method 'onViewClicked'");
        target.kvLocal = Utils.castView(view, R.id.kv_local, "field 'kvLocal'", KeyValueView.class);
        kvLocalView = view;
        // Each anonymous listener captures the target parameter, which is why that parameter is
        // declared final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kv_xiangche, "field 'kvXiangche' and method 'onViewClicked'");
        target.kvXiangche = Utils.castView(view, R.id.kv_xiangche, "field 'kvXiangche'", KeyValueView.class);
        kvXiangcheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field kvCamera is bound from id kv_xiangji, and kvMac below is bound from kv_maike;
        // the ids, not the field names, decide which view is found.
        view = Utils.findRequiredView(source, R.id.kv_xiangji, "field 'kvCamera' and method 'onViewClicked'");
        target.kvCamera = Utils.castView(view, R.id.kv_xiangji, "field 'kvCamera'", KeyValueView.class);
        kvXiangjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.kv_maike, "field 'kvMac' and method 'onViewClicked'");
        target.kvMac = Utils.castView(view, R.id.kv_maike, "field 'kvMac'", KeyValueView.class);
        kvMacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredView still throws if the id is missing, even though nothing is stored on the
        // target; the description names only the method.
        view = Utils.findRequiredView(source, R.id.tv_local_detail, "method 'onViewClicked'");
        tvLocalDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiangche_detail, "method 'onViewClicked'");
        tvXiangcheDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xiangji_detail, "method 'onViewClicked'");
        tvXiangjiDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_maike_detail, "method 'onViewClicked'");
        tvMaikeDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacySettingsActivity target = this.target;
        // Throws on a second unbind, because the first unbind already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.kvLocal = null;
        target.kvXiangche = null;
        target.kvCamera = null;
        target.kvMac = null;

        // Setting each listener to null drops the anonymous listener and, with it, the listener's
        // captured reference to the activity.
        kvLocalView.setOnClickListener(null);
        kvLocalView = null;
        kvXiangcheView.setOnClickListener(null);
        kvXiangcheView = null;
        kvXiangjiView.setOnClickListener(null);
        kvXiangjiView = null;
        kvMacView.setOnClickListener(null);
        kvMacView = null;
        tvLocalDetailView.setOnClickListener(null);
        tvLocalDetailView = null;
        tvXiangcheDetailView.setOnClickListener(null);
        tvXiangcheDetailView = null;
        tvXiangjiDetailView.setOnClickListener(null);
        tvXiangjiDetailView = null;
        tvMaikeDetailView.setOnClickListener(null);
        tvMaikeDetailView = null;

        super.unbind();
    }
}
