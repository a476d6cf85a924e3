/*
 * Handles the whole gesture itself: down records positions and keeps the parent from intercepting;
 * moves beyond the touch slop become a drag that follows the finger inside the parent; up either
 * snaps the button to the nearer side or treats the touch as a click. The listener hears each drag
 * step, the settled edge, and clicks that no click listener took.
 */
package com.lc.huozhishop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button that can be dragged inside its parent. When let go it slides to the nearer side
 * edge. A touch that does not move is a click.
 */
public class AttachButton extends AppCompatImageView {

    private final int mTouchSlop;
    private float mLastRawX;
    private float mLastRawY;
    private float mDownRawX;
    private float mDownRawY;
    private boolean isDrag;
    /**
     * Stays false until the first drag ends, so a click before any drag reports the right edge.
     */
    private boolean isLeft;
    private onViewMovelistener mListener;

    public AttachButton(Context context) {
        this(context, null);
    }

    public AttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewMovelistener(onViewMovelistener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used because the view moves under the finger; view-relative
        // ones would shift with every setX.
        float rawX = event.getRawX();
        float rawY = event.getRawY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                mDownRawX = mLastRawX = rawX;
                mDownRawY = mLastRawY = rawY;
                // Keeps a scrolling parent from taking over the gesture once it sees movement.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Slop is measured from the down point; mLastRawX and mLastRawY update on every
                // move, even before the drag starts, so the first drag step moves only by the
                // latest delta and the button does not jump by the slop distance.
                if (!isDrag && Math.hypot(rawX - mDownRawX, rawY - mDownRawY) > mTouchSlop) {
                    isDrag = true;
                }
                if (isDrag) {
                    View parent = (View) getParent();
                    // Clamped to the parent: with parent width 1080 and button width 150, x stays
                    // within 0 to 930.
                    float x = Math.max(0, Math.min(getX() + rawX - mLastRawX, parent.getWidth() - getWidth()));
                    float y = Math.max(0, Math.min(getY() + rawY - mLastRawY, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                    if (mListener != null) {
                        mListener.onViewMove();
                    }
                }
                mLastRawX = rawX;
                mLastRawY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                if (isDrag) {
                    View parent = (View) getParent();
                    // The button's center is compared with the parent's: x 400 and width 150 give
                    // center 475, below 540, so it goes left and slides to x 0 over 200 ms.
                    isLeft = getX() + getWidth() / 2f < parent.getWidth() / 2f;
                    animate().x(isLeft ? 0 : parent.getWidth() - getWidth()).setDuration(200).start();
                    if (mListener != null) {
                        mListener.onLeftorRight(isLeft);
                    }
                } else if (!performClick() && mListener != null) {
                    // A click listener (e.g. an attached menu) takes the click; without one the
                    // listener gets it.
                    mListener.onClickCallCack(isLeft);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the button where it was dragged, with no snap to an
                // edge.
                isDrag = false;
                break;
            default:
                break;
        }
        // Consuming every event, down included, keeps the rest of the gesture coming to this view.
        return true;
    }

    public interface onViewMovelistener {
        /**
         * The button is being dragged.
         */
        void onViewMove();

        /**
         * The button was let go and settles on the left (true) or right edge.
         */
        void onLeftorRight(boolean isL);

        /**
         * The button was clicked and no click listener took it; isL is the edge it sits on.
         */
        void onClickCallCack(boolean isL);
    }
}
