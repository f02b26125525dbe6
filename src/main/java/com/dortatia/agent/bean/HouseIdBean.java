/*
 * Holds one record keyed by a string id together with eight boolean flags and one integer status.
 * Plain getters and setters expose the fields, with no validation or logic between them.
 * Implementing Serializable lets a whole instance be passed as a Java-serialized extra or written
 * as a byte stream.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

public class HouseIdBean implements Serializable {
    /**
     * Until a setter runs, each boolean flag reads false, sales_status reads 0 and house_id reads
     * null, so callers cannot tell an unset flag from one set to false.
     */
    private boolean img;
    private boolean release_status;
    /**
     * The only numeric field. No range is enforced, so any int that is set comes back unchanged.
     */
    private int sales_status;
    private boolean layout;
    private boolean marketing_control;
    /**
     * house_id is the only reference-typed field, so getHouse_id is the only getter that can
     * return null.
     */
    private String house_id;
    private boolean detailed_introduction;
    private boolean basic_info;
    private boolean property_address;
    private boolean payment_information;

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public boolean isBasic_info() {
        return basic_info;
    }

    public void setBasic_info(boolean basic_info) {
        this.basic_info = basic_info;
    }

    public boolean isProperty_address() {
        return property_address;
    }

    public void setProperty_address(boolean property_address) {
        this.property_address = property_address;
    }

    public boolean isPayment_information() {
        return payment_information;
    }

    public void setPayment_information(boolean payment_information) {
        this.payment_information = payment_information;
    }

    public boolean isLayout() {
        return layout;
    }

    public void setLayout(boolean layout) {
        this.layout = layout;
    }

    public boolean isMarketing_control() {
        return marketing_control;
    }

    public void setMarketing_control(boolean marketing_control) {
        this.marketing_control = marketing_control;
    }

    public boolean isImg() {
        return img;
    }

    public void setImg(boolean img) {
        this.img = img;
    }

    public boolean isRelease_status() {
        return release_status;
    }

    public void setRelease_status(boolean release_status) {
        this.release_status = release_status;
    }

    public int getSales_status() {
        return sales_status;
    }

    public void setSales_status(int sales_status) {
        this.sales_status = sales_status;
    }

    public boolean isDetailed_introduction() {
        return detailed_introduction;
    }

    public void setDetailed_introduction(boolean detailed_introduction) {
        this.detailed_introduction = detailed_introduction;
    }
}
