package com.dortatia.agent.bean;

/**
 * A search tip: type 1 a country, 3 a developer, anything else a house.
 */
public class SearchData {

    private String id;
    private String title;
    private int type;
    private int country_id;
    private int city_id;
    private String dev_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getCountry_id() {
        return country_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getDev_id() {
        return dev_id;
    }
}
