package com.dortatia.agent.bean;

/**
 * User agreement notice (common/userAgreement): the text yigong holds notice_1 and notice_2, which
 * link to the agreement and the policy.
 */
public class HomeNoticeBean extends BaseBean {
    private String title;
    private String yigong;
    private String notice_1;
    private String notice_2;
    private String user_agreement_url;
    private String policy_url;

    public String getTitle() {
        return title;
    }

    public String getYigong() {
        return yigong;
    }

    public String getNotice_1() {
        return notice_1;
    }

    public String getNotice_2() {
        return notice_2;
    }

    public String getUser_agreement_url() {
        return user_agreement_url;
    }

    public String getPolicy_url() {
        return policy_url;
    }
}
