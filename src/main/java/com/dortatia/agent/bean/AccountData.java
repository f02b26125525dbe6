/*
 * Read-only holder of the account's name, email, avatar, language and app details, all kept as
 * text. It has no setters or constructor arguments, so its fields are only filled when a reply is
 * parsed or when it is deserialized as an extra.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * Account summary for the settings screens, passed whole to EditProfileActivity as the "data"
 * extra.
 */
public class AccountData implements Serializable {

    private String name;
    private String email;
    private String icon;
    private String language;
    private String develop_name;
    private String created_at;
    private String policy_url;
    private String about;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public String getLanguage() {
        return language;
    }

    public String getDevelop_name() {
        return develop_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getPolicy_url() {
        return policy_url;
    }

    public String getAbout() {
        return about;
    }
}
