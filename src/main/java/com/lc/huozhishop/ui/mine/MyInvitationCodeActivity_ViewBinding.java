/*
 * Wires MyInvitationCodeActivity's fields and its three click targets to layout views, and undoes
 * this on unbind. tv_moment and tv_wechat are both fields and click targets, so each view found is
 * cast into its field and also given a listener. tv_save has only a listener, and its view is kept
 * here so unbind can detach it. All three listeners forward to the same onClick, which switches on
 * the view id. copyBtn is bound here as a field, but its click handler is set in initEvent.
 */
package com.lc.huozhishop.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.CircleImageView;
import com.lc.huozhishop.widget.PingFangScMediumTextView;
import com.lc.huozhishop.widget.TextWithExtraView;

public class MyInvitationCodeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
    private MyInvitationCodeActivity target;

    /**
     * These hold the clicked views only so unbind can remove their listeners.
     */
    private View tvMoment;

    private View tvWechat;

    private View tvSave;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target, View source) {
        super(target, source);
        this.target = target;

        // Each required lookup throws with the quoted description if the id is absent or the view
        // is not of the expected class.
        target.mUserAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mUserAvatarIv'", CircleImageView.class);
        target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUsernameTv'", PingFangScMediumTextView.class);
        target.mUserCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_user_code, "field 'mUserCodeTv'", PingFangScMediumTextView.class);
        target.copyBtn = Utils.findRequiredViewAsType(source, R.id.btn_copy_code, "field 'copyBtn'", ImageView.class);
        target.rl_yaoqing = Utils.findRequiredViewAsType(source, R.id.rl_yaoqing, "field 'rl_yaoqing'", LinearLayoutCompat.class);
        // Found once as a plain View, then castView checks its type for the field, and the same
        // view receives the listener.
        View view = Utils.findRequiredView(source, R.id.tv_moment, "field 'tv_moment' and method 'onClick'");
        target.tv_moment = Utils.castView(view, R.id.tv_moment, "field 'tv_moment'", TextWithExtraView.class);
        tvMoment = view;
        // The debouncing listener ignores a tap that arrives too soon after a previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat' and method 'onClick'");
        target.tv_wechat = Utils.castView(view, R.id.tv_wechat, "field 'tv_wechat'", TextWithExtraView.class);
        tvWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSunCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_sun_code, "field 'mSunCodeIv'", ImageView.class);
        // Only the method is bound for tv_save, so the activity gets no field and the view is
        // stored only in tvSave.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        tvSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyInvitationCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mUserAvatarIv = null;
        target.mUsernameTv = null;
        target.mUserCodeTv = null;
        target.copyBtn = null;
        target.rl_yaoqing = null;
        target.tv_moment = null;
        target.tv_wechat = null;
        target.mSunCodeIv = null;

        tvMoment.setOnClickListener(null);
        tvMoment = null;
        tvWechat.setOnClickListener(null);
        tvWechat = null;
        tvSave.setOnClickListener(null);
        tvSave = null;

        super.unbind();
    }
}
