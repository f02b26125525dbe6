/*
 * A ViewGroup that lays out visible children left to right, with 8 dp gaps between neighbours and
 * between lines, and starts a new line when the next child would pass the right padding edge.
 * onMeasure and onLayout apply the same wrap rule separately, one with a running line width and
 * one with a running x position, so the measured height matches the laid-out lines. Children
 * marked GONE take no space. Each line is as tall as its tallest child, and children are
 * top-aligned.
 */
package com.dortatia.agent.view.uagent;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签容器：子 view 从左到右排，一行放不下就换到下一行
 */
public class WordWrapView extends ViewGroup {

    private int spacingH;
    private int spacingV;

    public WordWrapView(Context context) {
        super(context);
        init(context);
    }

    public WordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        spacingH = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        spacingV = spacingH;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so all children stay on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        // Children are measured AT_MOST the line width, so one that is wider than a line is cut
        // down to it; their height is unconstrained.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                widthMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(maxLineWidth, 0),
                widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, childHeightSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only when the line already holds something, so a child as wide as the
            // whole line still sits on its own line instead of leaving an empty one above it.
            if (lineWidth > 0 && lineWidth + spacingH + w > maxLineWidth) {
                // Example with a 100 px line and 8 px spacing: widths 40, 40 and 30 give lines of
                // 40 + 8 + 40 = 88 and then 30, because 88 + 8 + 30 = 126 exceeds 100. The total
                // height is the two line heights plus one spacingV.
                totalHeight += lineHeight + (firstLine ? 0 : spacingV);
                firstLine = false;
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = w;
                lineHeight = h;
            } else {
                lineWidth += (lineWidth > 0 ? spacingH : 0) + w;
                lineHeight = Math.max(lineHeight, h);
            }
        }
        // The last line is closed here; with no visible children, totalHeight stays 0 and only the
        // padding is reported.
        if (lineWidth > 0) {
            totalHeight += lineHeight + (firstLine ? 0 : spacingV);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the spacing after the previous child, so this test matches
            // lineWidth + spacingH + w > maxLineWidth in onMeasure whenever the laid-out width
            // equals the measured one.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacingV;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacingH;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
