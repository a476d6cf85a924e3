/*
 * Decoration for a linear list that reserves room for a divider after each row except the last
 * (getItemOffsets) and paints a filled rectangle into that room (onDraw). Both methods use the
 * same skip rule and the same orientation test, so the painted strip lands exactly in the reserved
 * gap; change them together.
 */
package com.lc.huozhishop.ui.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of dividerHeight px in the given color between the rows of a linear list (after
 * every row but the last). orientation is LinearLayoutManager.VERTICAL or HORIZONTAL.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint;

    public LinearItemDecoration(Context context, int orientation, int dividerHeight, @ColorInt int color) {
        mContext = context;
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Negative positions belong to views being removed. The last adapter position is skipped
        // so the list does not end with a divider: with 5 items, positions 0 to 3 get one.
        if (position < 0 || position == state.getItemCount() - 1) {
            return;
        }
        // Any orientation value other than VERTICAL is treated as horizontal.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.bottom = mDividerHeight;
        } else {
            outRect.right = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so dividers are painted just for rows that are
        // currently laid out.
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position == state.getItemCount() - 1) {
                continue;
            }
            // The margins must be added because the reserved offset lies outside the child's
            // margins.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip starts below the child's bottom margin and is mDividerHeight tall,
                // which is the same space getItemOffsets added under the row. It spans the list
                // width inside the left and right padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                // In the horizontal case the strip is vertical, right of the child's right margin,
                // and spans the height inside the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
