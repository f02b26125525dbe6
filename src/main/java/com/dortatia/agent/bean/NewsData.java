/*
 * All sixteen fields are String with getters only, so the row is read-only once filled. Any getter
 * may return null where the notice type leaves that field out.
 */
package com.dortatia.agent.bean;

/**
 * A notice or customer row of the message and customer lists. Which fields are filled depends on
 * the notice type.
 */
public class NewsData {

    private String id;
    private String name;
    private String icon;
    private String title;
    private String mobile;
    private String time_rule;
    private String crm_name;
    private String intention_house;
    private String text;
    private String value;
    /**
     * verify_condition is kept apart from verify_condition_type, and the pass state is read from
     * the second one.
     */
    private String verify_condition;
    /**
     * "1" when the review passed.
     */
    private String verify_condition_type;
    private String reason;
    /**
     * The IM account of chat notices.
     */
    private String accid;
    /**
     * now_title_content and now_content_content form a title/body pair separate from title and
     * text.
     */
    private String now_title_content;
    private String now_content_content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTime_rule() {
        return time_rule;
    }

    public String getCrm_name() {
        return crm_name;
    }

    public String getIntention_house() {
        return intention_house;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public String getVerify_condition() {
        return verify_condition;
    }

    /**
     * Any value other than "1", including null, means not passed; comparing with "1".equals(...)
     * makes null give false instead of throwing.
     */
    public String getVerify_condition_type() {
        return verify_condition_type;
    }

    public String getReason() {
        return reason;
    }

    public String getAccid() {
        return accid;
    }

    public String getNow_title_content() {
        return now_title_content;
    }

    public String getNow_content_content() {
        return now_content_content;
    }
}
