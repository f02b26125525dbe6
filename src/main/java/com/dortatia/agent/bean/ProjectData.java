/*
 * Holds a nested data graph read from JSON with Gson: the top-level object carries locale and
 * location strings, two URL strings, one NumbersBean, and four lists. The lists hold plain strings
 * and the nested BannerArrBean, HotCountriesBean and HousesArrayBean types, and each
 * HousesArrayBean holds its own list of DataBean entries. Gson binds each field to the JSON key
 * with the same name. Renaming a field therefore breaks its binding unless @SerializedName is
 * added, as HotCountriesBean does for one field. Every class here implements Serializable, so the
 * whole graph can go through Java serialization. No method does more than read or write one field.
 */
package com.dortatia.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level bean. Its getters hand back the stored objects and lists themselves, not copies, so a
 * caller that edits a returned list changes this bean's data too.
 */
public class ProjectData implements Serializable {
    /**
     * A top_marks key also appears on each DataBean. The two are separate fields, and neither is
     * filled from the other.
     */
    private String top_marks;
    private String locale;
    private String curr_country;
    private String curr_lang;
    private String country_icon;
    /**
     * Kept as a String, not a boolean, so any check on it must compare text. It is null when the
     * key is absent.
     */
    private String is_diff;
    /**
     * The four location_* fields sit beside locale, curr_country, curr_lang and country_icon
     * above. The class stores both sets and never compares them; is_diff is set from the JSON, not
     * computed here.
     */
    private String location_country;
    private String location_language;
    private String location_locale;
    private String location_country_icon;
    /**
     * loan_url and data_url are stored as given, with no check that they are non-empty or well
     * formed.
     */
    private String loan_url;
    private String data_url;
    /**
     * A single nested object rather than a list, so it is null if the JSON has no numbers key.
     */
    private NumbersBean numbers;
    /**
     * A plain string list kept apart from banner_arr, whose elements are full BannerArrBean
     * objects. Nothing here keeps the two lists the same length or in step.
     */
    private List<String> banner;
    private List<BannerArrBean> banner_arr;
    private List<HotCountriesBean> hot_countries;
    private List<HousesArrayBean> houses_array;

    public String getTop_marks() {
        return top_marks;
    }

    public void setTop_marks(String top_marks) {
        this.top_marks = top_marks;
    }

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

    public String getIs_diff() {
        return is_diff;
    }

    public void setIs_diff(String is_diff) {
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

    public NumbersBean getNumbers() {
        return numbers;
    }

    public void setNumbers(NumbersBean numbers) {
        this.numbers = numbers;
    }

    public List<String> getBanner() {
        return banner;
    }

    public void setBanner(List<String> banner) {
        this.banner = banner;
    }

    public List<BannerArrBean> getBanner_arr() {
        return banner_arr;
    }

    public void setBanner_arr(List<BannerArrBean> banner_arr) {
        this.banner_arr = banner_arr;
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

    /**
     * The fields start with capital letters because Gson matches them to the JSON keys exactly,
     * case included. All three values are Strings, so any numeric use needs parsing first.
     */
    public static class NumbersBean implements Serializable {
        private String Cities;
        private String Developers;
        private String Users;

        public String getCities() {
            return Cities;
        }

        public void setCities(String Cities) {
            this.Cities = Cities;
        }

        public String getDevelopers() {
            return Developers;
        }

        public void setDevelopers(String Developers) {
            this.Developers = Developers;
        }

        public String getUsers() {
            return Users;
        }

        public void setUsers(String Users) {
            this.Users = Users;
        }
    }

    /**
     * One banner entry made of four Strings. Nothing here checks that url or img is present, so a
     * caller must handle null.
     */
    public static class BannerArrBean implements Serializable {
        private String id;
        private String type;
        private String url;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One entry of hot_countries. Every field is a String, including country_id and hot_num, so
     * callers parse them before doing any arithmetic or numeric sorting.
     */
    public static class HotCountriesBean implements Serializable {
        private String country_name;
        private String locale;
        /**
         * short is a Java keyword and cannot name a field, so the field is called shortX. This
         * annotation ties it to the JSON key short for both reading and writing.
         */
        @SerializedName("short")
        private String shortX;
        private String iso_code;
        private String country_id;
        private String icon;
        private String hot_num;

        public String getCountry_name() {
            return country_name;
        }

        public void setCountry_name(String country_name) {
            this.country_name = country_name;
        }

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

        public String getHot_num() {
            return hot_num;
        }

        public void setHot_num(String hot_num) {
            this.hot_num = hot_num;
        }
    }

    /**
     * One group of listings: its id, name, country_house_num and data, the list of DataBean items
     * in the group.
     */
    public static class HousesArrayBean implements Serializable {
        private String id;
        private String name;
        /**
         * A String stored independently of data. The class never compares it with data.size(), so
         * the two can differ.
         */
        private String country_house_num;
        private List<DataBean> data;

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One listing entry. Most fields are Strings, but is_fav, is_advance_fee and is_show_vr
         * are boolean, int and double, so their JSON values must convert to those types. When
         * their keys are absent they keep the Java defaults false, 0 and 0.0, while absent String
         * fields stay null.
         */
        public static class DataBean implements Serializable {
            private String id;
            private String area;
            private String title;
            private String img;
            private String price;
            private String feature;
            private String val;
            private String vr_icon;
            private boolean is_fav;
            /**
             * The int code and the is_advance_fee_name String below are set separately, and
             * neither is derived from the other.
             */
            private int is_advance_fee;
            private String is_advance_fee_name;
            private String year_change;
            private String vr_url;
            private String vr_img;
            private String top_marks;
            /**
             * A double, so a JSON value of 1 is read as 1.0. Comparisons should be numeric, for
             * example is_show_vr == 1.
             */
            private double is_show_vr;

            public String getIs_advance_fee_name() {
                return is_advance_fee_name;
            }

            public void setIs_advance_fee_name(String is_advance_fee_name) {
                this.is_advance_fee_name = is_advance_fee_name;
            }

            public int getIs_advance_fee() {
                return is_advance_fee;
            }

            public void setIs_advance_fee(int is_advance_fee) {
                this.is_advance_fee = is_advance_fee;
            }

            public String getTop_marks() {
                return top_marks;
            }

            public void setTop_marks(String top_marks) {
                this.top_marks = top_marks;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }

            public String getYear_change() {
                return year_change;
            }

            public void setYear_change(String year_change) {
                this.year_change = year_change;
            }

            public String getVr_url() {
                return vr_url;
            }

            public void setVr_url(String vr_url) {
                this.vr_url = vr_url;
            }

            public String getVr_img() {
                return vr_img;
            }

            public void setVr_img(String vr_img) {
                this.vr_img = vr_img;
            }

            public double getIs_show_vr() {
                return is_show_vr;
            }

            public void setIs_show_vr(double is_show_vr) {
                this.is_show_vr = is_show_vr;
            }

            public String getVr_icon() {
                return vr_icon;
            }

            public void setVr_icon(String vr_icon) {
                this.vr_icon = vr_icon;
            }

            /**
             * Boolean bean getters take the prefix is plus the field name, and that gives isIs_fav
             * from is_fav.
             */
            public boolean isIs_fav() {
                return is_fav;
            }

            public void setIs_fav(boolean is_fav) {
                this.is_fav = is_fav;
            }
        }
    }
}
