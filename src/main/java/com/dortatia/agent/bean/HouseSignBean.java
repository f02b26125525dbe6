/*
 * Holds the signing tab of a project. The bean and both nested holders implement Serializable so
 * the whole object graph can be written into an Intent extra. Every field has a getter and none
 * has a setter, so the object is read-only once filled.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The signing tab of a project. Serializable because CommissionDetailActivity gets it as the
 * "detail" extra.
 */
public class HouseSignBean implements Serializable {

    /**
     * 1 when the agent has signed this project.
     */
    private int is_user_signed;
    private String commission_note;
    private List<CommissionBean> commission;
    private List<String> commission_rules;
    private List<String> hezuo_rules;
    private List<String> profile_lists;
    /**
     * Names shown in the marquee of agents who signed.
     */
    private List<String> house_signed_list;
    private DownloadInfoBean download_info;

    /**
     * Returns the raw int, unlike HouseDetailBean.isUserSigned, so callers compare it with 1
     * themselves.
     */
    public int getIs_user_signed() {
        return is_user_signed;
    }

    public String getCommission_note() {
        return commission_note;
    }

    public List<CommissionBean> getCommission() {
        return commission;
    }

    public List<String> getCommission_rules() {
        return commission_rules;
    }

    public List<String> getHezuo_rules() {
        return hezuo_rules;
    }

    public List<String> getProfile_lists() {
        return profile_lists;
    }

    public List<String> getHouse_signed_list() {
        return house_signed_list;
    }

    public DownloadInfoBean getDownload_info() {
        return download_info;
    }

    /**
     * Must stay Serializable, or writing the parent into the extra fails at run time with
     * NotSerializableException.
     */
    public static class CommissionBean implements Serializable {

        private String title;
        private String cmis_plan;

        public String getTitle() {
            return title;
        }

        public String getCmis_plan() {
            return cmis_plan;
        }
    }

    /**
     * Has the same Serializable requirement as CommissionBean, since download_info is part of the
     * serialized graph.
     */
    public static class DownloadInfoBean implements Serializable {

        private String url;
        private String password;

        public String getUrl() {
            return url;
        }

        public String getPassword() {
            return password;
        }
    }
}
