/*
 * Integer constants for property types and filter kinds. Some property values repeat:
 * SINGLE_VILLA_VALUE and NEW_HOUSE_VALUE are both 1, and RESALE_HOUSE_VALUE and APARTMENT_VALUE
 * are both 2. So such a pair cannot be two labels in one switch, and a stored value alone cannot
 * tell them apart.
 */
package com.dortatia.agent.utils;

public class Const {
    public static final int SINGLE_VILLA_VALUE = 1;
    public static final int RESALE_HOUSE_VALUE = 2;
    public static final int TERRACT_VILLAS_VALUE = 3;
    public static final int LAND__VALUE = 4; //土地
    public static final int APARTMENT_VALUE = 2;
    public static final int COMMERCIAL_ESTATE_VALUE = 5; //商铺
    public static final int NEW_HOUSE_VALUE = 1; //新楼盘

    //筛选默认值
    public static final int COUNTRY_FILTER_TYPE = 1;//国家默认值
    public static final int PRICE_FILTER_TYPE = 2;//价格默认值
    public static final int BEDROOMS_FILTER_TYPE = 3;//卧室默认值
    public static final int BOTHROOMS_FILTER_TYPE = 4;//浴室默认值
    public static final int PROPERTY_FILTER_TYPE = 5;//土地面积默认值
    public static final int HOUSE_FILTER_TYPE = 6;//房屋面积默认值
    public static final int HOUSE_FILTER_TYPE_VILLA = 7;//拓展信息别墅默认值
    public static final int HOUSE_FILTER_TYPE_APARTMENT = 8;//拓展信息公寓默认值
    public static final int HOUSE_FILTER_TYPE_TOWNHOUSE = 9;//拓展信息联排屋默认值
    public static final int HOUSE_FILTER_TYPE_LAND = 10;//拓展信息土地默认值
    public static final int HOUSE_FILTER_TYPE_COMMERICAL = 11;//拓展信息商铺默认值

    public static final int INIT_REFREST_MODE = 1;//初始化刷新模式
}
