/*
 * The layout is built in code: a centered vertical column of icon and title fills the FrameLayout,
 * and a hidden oval red dot is layered on top. BottomBar drives selection through setSelected,
 * which also recolors the title; the dot changes only through setFlagVisible.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * One tab of BottomBar: an icon over a title, plus a red dot at the top right of the icon. The
 * icon is usually a selector drawable that follows the tab's selected state; icon 0 shows the
 * title alone.
 */
public class BottomBarTab extends FrameLayout {

    private static final int COLOR_SELECTED = 0xFF111111;
    private static final int COLOR_UNSELECTED = 0xFF999999;

    private final TextView mTitle;
    private final ImageView mFlag;

    public BottomBarTab(Context context, @DrawableRes int icon, CharSequence title) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);

        ImageView iconView = new ImageView(context);
        int iconSize = dp(24);
        // With icon 0 the icon view is gone rather than empty, so the column centers the title by
        // itself.
        if (icon != 0) {
            iconView.setImageDrawable(ContextCompat.getDrawable(context, icon));
        } else {
            iconView.setVisibility(GONE);
        }
        content.addView(iconView, new LinearLayout.LayoutParams(iconSize, iconSize));

        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTitle.setTextColor(COLOR_UNSELECTED);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = dp(2);
        content.addView(mTitle, titleParams);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFE60012);
        mFlag = new ImageView(context);
        mFlag.setImageDrawable(dot);
        mFlag.setVisibility(GONE);
        int dotSize = dp(8);
        // FrameLayout centers the 8 dp dot and shifts it right by the 14 dp left margin, so its
        // left edge sits 10 dp right of center and it overlaps the right edge of the 24 dp icon,
        // which ends 12 dp from center.
        LayoutParams flagParams = new LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        flagParams.topMargin = dp(5);
        flagParams.leftMargin = dp(14);
        addView(mFlag, flagParams);
    }

    @Override
    public void setSelected(boolean selected) {
        // The super call passes the state to child views, which lets a selector icon follow it;
        // the title color is set here by hand.
        super.setSelected(selected);
        mTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
    }

    /**
     * Shows or hides the red dot.
     */
    public void setFlagVisible(boolean visible) {
        mFlag.setVisibility(visible ? VISIBLE : GONE);
    }

    private int dp(float dp) {
        // Fractions of a pixel are dropped by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
