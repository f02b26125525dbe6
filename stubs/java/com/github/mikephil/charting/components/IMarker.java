// Stand-in for the MPAndroidChart interface of the same name (not served for this support-library app): the view
// shown at a selected value; refreshContent is called on each selection.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
