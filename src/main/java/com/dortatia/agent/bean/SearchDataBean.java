package com.dortatia.agent.bean;

import java.util.List;

/**
 * A titled group of search suggestions, built on the client.
 */
public class SearchDataBean {

    private String name;
    private List<SeachBean.PlacesBean> places;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SeachBean.PlacesBean> getPlaces() {
        return places;
    }

    public void setPlaces(List<SeachBean.PlacesBean> places) {
        this.places = places;
    }
}
