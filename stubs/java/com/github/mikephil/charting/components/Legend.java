// Stand-in for the MPAndroidChart class of the same name (not served for this support-library app): the legend
// of a chart (the plain charts draw none).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
