package com.dortatia.agent.bean;

/**
 * A page of the project album: picture, and a VR link or video when there is one.
 */
public class PicDetailBean {

    private String url;
    private String vr_url;
    private String video;

    public String getUrl() {
        return url;
    }

    public String getVr_url() {
        return vr_url;
    }

    public String getVideo() {
        return video;
    }
}
