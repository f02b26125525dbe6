// Stand-in for the MPAndroidChart interface of the same name (not served for this support-library app).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
