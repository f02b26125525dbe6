/*
 * Holds project information rows: first_base_info as single-value name/val pairs and base_info as
 * named lists of values, plus the project's coordinates as text. BaseInfoBean.val is a list,
 * unlike FirstBaseInfoBean.val, so one row can carry several lines.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Project information rows: name/value pairs, then titled lists (address lists open the map).
 */
public class LoupanInfoData {

    private String lat;
    private String lng;
    private List<FirstBaseInfoBean> first_base_info;
    private List<BaseInfoBean> base_info;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public List<FirstBaseInfoBean> getFirst_base_info() {
        return first_base_info;
    }

    public List<BaseInfoBean> getBase_info() {
        return base_info;
    }

    public static class FirstBaseInfoBean {

        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }
    }

    public static class BaseInfoBean {

        private String name;
        private List<String> val;
        /**
         * 1 when the values are addresses.
         */
        private int is_address;

        public String getName() {
            return name;
        }

        public List<String> getVal() {
            return val;
        }

        /**
         * Any value other than 1, including the unfilled default 0, marks the values as not
         * addresses.
         */
        public int getIs_address() {
            return is_address;
        }
    }
}
