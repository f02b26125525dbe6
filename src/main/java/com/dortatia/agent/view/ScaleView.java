/*
 * Draws a light background bar across the padded area, then fills it from the left with one
 * colored segment per entry of scales, each as wide as its share. Negative entries count as zero.
 * If the entries add to less than 1, the rest of the background stays visible; if they add to
 * more, they are scaled down to fit.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 比例条：按 scales 中各项的占比从左到右分段着色（如女、男比例）
 */
public class ScaleView extends View {

    /**
     * Segment i takes COLORS[i % 4], so a fifth entry reuses the first color, and zero-width
     * entries still use up their color slot.
     */
    private static final int[] COLORS = {
            Color.rgb(255, 126, 151),
            Color.rgb(50, 104, 238),
            Color.rgb(50, 238, 152),
            Color.rgb(161, 238, 50)
    };

    private double[] scales;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ScaleView(Context context) {
        super(context);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 各段占比，如 {0.45, 0.55}；调用后 invalidate 重画
     */
    public void setScales(double[] scales) {
        this.scales = scales;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (width <= 0 || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(238, 242, 251));
        rect.set(left, top, left + width, bottom);
        canvas.drawRect(rect, paint);
        if (scales == null) {
            return;
        }
        double total = 0;
        for (double scale : scales) {
            total += Math.max(scale, 0);
        }
        // A null, empty or all-non-positive array leaves just the background.
        if (total <= 0) {
            return;
        }
        // 各项之和不足 1 时按 1 计，留出空白；超过 1 时按总和等比缩小
        double base = Math.max(total, 1);
        float x = left;
        for (int i = 0; i < scales.length; i++) {
            // Example at a width of 200: {0.3, 0.2} sums to 0.5 and the base stays 1, so the
            // segments are 60 and 40 px with 100 px of background left; {2, 2} sums to 4, so each
            // segment is 100 px.
            float w = (float) (width * Math.max(scales[i], 0) / base);
            paint.setColor(COLORS[i % COLORS.length]);
            rect.set(x, top, x + w, bottom);
            canvas.drawRect(rect, paint);
            x += w;
        }
    }
}
