/*
 * Holds the fields of a type 100 link message, all as strings. parseData copies eleven keys out of
 * the data object and packData writes the same eleven keys back, so the two key lists must stay
 * matched for a round trip to keep every field.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class LinkAttachment extends CustomAttachment {


    /**
     * Price fields stay strings as received; nothing here converts them to numbers or checks them
     * as numbers.
     */
    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getNew_money_type() {
        return new_money_type;
    }

    public void setNew_money_type(String new_money_type) {
        this.new_money_type = new_money_type;
    }

    public String getUp() {
        return up;
    }

    public void setUp(String up) {
        this.up = up;
    }

    /**
     * Field names and JSON keys differ for the two URLs: imageUrl and linkUrl use image_url and
     * link_url.
     */
    private String title;
    private String describe;
    private String linkUrl;
    private String imageUrl;

    private String house_id;
    private String mobile_url;
    private String money_type;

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

    private String price;

    private String up;

    /**
     * new_price and new_money_type sit beside price and money_type as a second pair, and neither
     * pair is derived from the other.
     */
    private String new_price;
    private String new_money_type;


    /**
     * Instance constants, of which only the title key has a getter; renaming one changes the wire
     * format for both reading and writing.
     */
    private final String KEY_TITLE = "title";
    private final String KEY_DESCRIBE = "describe";
    private final String KEY_IMAGE_URL = "image_url";
    private final String KEY_LINK_URL = "link_url";
    private final String KEY_HOUSE_ID = "house_id";
    private final String KEY_MONEY_TYPE = "money_type";
    private final String KEY_PRICE = "price";
    private final String KEY_MOBILE_URL = "mobile_url";
    private final String KEY_UP = "up";
    private final String KEY_NEW_PRICE = "new_price";
    private final String KEY_NEW_MONEY_TYPE = "new_money_type";

    /**
     * Type 100 matches the parser case that creates this class, so a packed link parses back as a
     * LinkAttachment.
     */
    public LinkAttachment() {
        super(CustomAttachmentType.LINK);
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
     * getString yields null for a missing key, so a partial payload leaves the absent fields null
     * instead of failing.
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
        up = data.getString(KEY_UP);
        new_price = data.getString(KEY_NEW_PRICE);
        new_money_type = data.getString(KEY_NEW_MONEY_TYPE);
    }

    /**
     * Each value comes from its getter; for example, after setTitle("a") and nothing else, the
     * title key holds "a" and the other ten keys are put with null.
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
        data.put(KEY_UP, getUp());
        data.put(KEY_NEW_PRICE, getNew_price());
        data.put(KEY_NEW_MONEY_TYPE, getNew_money_type());

        return data;
    }

    /**
     * Lets callers read the title key without repeating the literal.
     */
    public String getKEY_TITLE() {
        return KEY_TITLE;
    }
}
