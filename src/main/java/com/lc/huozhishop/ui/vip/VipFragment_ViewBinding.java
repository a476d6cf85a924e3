/*
 * Wires the VIP fragment's layout to the fragment: the constructor looks up each required view by
 * id, casts it to the declared widget type and stores it in the fragment's fields. Six clickable
 * views get a debounced listener that forwards the tapped view to the fragment's single
 * onViewClicked handler. unbind reverses this by nulling the fragment's fields, detaching those
 * listeners and then letting the base binding clear its own views. The base class constructor runs
 * first and its unbind runs last, so base and subclass bindings are set up and torn down in that
 * nesting order.
 */
package com.lc.huozhishop.ui.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.banner.LMBanners;
import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpFragment_ViewBinding;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.PingFangBoldTextView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.PingFangScRegularTextView;

public class VipFragment_ViewBinding extends BaseMvpFragment_ViewBinding {

    /**
     * The bound fragment; it doubles as the "still bound" flag, because unbind sets it to null and
     * checks it on entry.
     */
    private VipFragment target;

    /**
     * These six views are kept only so that unbind can remove the click listeners set on them; the
     * fragment holds no field for the last two.
     */
    private View tvCopyView;
    private View tvUpgradeVipView;
    private View btnNextPrivilegesView;
    private View headLeftView;
    private View rlHzView;
    private View tvVipInfoView;

    /**
     * Lookups are strict: a missing id or a view of the wrong class fails here with an exception,
     * so the layout and the fragment's field types must stay in step.
     */
    public VipFragment_ViewBinding(final VipFragment target, View source) {
        super(target, source);

        this.target = target;

        // The quoted description is only used to build the error message when the id is absent or
        // the cast fails; it has no effect on a successful lookup.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivGuajian = Utils.findRequiredViewAsType(source, R.id.iv_guajian, "field 'ivGuajian'", ImageView.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", PingFangScMediumTextView.class);
        target.tvHuozhiNum1 = Utils.findRequiredViewAsType(source, R.id.tv_huozhi_num1, "field 'tvHuozhiNum1'", PingFangScRegularTextView.class);
        target.ivVipCard = Utils.findRequiredViewAsType(source, R.id.iv_vip_card, "field 'ivVipCard'", ImageView.class);
        target.tvHuiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tvHuiyuan'", PingFangBoldTextView.class);
        target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", PingFangScRegularTextView.class);
        target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", PingFangScRegularTextView.class);
        // One local is reused for every view that needs a click listener as well as, or instead
        // of, a fragment field.
        View view;
        // Clickable views are found untyped first, because the same View is needed both for the
        // typed field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", PingFangScRegularTextView.class);
        tvCopyView = view;
        // The debounced listener ignores rapid repeat taps. It passes the tapped view on, so the
        // fragment must tell the six sources apart from that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade_vip, "field 'tvUpgradeVip' and method 'onViewClicked'");
        target.tvUpgradeVip = Utils.castView(view, R.id.tv_upgrade_vip, "field 'tvUpgradeVip'", PingFangScRegularTextView.class);
        tvUpgradeVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_nextzhekou = Utils.findRequiredViewAsType(source, R.id.tv_nextzhekou, "field 'tv_nextzhekou'", TextView.class);
        target.tvHuozhiNum2 = Utils.findRequiredViewAsType(source, R.id.tv_huozhi_num2, "field 'tvHuozhiNum2'", PingFangScMediumTextView.class);
        target.tvHuozhiText = Utils.findRequiredViewAsType(source, R.id.tv_huozhi_text, "field 'tvHuozhiText'", PingFangScMediumTextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", LMBanners.class);
        target.rcvGoods = Utils.findRequiredViewAsType(source, R.id.rcv_goods, "field 'rcvGoods'", RecyclerView.class);
        target.tvHuiyuanzhongxin = Utils.findRequiredViewAsType(source, R.id.tv_huiyuanzhongxin, "field 'tvHuiyuanzhongxin'", PingFangScMediumTextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'titleLayout'", RelativeLayout.class);
        target.tvPrivileges = Utils.findRequiredViewAsType(source, R.id.tv_privileges, "field 'tvPrivileges'", PingFangScMediumTextView.class);
        target.ivPrivilege = Utils.findRequiredViewAsType(source, R.id.iv_privilege, "field 'ivPrivilege'", ImageView.class);
        target.rl_vip_score = Utils.findRequiredViewAsType(source, R.id.rl_vip_score, "field 'rl_vip_score'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_next_privileges, "field 'btnNextPrivileges' and method 'onViewClicked'");
        target.btnNextPrivileges = Utils.castView(view, R.id.btn_next_privileges, "field 'btnNextPrivileges'", TextView.class);
        btnNextPrivilegesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.pbJindu = Utils.findRequiredViewAsType(source, R.id.pb_jindu, "field 'pbJindu'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_head_left, "field 'headLeft' and method 'onViewClicked'");
        target.headLeft = Utils.castView(view, R.id.iv_head_left, "field 'headLeft'", ImageView.class);
        headLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivNewLogo = Utils.findRequiredViewAsType(source, R.id.iv_new_logo, "field 'ivNewLogo'", ImageView.class);
        target.tv_huiyuan2 = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan2, "field 'tv_huiyuan2'", PingFangBoldTextView.class);
        // rl_hz is bound for its click only and never stored on the fragment. Removing its
        // listener in unbind therefore depends on this saved reference.
        view = Utils.findRequiredView(source, R.id.rl_hz, "method 'onViewClicked'");
        rlHzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_info, "method 'onViewClicked'");
        tvVipInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once per binding. Callers typically do so when the fragment's view is
     * destroyed, so the fragment stops referring to the old views.
     */
    @Override
    public void unbind() {
        VipFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so the binding counts as released even if a later step
        // throws.
        this.target = null;

        target.ivBg = null;
        target.ivGuajian = null;
        target.ivHeader = null;
        target.tvName = null;
        target.tvHuozhiNum1 = null;
        target.ivVipCard = null;
        target.tvHuiyuan = null;
        target.tvZhekou = null;
        target.tvCardnum = null;
        target.tvCopy = null;
        target.tvUpgradeVip = null;
        target.tv_nextzhekou = null;
        target.tvHuozhiNum2 = null;
        target.tvHuozhiText = null;
        target.banner = null;
        target.rcvGoods = null;
        target.tvHuiyuanzhongxin = null;
        target.scrollView = null;
        target.titleLayout = null;
        target.tvPrivileges = null;
        target.ivPrivilege = null;
        target.rl_vip_score = null;
        target.btnNextPrivileges = null;
        target.pbJindu = null;
        target.headLeft = null;
        target.ivNewLogo = null;
        target.tv_huiyuan2 = null;

        // Detaching listeners drops the anonymous classes' hold on the fragment. Each view
        // reference is nulled right after.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvUpgradeVipView.setOnClickListener(null);
        tvUpgradeVipView = null;
        btnNextPrivilegesView.setOnClickListener(null);
        btnNextPrivilegesView = null;
        headLeftView.setOnClickListener(null);
        headLeftView = null;
        rlHzView.setOnClickListener(null);
        rlHzView = null;
        tvVipInfoView.setOnClickListener(null);
        tvVipInfoView = null;

        // The base binding is released last, mirroring the constructor where it was bound first.
        super.unbind();
    }
}
