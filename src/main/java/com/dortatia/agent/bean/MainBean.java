/*
 * Models one response as a tree of plain objects mapped from JSON by Gson. The top level holds
 * string scalars, an int, one IndiceBean, one NumbersBean, and lists of nested static classes for
 * hot countries, house groups, country entries and partners. Under Gson's default naming, each
 * field's name, such as curr_country, is the key it is read from; the one key that cannot be a
 * Java identifier is remapped with @SerializedName. No method does more than store or return a
 * reference. A field whose key is missing stays null, or 0 for is_diff, so callers must check
 * before iterating a list.
 */
package com.dortatia.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainBean {

    private String locale;
    private String curr_country;
    private String curr_lang;
    private String country_icon;
    /**
     * The only int at the top level. No constants name its values, and an absent key leaves it 0.
     */
    private int is_diff;
    private String location_country;
    private String location_language;
    private String location_locale;
    private String location_country_icon;
    private String loan_url;
    private String data_url;
    /**
     * A single IndiceBean object, not a list.
     */
    private IndiceBean first_country_data;
    private NumbersBean numbers;
    /**
     * banner holds plain strings while banner_arr holds SplashBean objects. The two lists are
     * independent, and either may be null or empty.
     */
    private List<String> banner;
    private List<SplashBean> banner_arr;
    private List<HotCountriesBean> hot_countries;
    private List<HousesArrayBean> houses_array;
    private List<CountryDataListBean> country_data_list;
    private List<PartnersBean> partners;

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getCurr_country() {
        return curr_country;
    }

    public void setCurr_country(String curr_country) {
        this.curr_country = curr_country;
    }

    public String getCurr_lang() {
        return curr_lang;
    }

    public void setCurr_lang(String curr_lang) {
        this.curr_lang = curr_lang;
    }

    public String getCountry_icon() {
        return country_icon;
    }

    public void setCountry_icon(String country_icon) {
        this.country_icon = country_icon;
    }

    public int getIs_diff() {
        return is_diff;
    }

    public void setIs_diff(int is_diff) {
        this.is_diff = is_diff;
    }

    public String getLocation_country() {
        return location_country;
    }

    public void setLocation_country(String location_country) {
        this.location_country = location_country;
    }

    public String getLocation_language() {
        return location_language;
    }

    public void setLocation_language(String location_language) {
        this.location_language = location_language;
    }

    public String getLocation_locale() {
        return location_locale;
    }

    public void setLocation_locale(String location_locale) {
        this.location_locale = location_locale;
    }

    public String getLocation_country_icon() {
        return location_country_icon;
    }

    public void setLocation_country_icon(String location_country_icon) {
        this.location_country_icon = location_country_icon;
    }

    public String getLoan_url() {
        return loan_url;
    }

    public void setLoan_url(String loan_url) {
        this.loan_url = loan_url;
    }

    public String getData_url() {
        return data_url;
    }

    public void setData_url(String data_url) {
        this.data_url = data_url;
    }

    public IndiceBean getFirst_country_data() {
        return first_country_data;
    }

    public void setFirst_country_data(IndiceBean first_country_data) {
        this.first_country_data = first_country_data;
    }

    public NumbersBean getNumbers() {
        return numbers;
    }

    public void setNumbers(NumbersBean numbers) {
        this.numbers = numbers;
    }

    /**
     * Returns the list Gson created rather than a copy, so edits made through this getter change
     * the bean.
     */
    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<HotCountriesBean> getHot_countries() {
        return hot_countries;
    }

    public void setHot_countries(List<HotCountriesBean> hot_countries) {
        this.hot_countries = hot_countries;
    }

    public List<HousesArrayBean> getHouses_array() {
        return houses_array;
    }

    public void setHouses_array(List<HousesArrayBean> houses_array) {
        this.houses_array = houses_array;
    }

    public List<CountryDataListBean> getCountry_data_list() {
        return country_data_list;
    }

    public void setCountry_data_list(List<CountryDataListBean> country_data_list) {
        this.country_data_list = country_data_list;
    }

    public List<PartnersBean> getPartners() {
        return partners;
    }

    public void setPartners(List<PartnersBean> partners) {
        this.partners = partners;
    }

    public List<SplashBean> getBanner_arr() {
        return banner_arr;
    }

    public void setBanner_arr(List<SplashBean> banner_arr) {
        this.banner_arr = banner_arr;
    }

    /**
     * The three values are kept as strings. The field names are capitalised, so under Gson's
     * default naming they read the keys Users, Developers and Cities with that exact case.
     */
    public static class NumbersBean {

        private String Users;
        private String Developers;
        private String Cities;

        public String getCities() {
            return Cities;
        }

        /**
         * The lowercase parameter is assigned to the capitalised field without this., which works
         * because the two names differ only in case.
         */
        public void setCities(String cities) {
            Cities = cities;
        }

        public String getDevelopers() {
            return Developers;
        }

        public void setDevelopers(String developers) {
            Developers = developers;
        }

        public String getUsers() {
            return Users;
        }

        public void setUsers(String users) {
            Users = users;
        }
    }

    /**
     * One entry of hot_countries. All five fields are strings, including the id.
     */
    public static class HotCountriesBean {

        private String country_id;
        private String icon;
        private String iso_code;
        @SerializedName("short")
        private String shortX;
        private String locale;

        public String getLocale() {
            return locale;
        }

        public void setLocale(String locale) {
            this.locale = locale;
        }

        public String getShortX() {
            return shortX;
        }

        public void setShortX(String shortX) {
            this.shortX = shortX;
        }

        public String getIso_code() {
            return iso_code;
        }

        public void setIso_code(String iso_code) {
            this.iso_code = iso_code;
        }

        public String getCountry_id() {
            return country_id;
        }

        public void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * A nested group: three string fields beside data, a list of HousesBean. country_house_num is
     * a String, and nothing ties it to the size of data.
     */
    public static class HousesArrayBean {

        private String id;
        private String name;
        private String country_house_num;
        private List<HousesBean> data;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCountry_house_num() {
            return country_house_num;
        }

        public void setCountry_house_num(String country_house_num) {
            this.country_house_num = country_house_num;
        }

        public List<HousesBean> getData() {
            return data;
        }

        public void setData(List<HousesBean> data) {
            this.data = data;
        }


    }

    /**
     * A pair of string fields, name and id. Two entries with the same id are kept as separate list
     * items.
     */
    public static class CountryDataListBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * A two-level structure: each PartnersBean has a name and its own data list of DataBeanX, so
     * walking all partners means a loop inside a loop.
     */
    public static class PartnersBean {

        private String name;
        private List<DataBeanX> data;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Static like its parent, so Gson can create it without an enclosing instance. It holds
         * id, name and icon as strings.
         */
        public static class DataBeanX {

            private String id;
            private String name;
            private String icon;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
