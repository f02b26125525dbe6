package com.dortatia.agent.bean;

import java.util.List;

/**
 * A land with its country codes.
 */
public class CountryListBean {

    private String land;
    private List<CountryItem> data;

    public String getLand() {
        return land;
    }

    public List<CountryItem> getData() {
        return data;
    }
}
