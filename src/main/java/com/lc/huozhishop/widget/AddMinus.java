/*
 * The three TextViews are built in code in one 26 dp high row, and mNum holds the count. The
 * buttons go through changeNum, which checks the bounds, updates the display and calls the
 * callback, while the setters change state without a callback. showNum is the one place that syncs
 * the text and the buttons' enabled state.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Quantity stepper: "-", the number, "+". The number stays between 1 and the maximum; each
 * change made with the buttons is reported to the callback.
 */
public class AddMinus extends LinearLayout {

    private final TextView mMinusTv;
    private final TextView mNumTv;
    private final TextView mAddTv;
    private int mNum = 1;
    private int mMaxnum = Integer.MAX_VALUE;
    private AddminusCallback mCallback;

    public AddMinus(Context context) {
        this(context, null);
    }

    public AddMinus(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinusTv = createText(context, "-");
        mNumTv = createText(context, "");
        mAddTv = createText(context, "+");
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 26, getResources().getDisplayMetrics());
        addView(mMinusTv, new LayoutParams(size, size));
        addView(mNumTv, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(mAddTv, new LayoutParams(size, size));
        mNumTv.setMinWidth(size);
        mMinusTv.setOnClickListener(v -> changeNum(mNum - 1));
        mAddTv.setOnClickListener(v -> changeNum(mNum + 1));
        showNum();
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        textView.setText(text);
        return textView;
    }

    private void changeNum(int num) {
        // Rejects values below 1 and increases past the maximum, but lets a decrease through even
        // above it: with max 5 and a count of 8 set by setNum, "-" gives 7.
        if (num < 1 || (num > mMaxnum && num > mNum)) {
            return;
        }
        mNum = num;
        showNum();
        if (mCallback != null) {
            mCallback.addCallback(mNum);
        }
    }

    private void showNum() {
        mNumTv.setText(String.valueOf(mNum));
        // A disabled view does not run its click listener, so the buttons stop at the bounds;
        // changeNum checks the same bounds as well.
        mMinusTv.setEnabled(mNum > 1);
        mAddTv.setEnabled(mNum < mMaxnum);
    }

    /**
     * Neither setter calls the callback, so a value set from data does not loop back into it.
     */
    public void setNum(int num) {
        mNum = num;
        showNum();
    }

    public void setMaxnum(int max) {
        mMaxnum = max;
        showNum();
    }

    public void setAddminusCallback(AddminusCallback callback) {
        mCallback = callback;
    }

    public interface AddminusCallback {
        void addCallback(int num);
    }
}
