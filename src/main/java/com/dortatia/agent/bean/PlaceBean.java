package com.dortatia.agent.bean;

/**
 * A country, state or city of the location picker.
 */
public class PlaceBean {

    private int id;
    private String name;
    private String lat;
    private String lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
