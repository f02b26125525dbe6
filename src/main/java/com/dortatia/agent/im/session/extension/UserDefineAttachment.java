/*
 * Holds the string fields of a user-defined message for types 98 and 99. These are the link fields
 * of LinkAttachment without up and the new price pair, plus describe_1, describe_2, a staff
 * account and crm_passort_id. parseData and packData copy the same twelve keys in each direction,
 * and packing always writes type 99.
 */
package com.dortatia.agent.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class UserDefineAttachment extends CustomAttachment {
    private String title;
    private String describe;
    /**
     * Two extra description lines, read and written under describe_1 and describe_2.
     */
    private String describe_1;
    private String describe_2;
    private String linkUrl;
    private String imageUrl;

    /**
     * house_id, mobile_url and money_type use the same key names as their fields.
     */
    private String house_id;
    private String mobile_url;
    private String money_type;

    public String getCrm_passort_id() {
        return crm_passort_id;
    }

    public void setCrm_passort_id(String crm_passort_id) {
        this.crm_passort_id = crm_passort_id;
    }

    public String getNew_staff_accid() {
        return new_staff_accid;
    }

    public void setNew_staff_accid(String new_staff_accid) {
        this.new_staff_accid = new_staff_accid;
    }

    public String getDescribe_1() {
        return describe_1;
    }

    public void setDescribe_1(String describe_1) {
        this.describe_1 = describe_1;
    }

    public String getDescribe_2() {
        return describe_2;
    }

    public void setDescribe_2(String describe_2) {
        this.describe_2 = describe_2;
    }

    private String new_staff_accid;
    private String crm_passort_id;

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
     * Price and money type stay as strings; nothing here parses them as numbers.
     */
    private String price;


    private final String KEY_TITLE = "title";
    private final String KEY_DESCRIBE = "describe";

    private final String KEY_DESCRIBE_1 = "describe_1";
    private final String KEY_DESCRIBE_2 = "describe_2";

    private final String KEY_IMAGE_URL = "image_url";
    private final String KEY_LINK_URL = "link_url";
    private final String KEY_HOUSE_ID = "house_id";
    private final String KEY_MONEY_TYPE = "money_type";
    private final String KEY_PRICE = "price";
    private final String KEY_MOBILE_URL = "mobile_url";
    /**
     * The field new_staff_accid maps to the key new_staff_id, so JSON built elsewhere must use
     * that key name to fill it.
     */
    private final String KEY_STAFF_ID = "new_staff_id";
    /**
     * The key keeps the same spelling as its field, crm_passort_id, and both sides must keep that
     * spelling.
     */
    private final String KEY_PASSORT_ID = "crm_passort_id";


    /**
     * A message parsed under type 98 comes out as 99 when this object is packed again, since the
     * code is fixed here.
     */
    public UserDefineAttachment() {
        super(CustomAttachmentType.USER_DEFINE_99);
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
     * Missing keys leave their fields null; for example, a payload with only title and price
     * yields ten null fields.
     */
    @Override
    protected void parseData(JSONObject data) {
        title = data.getString(KEY_TITLE);
        describe = data.getString(KEY_DESCRIBE);
        describe_1 = data.getString(KEY_DESCRIBE_1);
        describe_2 = data.getString(KEY_DESCRIBE_2);
        linkUrl = data.getString(KEY_LINK_URL);
        imageUrl = data.getString(KEY_IMAGE_URL);
        house_id = data.getString(KEY_HOUSE_ID);
        money_type = data.getString(KEY_MONEY_TYPE);
        price = data.getString(KEY_PRICE);
        mobile_url = data.getString(KEY_MOBILE_URL);
        // Reads new_staff_id into new_staff_accid, and packData writes it back under the same key.
        new_staff_accid = data.getString(KEY_STAFF_ID);
        crm_passort_id = data.getString(KEY_PASSORT_ID);

    }

    /**
     * Writes all twelve keys even when their values are null, keeping the key set the same as the
     * one parseData reads.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, getTitle());
        data.put(KEY_DESCRIBE, getDescribe());
        data.put(KEY_DESCRIBE_1, getDescribe_1());
        data.put(KEY_DESCRIBE_2, getDescribe_2());

        data.put(KEY_IMAGE_URL, getImageUrl());
        data.put(KEY_LINK_URL, getLinkUrl());
        data.put(KEY_HOUSE_ID, getHouse_id());
        data.put(KEY_MONEY_TYPE, getMoney_type());
        data.put(KEY_PRICE, getPrice());
        data.put(KEY_MOBILE_URL, getMobile_url());
        data.put(KEY_STAFF_ID, getNew_staff_accid());
        data.put(KEY_PASSORT_ID, getCrm_passort_id());

        return data;
    }
}
