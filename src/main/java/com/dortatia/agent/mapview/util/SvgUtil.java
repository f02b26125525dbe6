/*
 * Builds the ChinaMapModel that the map view draws from a fixed table of 34 entries, not from SVG
 * outlines. Each table row gives the Chinese name, the romanized name, a column and a row.
 * getProvinces turns each row into a ProvinceModel with the base color, so ColorChangeUtil has to
 * run afterwards for any data to show.
 */
package com.dortatia.agent.mapview.util;

import android.content.Context;

import com.dortatia.agent.mapview.model.ChinaMapModel;

/**
 * 生成中国地图数据。不读取 SVG 轮廓，每个省份是格子图中大致按地理方位排列的一格
 */
public class SvgUtil {

    /**
     * 名称、拼音名、列、行
     */
    private static final Object[][] PROVINCES = {
            {"黑龙江", "Heilongjiang", 7, 0},
            {"内蒙古", "Inner Mongolia", 5, 1}, {"吉林", "Jilin", 7, 1},
            {"新疆", "Xinjiang", 1, 2}, {"宁夏", "Ningxia", 3, 2}, {"北京", "Beijing", 5, 2}, {"辽宁", "Liaoning", 7, 2},
            {"甘肃", "Gansu", 2, 3}, {"山西", "Shanxi", 4, 3}, {"河北", "Hebei", 5, 3}, {"天津", "Tianjin", 6, 3},
            {"西藏", "Tibet", 1, 4}, {"青海", "Qinghai", 2, 4}, {"陕西", "Shaanxi", 3, 4}, {"河南", "Henan", 4, 4}, {"山东", "Shandong", 5, 4},
            {"四川", "Sichuan", 2, 5}, {"重庆", "Chongqing", 3, 5}, {"湖北", "Hubei", 4, 5}, {"安徽", "Anhui", 5, 5}, {"江苏", "Jiangsu", 6, 5},
            {"云南", "Yunnan", 2, 6}, {"贵州", "Guizhou", 3, 6}, {"湖南", "Hunan", 4, 6}, {"江西", "Jiangxi", 5, 6}, {"浙江", "Zhejiang", 6, 6}, {"上海", "Shanghai", 7, 6},
            {"广西", "Guangxi", 3, 7}, {"广东", "Guangdong", 4, 7}, {"福建", "Fujian", 5, 7}, {"台湾", "Taiwan", 6, 7},
            {"海南", "Hainan", 3, 8}, {"澳门", "Macau", 4, 8}, {"香港", "Hong Kong", 5, 8}
    };

    private Context context;

    public SvgUtil(Context context) {
        this.context = context;
    }

    /**
     * 所有省份，颜色为没有数据时的底色
     */
    public ChinaMapModel getProvinces() {
        ChinaMapModel model = new ChinaMapModel();
        // 8 by 9 covers the table, whose columns run 0 to 7 and rows 0 to 8.
        model.setColumns(8);
        model.setRows(9);
        for (Object[] item : PROVINCES) {
            // The casts follow the table's column order, so a row holding another type throws
            // ClassCastException.
            model.getProvinceslist().add(new ChinaMapModel.ProvinceModel((String) item[0], (String) item[1],
                    (Integer) item[2], (Integer) item[3], ColorChangeUtil.EMPTY_COLOR));
        }
        return model;
    }
}
