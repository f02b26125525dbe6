/*
 * Formats chart values as percentages with up to two decimals and no grouping.
 */
package com.dortatia.agent.utils;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * 柱状图上的数值：占比，如 45 -> "45%"，12.5 -> "12.5%"
 */
public class DortatiaIValueFormatter implements IValueFormatter {

    /**
     * #0.## always keeps one integer digit and rounds to two decimals, so 0.456 shows as "0.46%".
     */
    private DecimalFormat mFormat = new DecimalFormat("#0.##");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return mFormat.format(value) + "%";
    }
}
