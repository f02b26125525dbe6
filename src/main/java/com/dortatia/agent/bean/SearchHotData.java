/*
 * Holds three lists of popular search entries. City and house entries both use CityBean, so a
 * house entry also carries an id, a name and a country_id. All ids here are text, unlike the int
 * ids in SearchBean.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Popular search entries: countries, cities and houses.
 */
public class SearchHotData {

    private List<CountryBean> country;
    private List<CityBean> city;
    private List<CityBean> house;

    public List<CountryBean> getCountry() {
        return country;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public List<CityBean> getHouse() {
        return house;
    }

    public static class CountryBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class CityBean {

        private String id;
        private String name;
        /**
         * Links an entry to its country by id text; it is compared as a String, not as a number.
         */
        private String country_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCountry_id() {
            return country_id;
        }
    }
}
