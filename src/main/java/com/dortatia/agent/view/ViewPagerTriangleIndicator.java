/*
 * Draws a thin grey line along the bottom of the padded area with a small upward-pointing triangle
 * resting on it, centered over the current tab among tabCount equal slots. scroll stores the page
 * position and fraction from a ViewPager's scrolling and redraws, so the triangle glides between
 * slot centers as the pages move.
 */
package com.dortatia.agent.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带三角形的 ViewPager 指示器：底线上的小三角随页面滑动移到当前标签的正中
 */
public class ViewPagerTriangleIndicator extends View {

    /**
     * 标签数（流量 / 用户两页）
     */
    private int tabCount = 2;
    private int position;
    /**
     * positionOffset is the 0 to 1 fraction toward the next page, as onPageScrolled supplies it.
     */
    private float positionOffset;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int triangleWidth;
    private final int triangleHeight;
    private final int lineHeight;

    public ViewPagerTriangleIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerTriangleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        triangleWidth = (int) (14 * density);
        triangleHeight = (int) (7 * density);
        // The line is at least 1 px high; at density 0.75, 1 dp would truncate to 0 and the line
        // would vanish.
        lineHeight = Math.max(1, (int) (1 * density));
        linePaint.setColor(Color.rgb(230, 230, 230));
        linePaint.setStyle(Paint.Style.FILL);
        trianglePaint.setColor(Color.rgb(50, 104, 238));
        trianglePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 在 ViewPager 的 onPageScrolled 中调用
     */
    public void scroll(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is exactly the triangle plus the line plus vertical padding, unless the
        // parent spec forces another value.
        int height = triangleHeight + lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || tabCount <= 0) {
            return;
        }
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(getPaddingLeft(), bottom - lineHeight, getPaddingLeft() + width, bottom, linePaint);
        float tabWidth = (float) width / tabCount;
        // Example: 400 px wide with no padding gives two tabs of 200 px. Position 0 with offset 0
        // puts the apex at 100, offset 0.5 puts it at 200, and position 1 puts it at 300.
        float centerX = getPaddingLeft() + tabWidth * (position + positionOffset + 0.5f);
        float baseY = bottom - lineHeight;
        path.reset();
        // The triangle's base lies on the top edge of the line and its apex is triangleHeight
        // above it. The path is reset and reused on every draw.
        path.moveTo(centerX - triangleWidth / 2f, baseY);
        path.lineTo(centerX + triangleWidth / 2f, baseY);
        path.lineTo(centerX, baseY - triangleHeight);
        path.close();
        canvas.drawPath(path, trianglePaint);
    }
}
