/*
 * Collects the sign-up data over several screens. Each field has a setter, so every screen fills
 * in its own part and passes the bean on as a serialized extra. Fields start null until their
 * screen sets them, so a screen that reads a value filled in later in the flow gets null.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * Sign-up data collected over the registration screens and carried between them as the
 * "RegisterInfo" extra.
 */
public class RegisterInfoBean implements Serializable {

    /**
     * All fields are Strings, ids and codes included, so nothing here is parsed or checked.
     */
    private String email;
    private String password;
    private String name;
    /**
     * "1" for a person, "2" for a company.
     */
    private String identity_type;
    private String company_name;
    private String country_id;
    private String prefix;
    private String phone;
    private String invitation_code;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compare as text; because an unset value is null, write "1".equals(getIdentity_type()) rather
     * than calling equals on the returned value.
     */
    public String getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }
}
