/*
 * Returns the label stored for an exact x value in a Float-keyed map, or an empty string when the
 * map or the key is missing.
 */
package com.dortatia.agent.utils;

import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Map;

/**
 * X 轴标签：按 x 值从 map 取文字（如日期、年龄段），没有对应的 x 显示空
 */
public class DortatiaAxisValueFormatter implements IAxisValueFormatter {

    private View chart;
    private Map<Float, String> labels;

    public DortatiaAxisValueFormatter(View chart, Map<Float, String> labels) {
        this.chart = chart;
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (labels == null) {
            return "";
        }
        // The lookup uses boxed Float equality, so x must match a key exactly; an x of 1.5 finds
        // nothing when the key is 1.
        String label = labels.get(value);
        return label == null ? "" : label;
    }
}
