/*
 * Holds shared lookup data: one policy URL string plus ten lists of SelectBean options, each read
 * and replaced whole through its getter and setter. Getters hand back the stored list itself and
 * setters keep the given reference, so a caller that edits a returned list changes this bean. Java
 * serialization succeeds only when each held list and every SelectBean in it are serializable too.
 * No serialVersionUID is declared, so the JVM derives one from the class shape.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公共基础数据bean
 */
public class BasicInfoBean implements Serializable {

    /**
     * Kept as a plain string; nothing here checks that it is a well-formed URL.
     */
    private String policy_url;

    /**
     * Backs both getHouse_type/setHouse_type and getHouse_types/setHouse_types, so either pair
     * reads and writes this one list.
     */
    private List<SelectBean> house_type;
    private List<SelectBean> tenement;//配套

    private List<SelectBean> buyers_purpose;//购买目的
    private List<SelectBean> facility;//楼盘设施
    private List<SelectBean> room_facility;//房型 设施

    private List<SelectBean> sale_status;//销售状态

    private List<SelectBean> price_unit;//价格单位

    private List<SelectBean> property_type;
    private List<SelectBean> property;
    private List<SelectBean> size_type;


    public String getPolicy_url() {
        return policy_url;
    }

    public void setPolicy_url(String policy_url) {
        this.policy_url = policy_url;
    }

    public List<SelectBean> getHouse_type() {
        return house_type;
    }

    public void setHouse_type(List<SelectBean> house_type) {
        this.house_type = house_type;
    }

    public List<SelectBean> getTenement() {
        return tenement;
    }

    public void setTenement(List<SelectBean> tenement) {
        this.tenement = tenement;
    }

    public List<SelectBean> getSale_status() {
        return sale_status;
    }

    public void setSale_status(List<SelectBean> sale_status) {
        this.sale_status = sale_status;
    }

    public List<SelectBean> getFacility() {
        return facility;
    }

    public void setFacility(List<SelectBean> facility) {
        this.facility = facility;
    }

    public List<SelectBean> getRoom_facility() {
        return room_facility;
    }

    public void setRoom_facility(List<SelectBean> room_facility) {
        this.room_facility = room_facility;
    }

    public List<SelectBean> getPrice_unit() {
        return price_unit;
    }

    public void setPrice_unit(List<SelectBean> price_unit) {
        this.price_unit = price_unit;
    }

    public List<SelectBean> getBuyers_purpose() {
        return buyers_purpose;
    }

    public void setBuyers_purpose(List<SelectBean> buyers_purpose) {
        this.buyers_purpose = buyers_purpose;
    }

    /**
     * Returns the same house_type list as getHouse_type, not a separate collection.
     */
    public List<SelectBean> getHouse_types() {
        return house_type;
    }

    /**
     * Writes house_type, so a call here replaces whatever setHouse_type stored, and the reverse.
     */
    public void setHouse_types(List<SelectBean> house_type) {
        this.house_type = house_type;
    }


    public List<SelectBean> getProperty_type() {
        return property_type;
    }

    public void setProperty_type(List<SelectBean> property_type) {
        this.property_type = property_type;
    }

    public List<SelectBean> getProperty() {
        return property;
    }

    public void setProperty(List<SelectBean> property) {
        this.property = property;
    }

    public List<SelectBean> getSize_type() {
        return size_type;
    }

    public void setSize_type(List<SelectBean> size_type) {
        this.size_type = size_type;
    }
}
