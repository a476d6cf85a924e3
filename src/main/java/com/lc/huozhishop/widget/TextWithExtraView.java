/*
 * Inflates layout_text_with_extra into itself, binds the three child views by id and fills them
 * once from the twe_* attributes; no setter changes them later.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.huozhishop.R;

/**
 * Icon over a text, with an optional extra line below; all three come from XML attributes. The
 * extra line is hidden while it is empty.
 */
public class TextWithExtraView extends LinearLayout {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_top_text)
    PingFangScRegularTextView tvTopText;
    @BindView(R.id.tv_extra_text)
    TextView tvExtraText;

    public TextWithExtraView(Context context) {
        this(context, null);
    }

    public TextWithExtraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.layout_text_with_extra, this);
        // Binding must come after the inflate, because ButterKnife looks the ids up among the
        // children just added; the layout must hold these ids with matching view types.
        ButterKnife.bind(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextWithExtraView);
        ivTop.setImageDrawable(a.getDrawable(R.styleable.TextWithExtraView_twe_top_icon));
        tvTopText.setText(a.getString(R.styleable.TextWithExtraView_twe_top_text));
        String extraText = a.getString(R.styleable.TextWithExtraView_twe_extra_text);
        a.recycle();
        tvExtraText.setText(extraText);
        // TextUtils.isEmpty covers both a missing attribute (null) and an empty string.
        tvExtraText.setVisibility(TextUtils.isEmpty(extraText) ? GONE : VISIBLE);
    }
}
