// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): a plain
// View that keeps its data, components, marker and selection. A tap (or highlightValue) selects the
// nearest entry, tells the OnChartValueSelectedListener, then refreshes the marker; drawing is a plain
// sketch of the data done by the subclasses; animations draw the final state at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private boolean highlightPerTap = true;
    private Highlight[] highlighted;
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.mData = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data, so the chart draws empty. */
    public void clear() {
        setData(null);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTap = enabled;
    }

    /**
     * Kept but never read by drawing, unlike the library, which adds these to the chart's content
     * offsets.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    /**
     * Stored only; this stub has no drag or fling, while the library uses the coefficient to slow
     * a fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        this.dragDecelerationFrictionCoef = coef;
    }

    /**
     * Ignores the duration (and, below, the easing) and redraws the final state at once; the
     * library animates the values in over the given time.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    /**
     * Sets the selection without telling the listener; null clears it.
     */
    public void highlightValues(Highlight[] highs) {
        this.highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    /**
     * Selects the entry of that data set nearest to x; a negative index (or no such entry) clears
     * the selection. The listener is told either way.
     */
    public void highlightValue(float x, int dataSetIndex) {
        Highlight high = null;
        if (mData != null && dataSetIndex >= 0) {
            high = nearest(x, dataSetIndex);
        }
        select(high);
    }

    protected Highlight nearest(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(dataSetIndex);
        Highlight best = null;
        float distance = Float.MAX_VALUE;
        if (set != null && set.isHighlightEnabled()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(e.getX() - x) < distance) {
                    distance = Math.abs(e.getX() - x);
                    best = new Highlight(e.getX(), e.getY(), dataSetIndex);
                }
            }
        }
        return best;
    }

    /**
     * The selection for a tap at (x, y) in view pixels, or null.
     */
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0) {
            return null;
        }
        float min = mData.getXMin();
        float max = mData.getXMax();
        float value = min + (max - min) * x / getWidth();
        Highlight best = null;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            Highlight h = nearest(value, i);
            if (h != null && (best == null || Math.abs(h.getX() - value) < Math.abs(best.getX() - value))) {
                best = h;
            }
        }
        return best;
    }

    protected Entry entryFor(Highlight high) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(high.getDataSetIndex());
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == high.getX() && e.getY() == high.getY()) {
                    return e;
                }
            }
        }
        return null;
    }

    private void select(Highlight high) {
        Entry e = high == null ? null : entryFor(high);
        if (e == null) {
            highlighted = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight[]{high};
            if (selectionListener != null) {
                selectionListener.onValueSelected(e, high);
            }
            if (marker != null) {
                marker.refreshContent(e, high);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Any tap selects the nearest entry; the library instead clears the selection when the
        // tapped entry is the one already highlighted.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTap && mData != null) {
            select(getHighlightByTouchPoint(event.getX(), event.getY()));
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        drawData(canvas);
        if (highlighted != null && marker instanceof View) {
            View markerView = (View) marker;
            canvas.save();
            // The marker is drawn centred at the top of the chart, whereas the library places it
            // at the highlighted entry's position.
            canvas.translate(Math.max(0, (getWidth() - markerView.getWidth()) / 2f), 0);
            markerView.draw(canvas);
            canvas.restore();
        }
    }

    protected abstract void drawData(Canvas canvas);
}
