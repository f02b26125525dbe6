// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
