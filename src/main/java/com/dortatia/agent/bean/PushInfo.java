package com.dortatia.agent.bean;

/**
 * The extra of a push notice: notice_type and obj_type pick the screen, obj_id, url or order_no
 * point at the content.
 */
public class PushInfo {

    private int notice_type;
    private int obj_type;
    private String obj_id;
    private String url;
    private String order_no;

    public int getNotice_type() {
        return notice_type;
    }

    public int getObj_type() {
        return obj_type;
    }

    public String getObj_id() {
        return obj_id;
    }

    public String getUrl() {
        return url;
    }

    public String getOrder_no() {
        return order_no;
    }
}
