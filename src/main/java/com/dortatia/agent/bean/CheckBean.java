/*
 * Holds an agreement check result: the agreement page URL, the house id it refers to, and an
 * integer status.
 */
package com.dortatia.agent.bean;

/**
 * 協議
 */
public class CheckBean {

    private String agreement_h5_url;
    private String house_id;
    /**
     * Starts at 0 until set; any int is accepted.
     */
    private int status;

    public String getAgreement_h5_url() {
        return agreement_h5_url;
    }

    public void setAgreement_h5_url(String agreement_h5_url) {
        this.agreement_h5_url = agreement_h5_url;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
