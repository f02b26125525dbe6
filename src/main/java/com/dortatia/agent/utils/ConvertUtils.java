/*
 * Formats a number with thousands grouping and at most two decimals, rounding further digits
 * half-even, with a new DecimalFormat on each call.
 */
package com.dortatia.agent.utils;

import java.text.DecimalFormat;

/**
 * 数值格式转换
 */
public class ConvertUtils {

    /**
     * 千分位格式，最多两位小数，如 1234.5 -> "1,234.5"，10 -> "10"
     */
    public static String formatToSepara(float value) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        return format.format(value);
    }
}
