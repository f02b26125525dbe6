/*
 * Holds the house list's filters: countries nesting cities, plus price ranges and sort orders as
 * SelectBean rows. CountryBean and CityBean each have a no-argument and a full constructor, so
 * they can be filled from outside or built on the client. Only these nested classes are
 * Serializable; SearchBean itself is not.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Search conditions of the house list: countries with cities, price ranges and sort orders.
 */
public class SearchBean {

    private List<CountryBean> country;
    private List<SelectBean> price;
    private List<SelectBean> order;

    public List<CountryBean> getCountry() {
        return country;
    }

    public List<SelectBean> getPrice() {
        return price;
    }

    public List<SelectBean> getOrder() {
        return order;
    }

    /**
     * A country with its cities. Serializable because SelectRegionDialog gets the list in its
     * arguments.
     */
    public static class CountryBean implements Serializable {

        private int id;
        private String name;
        private List<CityBean> city;

        /**
         * Leaves id at 0 and name and city null until they are filled.
         */
        public CountryBean() {
        }

        /**
         * The city list is stored by reference, not copied, so later changes to the caller's list
         * show through getCity(). Passing null leaves getCity() returning null.
         */
        public CountryBean(int id, String name, List<CityBean> city) {
            this.id = id;
            this.name = name;
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        public static class CityBean implements Serializable {

            private int id;
            private String name;

            public CityBean() {
            }

            public CityBean(int id, String name) {
                this.id = id;
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
