// Stand-in for the MPAndroidChart interface of the same name (not served for this support-library app): turns an
// axis position into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
