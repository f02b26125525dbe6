/*
 * Colors every province in a ChinaMapModel by its share of the largest value in a data list. The
 * first pass matches each province to a data entry by name, stores its value and tracks the
 * maximum. The second pass needs that maximum, so it runs afterwards: it blends from a light to a
 * dark blue by value / max, and gives EMPTY_COLOR to provinces at or below zero.
 */
package com.dortatia.agent.mapview.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.dortatia.agent.bean.PortraitBean;
import com.dortatia.agent.mapview.model.ChinaMapModel;

import java.util.List;
import java.util.Locale;

/**
 * 按各省数值给地图着色：数值越大颜色越深，没有数据的省份为底色
 */
public class ColorChangeUtil {

    public static final int EMPTY_COLOR = Color.rgb(238, 242, 251);
    private static final int LIGHT_COLOR = Color.rgb(204, 221, 255);
    private static final int DARK_COLOR = Color.rgb(50, 104, 238);

    public static void changeMapColors(ChinaMapModel map, List<PortraitBean.ChinaDataBean> data) {
        if (map == null) {
            return;
        }
        float max = 0;
        for (ChinaMapModel.ProvinceModel province : map.getProvinceslist()) {
            float value = 0;
            if (data != null) {
                for (PortraitBean.ChinaDataBean bean : data) {
                    if (matches(province, bean.getName())) {
                        value = parseValue(bean.getValue());
                        // Only the first matching entry in data order is used for a province.
                        break;
                    }
                }
            }
            province.setValue(value);
            max = Math.max(max, value);
        }
        for (ChinaMapModel.ProvinceModel province : map.getProvinceslist()) {
            float value = province.getValue();
            // With null data or all values at 0, max stays 0 and every province gets the base
            // color, which also avoids dividing by zero.
            if (value <= 0 || max <= 0) {
                province.setColor(EMPTY_COLOR);
            } else {
                // Example: values 20 and 80 give max 80, so the first province blends at ratio
                // 0.25 and the second gets DARK_COLOR.
                province.setColor(blend(LIGHT_COLOR, DARK_COLOR, value / max));
            }
        }
    }

    /**
     * 数据中的名称可能带"省""市""自治区"等后缀，或用拼音名
     */
    private static boolean matches(ChinaMapModel.ProvinceModel province, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String trimmed = name.trim();
        // Prefix matching lets a name with a suffix, such as "广东省", match the province "广东".
        if (trimmed.startsWith(province.getName())) {
            return true;
        }
        String lower = trimmed.toLowerCase(Locale.US);
        return lower.startsWith(province.getEnName().toLowerCase(Locale.US));
    }

    /**
     * "12.5"、"12.5%" 都按 12.5；无法解析为 0
     */
    private static float parseValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Float.parseFloat(value.replace("%", "").replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int blend(int from, int to, float ratio) {
        float r = Math.max(0f, Math.min(1f, ratio));
        // Each channel moves linearly: at ratio 0.5, red goes from 204 toward 50 and lands on 127.
        int red = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * r);
        int green = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * r);
        int blue = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * r);
        return Color.rgb(red, green, blue);
    }
}
