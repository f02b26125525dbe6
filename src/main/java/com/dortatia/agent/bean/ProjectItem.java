/*
 * Flat bean of fifteen String fields, each with a plain getter and setter, added on top of
 * whatever BaseBean supplies.
 */
package com.dortatia.agent.bean;

public class ProjectItem extends BaseBean {
    /**
     * price_rmb, min_price_rmb and max_price_rmb are three independent Strings. Nothing here keeps
     * min at or below max or computes price from them, and size, min_size and max_size work the
     * same way.
     */
    private String price_rmb;
    private String max_price_rmb;
    /**
     * Stored as raw text with no date parsing, so its format is whatever the source sends.
     */
    private String open_time;
    private String title;
    private String max_size;
    private String content;
    private String tenement;
    private String size;
    private String state_name;
    private String min_price_rmb;
    private String min_size;
    private String id;
    /**
     * house_type and house_type_name are separate fields, as are tenement and tenement_name.
     * Setting one does not update its partner, so both must be set to stay consistent.
     */
    private String house_type;
    private String house_type_name;
    private String tenement_name;

    public String getPrice_rmb() {
        return price_rmb;
    }

    public void setPrice_rmb(String price_rmb) {
        this.price_rmb = price_rmb;
    }

    public String getMax_price_rmb() {
        return max_price_rmb;
    }

    public void setMax_price_rmb(String max_price_rmb) {
        this.max_price_rmb = max_price_rmb;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMax_size() {
        return max_size;
    }

    public void setMax_size(String max_size) {
        this.max_size = max_size;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTenement() {
        return tenement;
    }

    public void setTenement(String tenement) {
        this.tenement = tenement;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getMin_price_rmb() {
        return min_price_rmb;
    }

    public void setMin_price_rmb(String min_price_rmb) {
        this.min_price_rmb = min_price_rmb;
    }

    public String getMin_size() {
        return min_size;
    }

    public void setMin_size(String min_size) {
        this.min_size = min_size;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public void setHouse_type_name(String house_type_name) {
        this.house_type_name = house_type_name;
    }

    public String getTenement_name() {
        return tenement_name;
    }

    public void setTenement_name(String tenement_name) {
        this.tenement_name = tenement_name;
    }
}
