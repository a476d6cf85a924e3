// Stand-in for luozm's Captcha (com.luozm.captcha.Captcha), written for this project's calls: a slider
// puzzle. A piece is cut from a drawn picture; dragging the thumb below moves the piece sideways, and
// releasing it over the gap passes the check.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Each release away from the gap is a failure: the listener's onFailed is told the count, and a
 * new puzzle is drawn. On the max-th failure onMaxFailed is called instead and dragging stops
 * until the picture is tapped, which starts over. The text the listener returns is shown along
 * the bottom of the picture (nothing for null).
 */
public class Captcha extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_ACCESS = 2;
    private static final int STATE_MAX_FAILED = 3;

    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int trackHeight;
    private final int spacing;
    private final int deviation;

    private int maxFailedCount = 3;
    private int failCount;
    private CaptchaListener captchaListener;

    private Bitmap picture;
    private Bitmap piece;
    private int pieceSize;
    private int gapX;
    private int gapY;

    private int state = STATE_IDLE;
    private float thumbOffset;
    private float downX;
    private float downOffset;
    private long startTime;
    private String message;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attributes go only to View; the library's Captcha reads its XML settings (picture,
        // mode, maximum failures and more) from them, so here the failure limit can be set only in
        // code.
        density = context.getResources().getDisplayMetrics().density;
        trackHeight = (int) (40 * density);
        spacing = (int) (10 * density);
        deviation = (int) (6 * density);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxFailedCount(int count) {
        this.maxFailedCount = count;
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.captchaListener = listener;
    }

    private int pictureHeight() {
        return getWidth() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (300 * density) : MeasureSpec.getSize(widthMeasureSpec);
        int height = width / 2 + spacing + trackHeight;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0) {
            newPuzzle();
        }
    }

    /**
     * Draws a new picture and picks a new gap in its right part.
     */
    private void newPuzzle() {
        int width = getWidth();
        int height = pictureHeight();
        pieceSize = Math.min(height / 3, width / 6);
        if (pieceSize <= 0) {
            return;
        }
        // The picture is a random gradient with circles; the library's Captcha shows a bitmap the
        // app supplies instead.
        picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        int[] colors = {0xFF4FACFE, 0xFF00F2FE, 0xFF43E97B, 0xFFFA709A, 0xFFFEE140};
        int start = colors[random.nextInt(colors.length)];
        int end = colors[random.nextInt(colors.length)];
        Paint background = new Paint();
        background.setShader(new LinearGradient(0, 0, width, height, start, end, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, background);
        Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < 12; i++) {
            shape.setColor(Color.argb(60 + random.nextInt(100), random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawCircle(random.nextInt(width), random.nextInt(height), height / 12f + random.nextInt(height / 4 + 1), shape);
        }
        int minX = pieceSize * 2;
        gapX = minX + random.nextInt(Math.max(1, width - pieceSize - minX));
        gapY = random.nextInt(Math.max(1, height - pieceSize));
        // The piece is a plain square copied from the gap, where the library's default cuts a
        // puzzle-shaped piece.
        piece = Bitmap.createBitmap(picture, gapX, gapY, pieceSize, pieceSize);
        thumbOffset = 0;
        invalidate();
    }

    private float pieceX() {
        float thumbRange = getWidth() - trackHeight;
        float pieceRange = getWidth() - pieceSize;
        return thumbRange <= 0 ? 0 : thumbOffset * pieceRange / thumbRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (picture == null) {
            return;
        }
        int width = getWidth();
        int height = pictureHeight();
        canvas.drawBitmap(picture, 0, 0, null);
        if (state != STATE_ACCESS) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0x99000000);
            canvas.drawRect(gapX, gapY, gapX + pieceSize, gapY + pieceSize, paint);
            float x = pieceX();
            canvas.drawBitmap(piece, x, gapY, null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.WHITE);
            canvas.drawRect(x, gapY, x + pieceSize, gapY + pieceSize, paint);
        }
        if (message != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(state == STATE_ACCESS ? 0xCC2E7D32 : 0xCCC62828);
            float band = 28 * density;
            canvas.drawRect(0, height - band, width, height, paint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(message, width / 2f, height - band / 2 - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        float top = height + spacing;
        RectF track = new RectF(0, top, width, top + trackHeight);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE8E8E8);
        canvas.drawRoundRect(track, trackHeight / 2f, trackHeight / 2f, paint);
        textPaint.setColor(0xFF999999);
        if (state == STATE_IDLE && thumbOffset == 0) {
            canvas.drawText("向右拖动滑块填充拼图", width / 2f, track.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        RectF thumb = new RectF(thumbOffset, top, thumbOffset + trackHeight, top + trackHeight);
        paint.setColor(state == STATE_ACCESS ? 0xFF43A047 : state == STATE_MAX_FAILED ? 0xFFBDBDBD : 0xFF2196F3);
        canvas.drawRoundRect(thumb, trackHeight / 2f, trackHeight / 2f, paint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(state == STATE_ACCESS ? "✓" : "→", thumb.centerX(), thumb.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (picture == null || state == STATE_ACCESS) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (state == STATE_MAX_FAILED) {
                    // A tap after the last failure starts over.
                    failCount = 0;
                    message = null;
                    state = STATE_IDLE;
                    newPuzzle();
                    return false;
                }
                if (event.getY() < pictureHeight() + spacing || x < thumbOffset || x > thumbOffset + trackHeight) {
                    return false;
                }
                state = STATE_DRAGGING;
                message = null;
                downX = x;
                downOffset = thumbOffset;
                startTime = SystemClock.uptimeMillis();
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == STATE_DRAGGING) {
                    thumbOffset = Math.max(0, Math.min(downOffset + x - downX, getWidth() - trackHeight));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (state == STATE_DRAGGING) {
                    check(SystemClock.uptimeMillis() - startTime);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (state == STATE_DRAGGING) {
                    state = STATE_IDLE;
                    thumbOffset = 0;
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void check(long time) {
        if (Math.abs(pieceX() - gapX) <= deviation) {
            state = STATE_ACCESS;
            message = captchaListener != null ? captchaListener.onAccess(time) : null;
            invalidate();
            return;
        }
        failCount++;
        if (failCount >= maxFailedCount) {
            state = STATE_MAX_FAILED;
            message = captchaListener != null ? captchaListener.onMaxFailed() : null;
            thumbOffset = 0;
            invalidate();
        } else {
            state = STATE_IDLE;
            message = captchaListener != null ? captchaListener.onFailed(failCount) : null;
            newPuzzle();
        }
    }

    public interface CaptchaListener {

        /**
         * The piece was dropped on the gap, time milliseconds after the drag started.
         */
        String onAccess(long time);

        /**
         * The piece missed; failCount misses so far.
         */
        String onFailed(int failCount);

        /**
         * The piece missed for the max-th time.
         */
        String onMaxFailed();
    }
}
