/*
 * Read-only row model of the customer list: it shares id, name, first_str, mobile, icon_url and
 * crm_color with CrmDetailBean and adds house_title, created_at and status. Every value, the date
 * and status included, stays as text, so comparisons or sorting work on strings.
 */
package com.dortatia.agent.bean;

/**
 * One customer row of the customer list.
 */
public class CrmItemBean {

    private String id;
    private String name;
    private String first_str;
    private String mobile;
    private String icon_url;
    /**
     * A colour Color.parseColor accepts, e.g. "#1682E1".
     */
    private String crm_color;
    private String house_title;
    private String created_at;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFirst_str() {
        return first_str;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getCrm_color() {
        return crm_color;
    }

    public String getHouse_title() {
        return house_title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getStatus() {
        return status;
    }
}
