/*
 * Binds and releases ShareEventActivity's nine view fields. The constructors run the base binding
 * first, then look each field up by id in the given root, the window's decor view when none is
 * passed, and cast it to its declared type; a missing or mistyped view makes
 * findRequiredViewAsType throw with the quoted field name in its message. unbind detaches the
 * target first so a second call throws IllegalStateException, nulls every field, then lets the
 * base class release its own bindings.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;
import com.lc.huozhishop.widget.TextWithExtraView;

public class ShareEventActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held between construction and unbind; null marks the binding as released.
   */
  private ShareEventActivity target;

  public ShareEventActivity_ViewBinding(ShareEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareEventActivity_ViewBinding(ShareEventActivity target, View source) {
    super(target, source);

    this.target = target;

    // rl_yaoqing is the container the activity later captures as the share snapshot, so it must be
    // a RelativeLayout.
    target.mCaptureRl = Utils.findRequiredViewAsType(source, R.id.rl_yaoqing, "field 'mCaptureRl'", RelativeLayout.class);
    target.mCloseIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseIv'", ImageView.class);
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCoverIv'", ImageView.class);
    target.mCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_sun_code, "field 'mCodeIv'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTitleTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_event_info, "field 'mInfoTv'", TextView.class);
    target.mMomentTv = Utils.findRequiredViewAsType(source, R.id.tv_moment, "field 'mMomentTv'", TextWithExtraView.class);
    target.mWechatTv = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mWechatTv'", TextWithExtraView.class);
    target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'mSaveTv'", TextWithExtraView.class);
  }

  @Override
  public void unbind() {
    ShareEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptureRl = null;
    target.mCloseIv = null;
    target.mCoverIv = null;
    target.mCodeIv = null;
    target.mTitleTv = null;
    target.mInfoTv = null;
    target.mMomentTv = null;
    target.mWechatTv = null;
    target.mSaveTv = null;

    super.unbind();
  }
}
