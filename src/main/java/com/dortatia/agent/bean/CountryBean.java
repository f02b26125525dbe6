/*
 * Groups country choices into the caller's own location, a popular subset and the full list; each
 * entry is a LocationBean holding icon, name, lang and locale strings. Lists are returned and
 * stored by reference. Nothing here ties popular_countries to all_countries, so an entry in one is
 * not guaranteed to appear in the other.
 */
package com.dortatia.agent.bean;

import java.util.List;

public class CountryBean {

    /**
     * A single entry rather than a list; null until set.
     */
    private LocationBean your_location;
    private List<LocationBean> popular_countries;
    private List<LocationBean> all_countries;

    public LocationBean getYour_location() {
        return your_location;
    }

    public void setYour_location(LocationBean your_location) {
        this.your_location = your_location;
    }

    public List<LocationBean> getPopular_countries() {
        return popular_countries;
    }

    public void setPopular_countries(List<LocationBean> popular_countries) {
        this.popular_countries = popular_countries;
    }

    public List<LocationBean> getAll_countries() {
        return all_countries;
    }

    public void setAll_countries(List<LocationBean> all_countries) {
        this.all_countries = all_countries;
    }

    /**
     * lang and locale are separate plain strings; neither is validated or turned into a
     * java.util.Locale here.
     */
    public static class LocationBean {
        private String country_icon;
        private String name;
        private String lang;
        private String locale;

        public String getCountry_icon() {
            return country_icon;
        }

        public void setCountry_icon(String country_icon) {
            this.country_icon = country_icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLang() {
            return lang;
        }

        public void setLang(String lang) {
            this.lang = lang;
        }

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }
    }
}
