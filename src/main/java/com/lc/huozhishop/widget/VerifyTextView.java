/*
 * Shows a countdown on a text view that stays disabled while the countdown runs. startDownTimer
 * posts mTicker, which formats mDownText with the seconds left and reposts itself each second.
 * When time reaches 0, it restores mVerifyText and enables the view. The counter lives in the
 * field time, so every start shares it.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lc.huozhishop.R;

public class VerifyTextView extends TextView {


    /**
     * Seconds left, reset to 60 when the countdown ends.
     */
    private int time = 60;

    private final Runnable mTicker = new Runnable() {
        public void run() {
            if (time <= 0) {
                if (!TextUtils.isEmpty(mVerifyText)) {
                    VerifyTextView.this.setText(mVerifyText);
                }
                VerifyTextView.this.setEnabled(true);
                time = 60;
            } else {
                Handler handler = VerifyTextView.this.getHandler();
                if (null != handler) {

                    if (TextUtils.isEmpty(mDownText)) {
                        // Without a format string, no further tick is posted.
                        return;
                    }
                    // Shows the current value and then decrements it, so the first tick displays
                    // 60 and the last displays 1.
                    VerifyTextView.this.setText(String.format(mDownText, time--));
                    long now = SystemClock.uptimeMillis();
                    // Aligns ticks to whole seconds of uptime. For example, at 12345 ms the next
                    // tick is at 13000.
                    long next = now + (1000 - now % 1000);
                    VerifyTextView.this.getHandler().postAtTime(mTicker, next);
                }
            }
        }
    };

    private String mVerifyText;
    private String mDownText;

    public VerifyTextView(Context context) {
        this(context, null);
    }

    public VerifyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyTextView);
        mVerifyText = typedArray.getString(1);
        mDownText = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(mVerifyText)) {
            this.setText(mVerifyText);
        }
    }

    public void startDownTimer() {
        // Does nothing when the view is not attached and has no handler.
        if (null != getHandler()) {
            this.setEnabled(false);
            // A countdown still running goes on from where it is, with one ticker.
            this.getHandler().removeCallbacks(this.mTicker);
            this.getHandler().post(this.mTicker);
        }
    }


}
