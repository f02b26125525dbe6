package com.dortatia.agent.bean;

/**
 * Search event of the customer list, carrying the typed key.
 */
public class SearchInfoBean {

    private String key;

    public SearchInfoBean(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
