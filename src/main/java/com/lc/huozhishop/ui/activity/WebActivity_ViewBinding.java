/*
 * Finds the three views that WebActivity declares with @BindView and assigns them to its fields,
 * after the base binding has done its own lookups. unbind clears them again, and it can run only
 * once per binding.
 */
package com.lc.huozhishop.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lc.huozhishop.R;
import com.lc.huozhishop.base.BaseMvpAct_ViewBinding;

public class WebActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is missing from the layout or the view is not of the
    // given class.
    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tv_kefu'", TextView.class);
    target.llKefu = Utils.findRequiredViewAsType(source, R.id.layout_kefu, "field 'llKefu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_web = null;
    target.tv_kefu = null;
    target.llKefu = null;

    super.unbind();
  }
}
