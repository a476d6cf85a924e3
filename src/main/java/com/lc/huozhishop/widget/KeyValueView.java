/*
 * Lays out one horizontal row of two TextViews created in code: a key on the left and a value that
 * takes the remaining width. The constructor reads styled attributes into fields, then initView
 * builds both views from them; setters afterwards update a field and its view together. The
 * padding getters return a default padding for sides left at zero, and initView writes their
 * results back through setPadding, so those defaults become real padding.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.lc.huozhishop.R;
import com.lc.huozhishop.utils.DeviceUtils;

public class KeyValueView extends LinearLayout {

    private TextView keyTextView;
    private TextView valueTextView;

    /**
     * Default colours as ARGB ints; a colour attribute in XML overrides them in the constructor.
     */
    private int mKeyTextColor = 0xFFA4A8B6;
    private int mValueTextColor = 0xFF393B45;
    /**
     * When set, bolds both texts and overrides the separate key and value bold flags.
     */
    private final boolean isBold;
    private final boolean isValueBold;
    private final boolean isKeyBold;
    private String mKeyText;
    private String mValueText;
    private final String mValueHint;
    private final String mKeyHint;
    private int mValueGravity;
    private float mValueSpacing;
    private Drawable mValueDrawableRight;
    private Drawable mKeyDrawableLeft;
    private int mValueDrawablePadding;
    private int mKeyTextSize;
    private int mValueTextSize;
    private int mValueMarginLeft;
    private int defaultPadding;
    /**
     * usePadding controls the default top and bottom padding; paddingRightLeft, true by default,
     * controls left and right.
     */
    private final boolean usePadding;
    private final boolean paddingRightLeft;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by raw styleable index, so the index-to-field mapping depends on the
        // order of the styleable declaration.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        // Read before initView because the padding getters use it; defaults to 15dp converted to
        // pixels.
        defaultPadding = a.getDimensionPixelSize(7, DeviceUtils.dipToPX(15.0F));
        isBold = a.getBoolean(0, false);
        isValueBold = a.getBoolean(19, false);
        isKeyBold = a.getBoolean(6, false);
        usePadding = a.getBoolean(9, false);
        paddingRightLeft = a.getBoolean(8, true);
        mKeyTextSize = a.getDimensionPixelSize(5, DeviceUtils.dipToPX(12.0F));
        mValueTextSize = a.getDimensionPixelSize(18, DeviceUtils.dipToPX(12.0F));
        mValueMarginLeft = a.getDimensionPixelSize(14, 0);
        // Whole pixels kept in a float; zero leaves the value's line spacing unchanged.
        mValueSpacing = a.getDimensionPixelSize(15, 0);
        mKeyTextColor = a.getColor(4, mKeyTextColor);
        mValueTextColor = a.getColor(17, mValueTextColor);
        mKeyText = a.getString(3);
        mValueText = a.getString(16);
        mValueHint = a.getString(13);
        mKeyHint = a.getString(2);
        // 0 selects left, 1 centre, and any other value right; see initView.
        mValueGravity = a.getInt(12, 0);
        mValueDrawableRight = a.getDrawable(11);
        mKeyDrawableLeft = a.getDrawable(1);
        // This padding is applied to the key's left drawable as well as the value's right one.
        mValueDrawablePadding = a.getDimensionPixelSize(10, DeviceUtils.dipToPX(15.0F));

        a.recycle();
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Each getter may return defaultPadding, so this is not a no-op: with no XML padding and
        // default flags, left and right become 15dp each while top and bottom stay 0, and
        // setPadding stores those values.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setGravity(Gravity.CENTER_VERTICAL);
        keyTextView = new TextView(context);
        // Sizes are already in pixels, so COMPLEX_UNIT_PX keeps them from being scaled again.
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mKeyTextSize);
        keyTextView.setTextColor(mKeyTextColor);
        keyTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(mKeyDrawableLeft, null, null, null);
        if (!TextUtils.isEmpty(mKeyText)) {
            keyTextView.setText(mKeyText);
        }
        if (!TextUtils.isEmpty(mKeyHint)) {
            keyTextView.setHint(mKeyHint);
        }

        valueTextView = new TextView(context);
        valueTextView.setMaxLines(1);
        // This right gravity is replaced by the attribute-driven gravity set further down.
        valueTextView.setGravity(Gravity.RIGHT);
        valueTextView.setEllipsize(TextUtils.TruncateAt.END);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mValueTextSize);
        valueTextView.setTextColor(mValueTextColor);
        valueTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mValueDrawableRight, null);
        // Adds the spacing as extra pixels between lines; multiplier 1 keeps the base line height.
        if (mValueSpacing != 0) {
            valueTextView.setLineSpacing(mValueSpacing, 1f);
        }
        if (!TextUtils.isEmpty(mValueText)) {
            valueTextView.setText(mValueText);
        }
        if (!TextUtils.isEmpty(mValueHint)) {
            valueTextView.setHint(mValueHint);
        }
        // isBold wins; only without it do the separate flags decide each typeface.
        if (isBold) {
            keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            keyTextView.setTypeface(Typeface.defaultFromStyle(isKeyBold ? Typeface.BOLD : Typeface.NORMAL));
            valueTextView.setTypeface(Typeface.defaultFromStyle(isValueBold ? Typeface.BOLD : Typeface.NORMAL));
        }
        // Weight 1 makes the value take the width left after the key; its left margin sets the gap
        // from the key.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
        params.setMargins(mValueMarginLeft, 0, 0, 0);
        // Example: an attribute value of 2 gives Gravity.RIGHT, as does any value other than 0 and
        // 1.
        valueTextView.setGravity(mValueGravity == 0 ? Gravity.LEFT : (mValueGravity == 1 ? Gravity.CENTER : Gravity.RIGHT));
        addView(keyTextView);
        // The key is added with default wrap-content params, the value with the weighted params.
        addView(valueTextView, params);
    }


    /**
     * Returns defaultPadding instead of 0 when paddingRightLeft is on; a non-zero left padding is
     * returned unchanged.
     */
    @Override
    public int getPaddingLeft() {
        int paddingLeft = super.getPaddingLeft();
        if (paddingLeft == 0 && paddingRightLeft) {
            paddingLeft = defaultPadding;
        }
        return paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        int paddingRight = super.getPaddingRight();
        if (paddingRight == 0 && paddingRightLeft) {
            paddingRight = defaultPadding;
        }
        return paddingRight;
    }

    /**
     * Same substitution for the top, but only when usePadding is on, which is off by default.
     */
    @Override
    public int getPaddingTop() {
        int paddingTop = super.getPaddingTop();
        if (paddingTop == 0 && usePadding) {
            paddingTop = defaultPadding;
        }
        return paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        int paddingBottom = super.getPaddingBottom();
        if (paddingBottom == 0 && usePadding) {
            paddingBottom = defaultPadding;
        }
        return paddingBottom;
    }

    /**
     * Returns the text last set through the attribute or setKeyText, not text set directly on the
     * view from getKeyView.
     */
    public String getKeyText() {
        return mKeyText;
    }

    public void setKeyText(String keyText) {
        mKeyText = keyText;
        keyTextView.setText(keyText);
    }

    public String getValueText() {
        return mValueText;
    }

    public void setValueText(String valueText) {
        mValueText = valueText;
        valueTextView.setText(valueText);
    }

    public void setKeyTextColor(@ColorInt int keyTextColor) {
        mKeyTextColor = keyTextColor;
        keyTextView.setTextColor(keyTextColor);
    }

    public void setValueTextColor(@ColorInt int valueTextColor) {
        mValueTextColor = valueTextColor;
        valueTextView.setTextColor(valueTextColor);
    }

    public void setValueDrawable(@DrawableRes int valueDrawable) {
        // Replaces all of the value's compound drawables with one on the right; 0 removes it.
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, valueDrawable, 0);
    }

    public void setKeyDrawable(@DrawableRes int valueDrawable) {
        // Puts the drawable on the key's left and clears its other compound drawables.
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(valueDrawable, 0, 0, 0);
    }

    public void setOnValueClickListener(View.OnClickListener listener) {
        // Makes only the value text clickable through this listener; the row and the key are not
        // affected.
        valueTextView.setOnClickListener(listener);
    }

    public void setValueVisible(boolean visible) {
        // GONE lets the key stand alone in the row.
        valueTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    public TextView getValueView() {
        return valueTextView;
    }

    public TextView getKeyView() {
        return keyTextView;
    }
}
