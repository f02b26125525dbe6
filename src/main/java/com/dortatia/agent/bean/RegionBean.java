/*
 * Holds two country lists, hot and all, with each country nesting its states and each state
 * nesting its cities. A picker reaches a city by going from getAll() to getState() and then to
 * getCitys(). RegionBean itself is not Serializable, only its three nested levels are, so a single
 * country, state or city can travel as an extra but the whole tree cannot. Serializing one level
 * also writes all the levels beneath it.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Countries with their states and cities for the region pickers. The nested levels are Serializable
 * because each picker passes the chosen one to the next as the "data" extra.
 */
public class RegionBean {

    private List<AllBean> hot;
    private List<AllBean> all;

    public List<AllBean> getHot() {
        return hot;
    }

    public List<AllBean> getAll() {
        return all;
    }

    /**
     * A country whose state list is null when absent, so check getState() before walking down to
     * the cities.
     */
    public static class AllBean implements Serializable {

        private String id;
        private String name;
        private String name_en;
        /**
         * Coordinates are text at every level and must be parsed before numeric use; for example,
         * Double.parseDouble("51.5") gives 51.5.
         */
        private String lat;
        private String lng;
        private List<StateBean> state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public List<StateBean> getState() {
            return state;
        }

        /**
         * A state with the same fields as a country, one level down; serializing it also writes
         * its city list.
         */
        public static class StateBean implements Serializable {

            private String id;
            private String name;
            private String name_en;
            private String lat;
            private String lng;
            private List<CitysBean> citys;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public List<CitysBean> getCitys() {
                return citys;
            }

            /**
             * The deepest level, with no child list, so choosing a city ends the walk.
             */
            public static class CitysBean implements Serializable {

                private String id;
                private String name;
                private String name_en;
                private String lat;
                private String lng;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getName_en() {
                    return name_en;
                }

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }
            }
        }
    }
}
