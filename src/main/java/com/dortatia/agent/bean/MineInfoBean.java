/*
 * Holds the "me" page payload: three nested blocks for the agent's profile, signing figures and
 * service tools, plus three page addresses. UserInfoBean has the only setter, for confirm_url, so
 * that one address can be replaced after loading; everything else is read-only.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * The "me" page: the agent's profile, signing figures, tool links and web page addresses.
 */
public class MineInfoBean {

    private UserInfoBean user_info;
    private SignedDataBean signed_data;
    private ServeToolBean serve_tool;
    private String houses_signed_url;
    private String commission_url;
    private String online_shop_url;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public SignedDataBean getSigned_data() {
        return signed_data;
    }

    public ServeToolBean getServe_tool() {
        return serve_tool;
    }

    public String getHouses_signed_url() {
        return houses_signed_url;
    }

    public String getCommission_url() {
        return commission_url;
    }

    public String getOnline_shop_url() {
        return online_shop_url;
    }

    public static class UserInfoBean {

        private String name;
        private String icon;
        private String email;
        private String phone;
        private String company_name;
        /**
         * Empty or "1" for a person, another value for a company.
         */
        private String identity_type;
        /**
         * "1" when verified.
         */
        private String audit_status;
        private String audit_status_name;
        private String confirm_url;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getCompany_name() {
            return company_name;
        }

        /**
         * Null is a third case beside empty and "1"; comparing with "1".equals(value) avoids a
         * NullPointerException.
         */
        public String getIdentity_type() {
            return identity_type;
        }

        /**
         * It is text, so compare with "1".equals(...); audit_status_name carries the readable
         * label for the same state.
         */
        public String getAudit_status() {
            return audit_status;
        }

        public String getAudit_status_name() {
            return audit_status_name;
        }

        public String getConfirm_url() {
            return confirm_url;
        }

        /**
         * The only setter in the bean; a new address replaces the old one for every later
         * getConfirm_url call on this object.
         */
        public void setConfirm_url(String confirm_url) {
            this.confirm_url = confirm_url;
        }
    }

    public static class SignedDataBean {

        /**
         * The four figures are text, including commission_money, so no rounding or currency
         * formatting happens here.
         */
        private String signed_num;
        private String commission_money;
        private String report_num;
        private String subscribe_num;
        /**
         * A list of lines, null when absent; the same field name appears in
         * IndexData.ShopInfoBean.
         */
        private List<String> network_text;

        public String getSigned_num() {
            return signed_num;
        }

        public String getCommission_money() {
            return commission_money;
        }

        public String getReport_num() {
            return report_num;
        }

        public String getSubscribe_num() {
            return subscribe_num;
        }

        public List<String> getNetwork_text() {
            return network_text;
        }
    }

    public static class ServeToolBean {

        /**
         * The contact phone and e-mail of the service tools, separate from the agent's own phone
         * and email in UserInfoBean.
         */
        private String phone;
        private String email;
        private String inter_rate_url;
        private String loan_calculator;

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public String getInter_rate_url() {
            return inter_rate_url;
        }

        public String getLoan_calculator() {
            return loan_calculator;
        }
    }
}
