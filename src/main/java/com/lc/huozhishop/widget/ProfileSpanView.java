/*
 * Shows a centred agreement sentence in which two bracketed document names are tappable links,
 * each opening a web page built from Constants.BASE_URL_FIRST through UIUtils.startWebActivity. A
 * click on the view itself flips its selected state, which starts as false.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.UIUtils;
import com.lc.huozhishop.constants.Constants;

public class ProfileSpanView extends AppCompatTextView implements View.OnClickListener {

    private OnClickListener onClickListener;

    public ProfileSpanView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.text_title));
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the links do
        // not respond.
        setMovementMethod(LinkMovementMethod.getInstance());
        String text = "已阅读并同意";
        // Offsets are taken from the length as the string grows: the six-character prefix gives
        // startUser 6, the eight-character bracketed name gives endUser 14, the three-character
        // joiner gives startPrivate 17, and the six-character second name gives endPrivate 23.
        int startUser = text.length();
        text = text + "《获知服务协议》";
        int endUser = text.length();
        text = text + " 和 ";
        int startPrivate = text.length();
        text = text + "《隐私政策》";
        int endPrivate = text.length();
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan spanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //用户协议
                UIUtils.startWebActivity(false, "用户协议", Constants.BASE_URL_FIRST + "hz/fwxy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets only the colour and does not call super, so the default link underline is
                // not applied.
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
            }
        };
        ClickableSpan spanPrivate = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //隐私政策
                UIUtils.startWebActivity(false, "隐私政策", Constants.BASE_URL_FIRST + "hz/ysty.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
            }
        };

        // Each span covers its bracketed name, brackets included; the prefix and joiner stay plain
        // text.
        spannableString.setSpan(spanUser, startUser, endUser, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(spanPrivate, startPrivate, endPrivate, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableString);
        setOnClickListener(this);
        setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Each click toggles selection, so callers can read isSelected to get the current state.
        setSelected(!isSelected());
    }
}
