package com.dortatia.agent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the country-code list: type 1 is a pinned land header, type 2 a country entry.
 */
public class CountryItem implements MultiItemEntity {

    private int itemType;
    private String country;
    private String short_name;
    private String num;

    /**
     * The land name shown by a header row.
     */
    public String pinnedHeaderName;

    public CountryItem() {
    }

    public CountryItem(int itemType, String pinnedHeaderName) {
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCountry() {
        return country;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getNum() {
        return num;
    }
}
