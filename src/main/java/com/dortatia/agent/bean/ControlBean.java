/*
 * Holds console data: display name, company name, icon, handbook and seller_url text, a set of
 * counters kept as strings, and a list of HouseSelectBean entries. Every field has a plain getter
 * and setter with no validation. Because the counts are text, callers must parse them before doing
 * any arithmetic.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * 控制台数据
 */
public class ControlBean {

    private String name;
    private String handbook;
    private String company_name;
    private String seller_url;
    /**
     * Counts are strings; Integer.parseInt throws NumberFormatException on null, empty or
     * non-numeric text, so guard before converting.
     */
    private String house_num;
    private String dongtai_num;
    private String icon;
    /**
     * Kept as a string like the other counters; no numeric form is stored.
     */
    private String pv;
    private String store_num;
    private String customer_num;
    private String articles_num;
    private String short_videos_num;
    /**
     * Public and also wrapped by the accessors below; a direct write skips setHouse_select but
     * sets the same field.
     */
    public List<HouseSelectBean> house_select;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getHandbook() {
        return handbook;
    }

    public void setHandbook(String handbook) {
        this.handbook = handbook;
    }

    public String getSeller_url() {
        return seller_url;
    }

    public void setSeller_url(String seller_url) {
        this.seller_url = seller_url;
    }

    public String getHouse_num() {
        return house_num;
    }

    public void setHouse_num(String house_num) {
        this.house_num = house_num;
    }

    public String getDongtai_num() {
        return dongtai_num;
    }

    public void setDongtai_num(String dongtai_num) {
        this.dongtai_num = dongtai_num;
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

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getStore_num() {
        return store_num;
    }

    public void setStore_num(String store_num) {
        this.store_num = store_num;
    }

    public String getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(String customer_num) {
        this.customer_num = customer_num;
    }

    public String getArticles_num() {
        return articles_num;
    }

    public void setArticles_num(String articles_num) {
        this.articles_num = articles_num;
    }

    public String getShort_videos_num() {
        return short_videos_num;
    }

    public void setShort_videos_num(String short_videos_num) {
        this.short_videos_num = short_videos_num;
    }

    /**
     * Returns the stored list itself, so a caller's edits show through this bean.
     */
    public List<HouseSelectBean> getHouse_select() {
        return house_select;
    }

    public void setHouse_select(List<HouseSelectBean> house_select) {
        this.house_select = house_select;
    }

    /**
     * One house_select entry: a name, the house id it points to, and a textual is_show flag.
     */
    public static class HouseSelectBean {

        /**
         * A string rather than a boolean, so checks need string comparison; the accepted values
         * are not defined here.
         */
        private String is_show;
        private String name;
        /**
         * Text here, while HouseDetail keeps its id as an int, so matching the two needs a
         * conversion.
         */
        private String house_id;

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHouse_id() {
            return house_id;
        }

        public void setHouse_id(String house_id) {
            this.house_id = house_id;
        }
    }
}
