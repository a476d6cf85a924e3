/*
 * Connects the three view fields of TextWithExtraView to views looked up by id in a source view,
 * and releases them again in unbind.
 */
package com.lc.huozhishop.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.huozhishop.R;

public class TextWithExtraView_ViewBinding implements Unbinder {
  private TextWithExtraView target;

  public TextWithExtraView_ViewBinding(TextWithExtraView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public TextWithExtraView_ViewBinding(TextWithExtraView target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing or the view has another
    // type.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", PingFangScRegularTextView.class);
    target.tvExtraText = Utils.findRequiredViewAsType(source, R.id.tv_extra_text, "field 'tvExtraText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextWithExtraView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running again.
    this.target = null;

    target.ivTop = null;
    target.tvTopText = null;
    target.tvExtraText = null;
  }
}
