/*
 * Read-only model of the app settings reply: two link URLs, a share block, the language choices
 * and the currency entries. Each nested class extends BaseBean like the outer one and has only
 * getters, so its values come from Gson filling the fields. Any list or the share block is null
 * when the reply leaves its key out.
 */
package com.dortatia.agent.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * App settings from common/settingInfo, cached under "sp_config_info".
 */
public class ConfigInfo extends BaseBean {
    private String user_agreement_url;
    private String newbie_manual_url;
    private Share share;
    private List<Language> language;
    private List<CountryCoin> country_coin;

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getNewbie_manual_url() {
        return newbie_manual_url;
    }

    public Share getShare() {
        return share;
    }

    public List<Language> getLanguage() {
        return language;
    }

    public List<CountryCoin> getCountry_coin() {
        return country_coin;
    }

    public static class Share extends BaseBean {
        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class Language extends BaseBean {
        private String lang;
        private String name;

        public String getLang() {
            return lang;
        }

        public String getName() {
            return name;
        }
    }

    public static class CountryCoin extends BaseBean {
        private String id;
        private String name;
        private String symbol;
        @SerializedName("short")
        private String shortX;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getShortX() {
            return shortX;
        }
    }
}
