/*
 * Holds a country's market insight: a date description, the chart points and three ranking lists,
 * each list entry being a static nested holder. Scores and counts are all text, so charts and
 * rankings must parse them before any numeric use.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Market insight of a country: trend chart and developer, city and house rankings. big_or_small is
 * ">", "<" or anything else for equal.
 */
public class InsightBean {

    private String describe_date;
    /**
     * Chart points stay in the order received; nothing here sorts them by date.
     */
    private List<ReturnDateArrBean> return_date_arr;
    private List<DeveloperDataBean> developer_data;
    private List<CityDataBean> city_data;
    private List<FourDataBean> four_data;

    public String getDescribe_date() {
        return describe_date;
    }

    public List<ReturnDateArrBean> getReturn_date_arr() {
        return return_date_arr;
    }

    public List<DeveloperDataBean> getDeveloper_data() {
        return developer_data;
    }

    public List<CityDataBean> getCity_data() {
        return city_data;
    }

    public List<FourDataBean> getFour_data() {
        return four_data;
    }

    /**
     * One chart point; count is integer text.
     */
    public static class ReturnDateArrBean {

        private String date;
        /**
         * Parsing with Integer.parseInt throws NumberFormatException on null or empty text, so
         * callers guard before parsing.
         */
        private String count;

        public String getDate() {
            return date;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * DeveloperDataBean and CityDataBean differ only in logo and easyname versus name; both keep
     * score as text.
     */
    public static class DeveloperDataBean {

        private String easyname;
        private String logo;
        private String score;
        private String big_or_small;

        public String getEasyname() {
            return easyname;
        }

        public String getLogo() {
            return logo;
        }

        public String getScore() {
            return score;
        }

        public String getBig_or_small() {
            return big_or_small;
        }
    }

    public static class CityDataBean {

        private String name;
        private String score;
        private String big_or_small;

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }

        public String getBig_or_small() {
            return big_or_small;
        }
    }

    /**
     * ranking and score are separate text fields; nothing here ties one to the other or sorts the
     * list, so entries stay in payload order.
     */
    public static class FourDataBean {

        private String title_en;
        private String country_name;
        private String city_name;
        private String price_rmb;
        private String img;
        private String score;
        private String ranking;
        private String big_or_small;

        public String getTitle_en() {
            return title_en;
        }

        public String getCountry_name() {
            return country_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getPrice_rmb() {
            return price_rmb;
        }

        public String getImg() {
            return img;
        }

        public String getScore() {
            return score;
        }

        public String getRanking() {
            return ranking;
        }

        public String getBig_or_small() {
            return big_or_small;
        }
    }
}
