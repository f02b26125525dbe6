/*
 * Holds one house list entry. is_fav is the only mutable field, so the favourite state can be
 * changed in place without rebuilding the entry.
 */
package com.dortatia.agent.bean;

/**
 * A house of the search result and recommendation lists.
 */
public class HousesBean {

    private String id;
    private String title;
    private String img;
    private String area;
    private String price;
    private String feature;
    private boolean is_fav;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getArea() {
        return area;
    }

    public String getPrice() {
        return price;
    }

    public String getFeature() {
        return feature;
    }

    /**
     * Returns false when the flag was never set.
     */
    public boolean isIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }
}
