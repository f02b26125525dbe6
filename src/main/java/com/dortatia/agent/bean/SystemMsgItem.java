/*
 * Holds one system notice. obj_type picks the kind, the status fields describe the outcome, and
 * the house fields describe the house the notice points at. The house fields only carry meaning
 * for kinds that concern a house; for the others they may be null.
 */
package com.dortatia.agent.bean;

/**
 * A system notice: obj_type 1 a house, 2 a verification, 3 a listing review, 4 a video review.
 */
public class SystemMsgItem {

    private int obj_type;
    /**
     * 1 when approved.
     */
    private int status;
    private String status_name;
    /**
     * "#RRGGBB" or empty.
     */
    private String status_name_color;
    private String content;
    private String time;
    /**
     * The house id is text and serves as the key when the notice points at a house.
     */
    private String house_id;
    private String house_name;
    private String img;
    private String price;
    private String city;
    private String tenement;
    private String beds;

    public int getObj_type() {
        return obj_type;
    }

    /**
     * An absent status reads as 0, so such a notice counts as not approved.
     */
    public int getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    /**
     * An empty value has to be skipped before any colour parsing, since only "#RRGGBB" text has a
     * colour to read.
     */
    public String getStatus_name_color() {
        return status_name_color;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getHouse_name() {
        return house_name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getCity() {
        return city;
    }

    public String getTenement() {
        return tenement;
    }

    public String getBeds() {
        return beds;
    }
}
