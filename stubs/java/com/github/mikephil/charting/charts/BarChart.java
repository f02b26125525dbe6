// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): draws each
// bar as a plain rectangle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws only flat bars, with no axis lines, labels, grid, value text or highlight shading, unlike
 * the library BarChart, which draws all of these.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        mPaint.setStyle(Paint.Style.FILL);
        float span = Math.max(1f, mData.getXMax() - mData.getXMin() + 1f);
        float halfWidth = mData.getBarWidth() / span * getWidth() * 0.9f / 2f;
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = pixelX(e.getX());
                canvas.drawRect(x - halfWidth, pixelY(e.getY()), x + halfWidth, pixelY(0f), mPaint);
            }
        }
    }
}
