package com.dortatia.agent.bean;

import java.util.List;

/**
 * Places around a project of one kind: key is "traffic", "school", "hospital", "bank" or
 * "shopping_mall".
 */
public class MapRimBean {

    private String key;
    private List<DataBean> data;

    public String getKey() {
        return key;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Coordinates are decimal text.
     */
    public static class DataBean {

        private String lat;
        private String lng;
        private String name_en;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getName_en() {
            return name_en;
        }
    }
}
