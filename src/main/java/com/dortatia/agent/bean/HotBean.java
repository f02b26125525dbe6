package com.dortatia.agent.bean;

/**
 * A popular search term.
 */
public class HotBean {

    private String name;
    /**
     * 1 or 2 opens the house list of the country or city.
     */
    private int type;
    private String country_id;
    private String city_id;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCity_id() {
        return city_id;
    }
}
