/*
 * Holds what an image upload needs: an upload token, an image domain and a key, as three
 * independent strings.
 */
package com.dortatia.agent.bean;

/**
 * 上传图片获取的内容
 */
public class FileTokenData {

    /**
     * Plain text; nothing here tracks expiry or validity.
     */
    private String up_token;
    private String img_domain;
    private String url_key;

    public String getUp_token() {
        return up_token;
    }

    public void setUp_token(String up_token) {
        this.up_token = up_token;
    }

    public String getImg_domain() {
        return img_domain;
    }

    public void setImg_domain(String img_domain) {
        this.img_domain = img_domain;
    }

    public String getUrl_key() {
        return url_key;
    }

    public void setUrl_key(String url_key) {
        this.url_key = url_key;
    }
}
