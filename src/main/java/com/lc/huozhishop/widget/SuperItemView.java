/*
 * Builds two TextViews in code inside a horizontal, vertically centred row and fills them from the
 * siv_left_text and siv_right_text attributes; the setters only replace the texts later.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.huozhishop.R;

/**
 * A row with a text on the left and a text on the right, both settable from XML or code.
 */
public class SuperItemView extends LinearLayout {

    private final TextView mLeftTv;
    private final TextView mRightTv;

    public SuperItemView(Context context) {
        this(context, null);
    }

    public SuperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        mLeftTv = new TextView(context);
        mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mLeftTv.setTextColor(0xFF333333);
        addView(mLeftTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mRightTv = new TextView(context);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTv.setTextColor(0xFF999999);
        mRightTv.setGravity(Gravity.END);
        // Width 0 with weight 1 lets the right text take all the space after the left text, and
        // END gravity pushes its text to the row's right edge.
        addView(mRightTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        // With the one-argument constructor attrs is null, so both strings come back null and the
        // texts start empty; the TypedArray is recycled once both are read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperItemView);
        mLeftTv.setText(a.getString(R.styleable.SuperItemView_siv_left_text));
        mRightTv.setText(a.getString(R.styleable.SuperItemView_siv_right_text));
        a.recycle();
    }

    public void setLeftText(String text) {
        mLeftTv.setText(text);
    }

    public void setRightText(String text) {
        mRightTv.setText(text);
    }
}
