// Stand-in for the TwinklingRefreshLayout library class of the same name (not served for this support-library app): the load-more footer, three dots that pulse while shown.
package com.lcodecore.tkrefreshlayout.footer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class BallPulseView extends View {
    private static final int DOTS = 3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mNormalColor = Color.GRAY;
    private int mAnimatingColor = Color.GRAY;
    private ValueAnimator mAnimator;
    private float mPhase;

    public BallPulseView(Context context) {
        super(context);
        mRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    public void setNormalColor(int color) {
        mNormalColor = color;
        invalidate();
    }

    public void setAnimatingColor(int color) {
        mAnimatingColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mRadius * 2 * 4);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    /** Pulses only while attached and shown. */
    private void updateAnimation() {
        if (isAttachedToWindow() && isShown()) {
            if (mAnimator == null) {
                mAnimator = ValueAnimator.ofFloat(0f, 1f);
                mAnimator.setDuration(750);
                mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mPhase = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                mAnimator.start();
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mPhase = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        boolean animating = mAnimator != null;
        mPaint.setColor(animating ? mAnimatingColor : mNormalColor);
        float gap = mRadius * 3;
        float startX = getWidth() / 2f - gap;
        float cy = getHeight() / 2f;
        for (int i = 0; i < DOTS; i++) {
            float scale = 1f;
            if (animating) {
                // Each dot lags the previous one by a third of the cycle.
                float t = (mPhase + i / (float) DOTS) % 1f;
                scale = 0.5f + 0.5f * Math.abs(1f - 2f * t);
            }
            canvas.drawCircle(startX + i * gap, cy, mRadius * scale, mPaint);
        }
    }
}
