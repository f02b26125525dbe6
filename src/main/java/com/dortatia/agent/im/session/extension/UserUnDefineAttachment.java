/*
 * Holds the string fields of messages with type 95, 96 or 97: the basic link fields plus crm_id.
 * parseData reads nine keys and packData writes the same nine back. Packing always uses type 97,
 * whatever code the message arrived with.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class UserUnDefineAttachment extends CustomAttachment {
    private String title;
    private String describe;
    private String linkUrl;
    private String imageUrl;

    private String house_id;
    private String mobile_url;
    private String money_type;
    private String price;
    /**
     * crm_id is carried under the key crm_id; unlike UserDefineAttachment there is no staff
     * account or passort field.
     */
    private String crm_id;

    public String getCrm_id() {
        return crm_id;
    }

    public void setCrm_id(String crm_id) {
        this.crm_id = crm_id;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Key names match those in LinkAttachment and UserDefineAttachment for the shared fields, so
     * all three read the same payload keys for title, URLs, house, price and money type.
     */
    private final String KEY_TITLE = "title";
    private final String KEY_DESCRIBE = "describe";
    /**
     * The URL fields use image_url and link_url on the wire, not their field names.
     */
    private final String KEY_IMAGE_URL = "image_url";
    private final String KEY_LINK_URL = "link_url";
    private final String KEY_HOUSE_ID = "house_id";
    private final String KEY_MONEY_TYPE = "money_type";
    private final String KEY_PRICE = "price";
    private final String KEY_MOBILE_URL = "mobile_url";
    private final String KEY_CRM_ID = "crm_id";

    /**
     * Fixed at 97, so a type 95 or 96 message repacks as 97.
     */
    public UserUnDefineAttachment() {
        super(CustomAttachmentType.USER_DEFINE_97);
    }


    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * getString gives null for absent keys, so a payload holding only crm_id leaves the other
     * eight fields null.
     */
    @Override
    protected void parseData(JSONObject data) {
        title = data.getString(KEY_TITLE);
        describe = data.getString(KEY_DESCRIBE);
        linkUrl = data.getString(KEY_LINK_URL);
        imageUrl = data.getString(KEY_IMAGE_URL);
        house_id = data.getString(KEY_HOUSE_ID);
        money_type = data.getString(KEY_MONEY_TYPE);
        price = data.getString(KEY_PRICE);
        mobile_url = data.getString(KEY_MOBILE_URL);
        crm_id = data.getString(KEY_CRM_ID);
    }

    /**
     * Puts every key from the getters, null or not, mirroring the keys parseData reads.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, getTitle());
        data.put(KEY_DESCRIBE, getDescribe());
        data.put(KEY_IMAGE_URL, getImageUrl());
        data.put(KEY_LINK_URL, getLinkUrl());
        data.put(KEY_HOUSE_ID, getHouse_id());
        data.put(KEY_MONEY_TYPE, getMoney_type());
        data.put(KEY_PRICE, getPrice());
        data.put(KEY_MOBILE_URL, getMobile_url());
        data.put(KEY_CRM_ID, getCrm_id());
        return data;
    }
}
