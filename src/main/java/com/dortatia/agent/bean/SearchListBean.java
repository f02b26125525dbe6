package com.dortatia.agent.bean;

import java.util.List;

/**
 * A page of the house search: the houses and the total number found.
 */
public class SearchListBean {

    private int total;
    private List<HousesBean> houses;

    public int getTotal() {
        return total;
    }

    public List<HousesBean> getHouses() {
        return houses;
    }
}
