package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * One page of the house detail header pager. Serializable because ItemViewerFragment gets it in its
 * arguments.
 */
public class DetailHeaderItem implements Serializable {

    private String house_id;
    /**
     * Position in the flat list of VRs, videos and pictures.
     */
    private int index;
    /**
     * 0 VR, 1 video, 2 picture.
     */
    private int type;
    private String image;
    private String url;

    public DetailHeaderItem(String house_id, int index, int type, String image, String url) {
        this.house_id = house_id;
        this.index = index;
        this.type = type;
        this.image = image;
        this.url = url;
    }

    public boolean isVideo() {
        return type == 1;
    }

    public String getHouse_id() {
        return house_id;
    }

    public int getIndex() {
        return index;
    }

    public String getImage() {
        return image;
    }
}
