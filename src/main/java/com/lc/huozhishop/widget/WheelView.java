/*
 * Keeps one scroll value, mOffset, from which both drawing and selection follow. onDraw places
 * item i at i item widths right of centre, minus mOffset, and updateIndex rounds mOffset to the
 * nearest index. Touches go through a GestureDetector, which either drags mOffset directly or
 * starts an OverScroller fling; computeScroll copies the scroller position back on each frame.
 * When a gesture ends with no fling, or the scroller finishes, settle either animates to the exact
 * item position or, if already there, reports onWheelItemSelected.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal wheel: the items sit side by side and the one under the centre line is selected.
 * Dragging or flinging scrolls them; when the wheel comes to rest it settles on the nearest item
 * and reports it as selected. Each change of the centred item while scrolling is reported too.
 */
public class WheelView extends View {

    private final List<String> mItems = new ArrayList<>();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    /**
     * Every item slot is 50dp wide; offsets, fling bounds and index rounding all work in multiples
     * of it.
     */
    private final float mItemWidth;
    private final float mTextSize;
    private final float mSelectedTextSize;
    /**
     * Scroll distance from the first item: item i is centred when this is i * mItemWidth.
     */
    private float mOffset;
    private int mSelectedIndex;
    private OnWheelItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemWidth = dp(50);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        mSelectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getResources().getDisplayMetrics());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStrokeWidth(dp(1));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling or settle animation where it is, and the parent is
                // asked not to intercept, so it cannot take over the horizontal drag.
                mScroller.forceFinished(true);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is positive when the finger moves left, which raises mOffset and
                // brings later items to the centre; the result is clamped to 0..maxOffset.
                mOffset = Math.max(0, Math.min(mOffset + distanceX, maxOffset()));
                updateIndex();
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocity is negated because mOffset grows opposite to the finger's movement, and
                // the fling is bounded to the same 0..maxOffset range.
                mScroller.fling(Math.round(mOffset), 0, Math.round(-velocityX), 0, 0, Math.round(maxOffset()), 0, 0);
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        // Keeps the old selection if it still exists, otherwise clamps to the last item; an empty
        // list gives 0.
        selectIndex(Math.min(mSelectedIndex, Math.max(0, mItems.size() - 1)));
    }

    /**
     * Centres the item at index without animation and without telling the listener.
     */
    public void selectIndex(int index) {
        mScroller.forceFinished(true);
        mSelectedIndex = index;
        // index is not clamped here; mOffset becomes index * mItemWidth exactly as given.
        mOffset = index * mItemWidth;
        invalidate();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        mListener = listener;
    }

    private float maxOffset() {
        return Math.max(0, mItems.size() - 1) * mItemWidth;
    }

    private void updateIndex() {
        // Rounds to the nearest slot: item width 100px and offset 230 give round(2.3) = 2. With no
        // items the clamp ends at 0, and the listener hears only real changes.
        int index = Math.max(0, Math.min(Math.round(mOffset / mItemWidth), mItems.size() - 1));
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mListener != null) {
                mListener.onWheelItemChanged(this, index);
            }
        }
    }

    /**
     * Slides to the selected item, or reports it once it is centred.
     */
    private void settle() {
        // After a fling this starts a short scroll to the exact slot. When that scroll ends,
        // computeScroll calls settle again, the offsets now match, and the selection is reported.
        int target = Math.round(mSelectedIndex * mItemWidth);
        if (Math.round(mOffset) != target) {
            mScroller.startScroll(Math.round(mOffset), 0, target - Math.round(mOffset), 0);
            postInvalidateOnAnimation();
        } else {
            mOffset = target;
            invalidate();
            if (mListener != null && !mItems.isEmpty()) {
                mListener.onWheelItemSelected(this, mSelectedIndex);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so a fling on ACTION_UP has already started the scroller;
        // settle then runs here only when no fling is in progress, and computeScroll handles the
        // rest.
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrX();
            updateIndex();
            postInvalidateOnAnimation();
            if (mScroller.isFinished()) {
                settle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height is 70dp unless the spec limits it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(dp(70)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        float baseline = height / 2f;
        for (int i = 0; i < mItems.size(); i++) {
            float x = centerX + i * mItemWidth - mOffset;
            // Items more than one slot beyond either edge are skipped.
            if (x < -mItemWidth || x > getWidth() + mItemWidth) {
                continue;
            }
            boolean selected = i == mSelectedIndex;
            mTextPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mTextPaint.setFakeBoldText(selected);
            mTextPaint.setColor(selected ? 0xFF333333 : 0xFF999999);
            canvas.drawText(mItems.get(i), x, baseline, mTextPaint);
            mLinePaint.setColor(0xFFCCCCCC);
            // Each item gets a short grey tick at the bottom, and the taller dark line drawn after
            // the loop marks the centre.
            canvas.drawLine(x, height - dp(16), x, height, mLinePaint);
        }
        mLinePaint.setColor(0xFF333333);
        canvas.drawLine(centerX, height - dp(24), centerX, height, mLinePaint);
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public interface OnWheelItemSelectedListener {
        void onWheelItemChanged(WheelView wheelView, int position);

        void onWheelItemSelected(WheelView wheelView, int position);
    }
}
