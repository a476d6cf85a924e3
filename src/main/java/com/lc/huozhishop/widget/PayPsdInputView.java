/*
 * Sets an EditText up for numeric password entry capped at six characters, then replaces its
 * drawing entirely. onDraw paints a bordered strip split into six equal boxes and draws one filled
 * dot for each character that getPasswordString returns.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input for the 6-digit pay password: six boxes side by side, a dot in each box that holds a
 * digit. The digits themselves are never drawn.
 */
public class PayPsdInputView extends AppCompatEditText {

    private static final int LENGTH = 6;

    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The numeric password type brings up a digit keypad, and the length filter drops any
        // character past the sixth.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        float density = getResources().getDisplayMetrics().density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(density);
        mBorderPaint.setColor(0xFFDDDDDD);
        mDotPaint.setStyle(Paint.Style.FILL);
        mDotPaint.setColor(0xFF333333);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so no text or hint is drawn, and the border is inset by
        // half the stroke so it is not clipped. Example: width 302px and stroke 2px give half 1
        // and boxWidth (302 - 2) / 6 = 50, so the dividers sit at 51, 101, ... 251.
        float half = mBorderPaint.getStrokeWidth() / 2;
        float boxWidth = (getWidth() - mBorderPaint.getStrokeWidth()) / LENGTH;
        float height = getHeight();
        canvas.drawRect(half, half, getWidth() - half, height - half, mBorderPaint);
        for (int i = 1; i < LENGTH; i++) {
            float x = half + boxWidth * i;
            canvas.drawLine(x, 0, x, height, mBorderPaint);
        }
        int count = getPasswordString().length();
        // With boxWidth 50 and height 40 the radius is min(50, 40) / 8 = 5px, and dot i is centred
        // at half + 50 * i + 25.
        float radius = Math.min(boxWidth, height) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(half + boxWidth * i + boxWidth / 2, height / 2, radius, mDotPaint);
        }
    }

    public String getPasswordString() {
        return getText().toString();
    }
}
