/*
 * Holds two account/token pairs, the crm_ and staff_ fields, plus three flag fields, each with a
 * plain getter and setter.
 */
package com.dortatia.agent.bean;

public class SellerIdBean {
    private String crm_accid;
    private String crm_token;
    /**
     * The only int field, so it reads 0 when never set. The String flags is_bind and is_create_im
     * stay null instead and must be compared as text.
     */
    private int is_seller;
    private String staff_accid;
    private String staff_token;
    private String is_bind;
    private String is_create_im;

    public String getStaff_token() {
        return staff_token;
    }

    public void setStaff_token(String staff_token) {
        this.staff_token = staff_token;
    }

    public String getIs_create_im() {
        return is_create_im;
    }

    public void setIs_create_im(String is_create_im) {
        this.is_create_im = is_create_im;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public String getCrm_accid() {
        return crm_accid;
    }

    public void setCrm_accid(String crm_accid) {
        this.crm_accid = crm_accid;
    }

    public String getCrm_token() {
        return crm_token;
    }

    public void setCrm_token(String crm_token) {
        this.crm_token = crm_token;
    }

    public int getIs_seller() {
        return is_seller;
    }

    public void setIs_seller(int is_seller) {
        this.is_seller = is_seller;
    }

    public String getStaff_accid() {
        return staff_accid;
    }

    public void setStaff_accid(String staff_accid) {
        this.staff_accid = staff_accid;
    }
}
