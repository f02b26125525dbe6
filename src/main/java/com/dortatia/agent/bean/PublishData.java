/*
 * Holds one row of the published lists, where most server values arrive as text and only state and
 * is_check are ints. Only edit and select have setters, and both start false, so every new row
 * starts outside edit mode and unselected. Nothing else in the row changes on the client.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * One published house, dynamic, video or article. Which fields are filled depends on the kind; edit
 * and select are list state kept on the client.
 */
public class PublishData {

    private String id;
    private String title;
    private String img;
    private String cover;
    private String city_name;
    private String tenement;
    private String beds;
    private String price;
    private String status;
    private String date;
    private String type;
    private String content;
    private String content_img;
    private List<String> imgs;
    /**
     * View and like counts are text, so sums or sorting need parsing first; as strings, "9" sorts
     * after "10".
     */
    private String pv;
    private String like_count;
    private String lupai_url;
    /**
     * 2 is shown differently by the lists; 0 means under review for videos.
     */
    private int state;
    private String state_str;
    /**
     * 1 when the house can be selected.
     */
    private int is_check;
    private boolean edit;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCover() {
        return cover;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getTenement() {
        return tenement;
    }

    public String getBeds() {
        return beds;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getContent_img() {
        return content_img;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getPv() {
        return pv;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLupai_url() {
        return lupai_url;
    }

    /**
     * An absent state reads as 0, which for a video is the under-review value.
     */
    public int getState() {
        return state;
    }

    public String getState_str() {
        return state_str;
    }

    /**
     * An absent is_check reads as 0, so the house counts as not selectable unless 1 is sent.
     */
    public int getIs_check() {
        return is_check;
    }

    /**
     * The row leaves edit mode only when setEdit(false) is called; nothing else here changes the
     * flag.
     */
    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
