// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): a chart
// with x/y axes (left and right y axis, scale and visible-range options).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleEnabled = true;
    private float visibleXRangeMin;
    private float visibleXRangeMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleEnabled;
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        this.visibleXRangeMin = minXRange;
        this.visibleXRangeMax = maxXRange;
    }

    /**
     * Pixel x of an x value, between the first and last x of the data.
     */
    protected float pixelX(float x) {
        float min = mData.getXMin();
        float max = mData.getXMax();
        float pad = getWidth() * 0.05f;
        return max == min ? getWidth() / 2f : pad + (x - min) / (max - min) * (getWidth() - 2 * pad);
    }

    /**
     * Pixel y of a y value, from the axis minimum (0 by default) to the largest y of the data.
     */
    protected float pixelY(float y) {
        float min = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        float max = Math.max(mData.getYMax(), min + 1f);
        float pad = getHeight() * 0.05f;
        return getHeight() - pad - (y - min) / (max - min) * (getHeight() - 2 * pad);
    }
}
