/*
 * A two-thumb slider over the fixed range minValue to maxValue, 0 to 10. The values live in
 * leftValue and rightValue. valueToX and xToValue map them to pixels on a track inset by
 * thumbRadius from each padded edge, and onDraw paints from them. onTouchEvent picks one thumb on
 * ACTION_DOWN and moves it through moveThumb until UP or CANCEL. Every change, whether set in code
 * or dragged, reaches the listener's onRangeChanged with a flag that tells which.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 双滑块范围选择条，取值范围 0 到 10，左右两个滑块分别为下限和上限
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    /**
     * minValue and maxValue are never reassigned in this class, so both mapping methods divide by
     * a fixed difference of 10.
     */
    private float minValue = 0f;
    private float maxValue = 10f;
    private float leftValue = 0f;
    private float rightValue = 10f;

    private OnRangeChangedListener listener;
    /**
     * touchingLeft holds the thumb chosen on ACTION_DOWN for the rest of the gesture; tracking
     * tells MOVE and UP whether a DOWN started a drag here.
     */
    private boolean touchingLeft;
    private boolean tracking;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density; at density 3 the thumb radius is 33 px and the track
        // is 9 px high.
        thumbRadius = 11 * density;
        trackHeight = 3 * density;
        trackPaint.setColor(Color.rgb(224, 224, 224));
        rangePaint.setColor(Color.rgb(22, 130, 225));
        thumbPaint.setColor(Color.WHITE);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(1.5f * density);
        thumbStrokePaint.setColor(Color.rgb(22, 130, 225));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置两个滑块的位置（不是用户拖动），会回调 onRangeChanged(..., false)
     */
    public void setValue(float left, float right) {
        // Example: setValue(-2, 12) clamps to 0 and 10, and setValue(8, 3) is swapped to 3 and 8,
        // so leftValue <= rightValue afterwards.
        left = clamp(left);
        right = clamp(right);
        if (left > right) {
            float temp = left;
            left = right;
            right = temp;
        }
        leftValue = left;
        rightValue = right;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    /**
     * 当前范围 {左值, 右值}
     */
    public float[] getCurrentRange() {
        return new float[]{leftValue, rightValue};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus vertical padding and 2 px; resolveSize lets an
        // exact or smaller parent spec win.
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom() + 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float trackLeft() {
        // The track ends are inset by thumbRadius so that a thumb at either end is drawn fully
        // inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float valueToX(float value) {
        // Example: a width of 300 px, no padding and a thumbRadius of 33 give a track from 33 to
        // 267, and value 5 maps to 33 + 234 * 5 / 10 = 150.
        return trackLeft() + (trackRight() - trackLeft()) * (value - minValue) / (maxValue - minValue);
    }

    private float xToValue(float x) {
        float width = trackRight() - trackLeft();
        // Before layout, or when the view is narrower than two thumbs, the track has no width;
        // returning minValue avoids dividing by zero.
        if (width <= 0) {
            return minValue;
        }
        // Touches beyond either track end are clamped, so dragging past the edge pins the value at
        // 0 or 10.
        return clamp(minValue + (x - trackLeft()) / width * (maxValue - minValue));
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackRight() <= trackLeft()) {
            return;
        }
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawRect(trackLeft(), centerY - trackHeight / 2, trackRight(), centerY + trackHeight / 2, trackPaint);
        float leftX = valueToX(leftValue);
        float rightX = valueToX(rightValue);
        canvas.drawRect(leftX, centerY - trackHeight / 2, rightX, centerY + trackHeight / 2, rangePaint);
        // The radius is reduced by the full stroke width so the ring, which straddles its path,
        // stays within thumbRadius. The white fill is drawn before the ring and covers the blue
        // range under the thumb.
        canvas.drawCircle(leftX, centerY, thumbRadius - thumbStrokePaint.getStrokeWidth(), thumbPaint);
        canvas.drawCircle(leftX, centerY, thumbRadius - thumbStrokePaint.getStrokeWidth(), thumbStrokePaint);
        canvas.drawCircle(rightX, centerY, thumbRadius - thumbStrokePaint.getStrokeWidth(), thumbPaint);
        canvas.drawCircle(rightX, centerY, thumbRadius - thumbStrokePaint.getStrokeWidth(), thumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float leftX = valueToX(leftValue);
                float rightX = valueToX(rightValue);
                // 两个滑块重合时，往左按动左滑块，往右按动右滑块
                if (leftX == rightX) {
                    // Example: with both thumbs at 10, rightValue >= maxValue, so the left thumb
                    // is taken even for a touch to the right, since the right thumb cannot move
                    // further.
                    touchingLeft = x < leftX || rightValue >= maxValue;
                } else {
                    // Otherwise the nearer thumb wins, and an exact tie goes to the left one.
                    touchingLeft = Math.abs(x - leftX) <= Math.abs(x - rightX);
                }
                tracking = true;
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the gesture while a thumb is
                    // dragged; this is released again on UP or CANCEL.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, touchingLeft);
                }
                // The thumb jumps to the touch point at once, so a tap alone moves it.
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    // The last position is applied before tracking ends, so onRangeChanged for the
                    // final value comes before onStopTrackingTouch.
                    moveThumb(x);
                    tracking = false;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, touchingLeft);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        if (touchingLeft) {
            // Each thumb is stopped at the other, which keeps left <= right during a drag. The
            // listener is told on every move, even when the value did not change.
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, true);
        }
    }
}
