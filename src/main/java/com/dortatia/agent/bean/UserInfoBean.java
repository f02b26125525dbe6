package com.dortatia.agent.bean;

/**
 * The stored user profile, read back from the "user_info" preference.
 */
public class UserInfoBean {

    private String name;

    public String getName() {
        return name;
    }
}
