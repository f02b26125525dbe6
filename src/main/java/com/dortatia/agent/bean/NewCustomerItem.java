/*
 * Groups new-customer notices under one time text. The nested NewCustomerBean entries carry the
 * customer id as text and the notice as markup, so shown raw the notice would display its tags.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * A day of new-customer notices; the list request returns the NewCustomerBean rows.
 */
public class NewCustomerItem {

    private String time;
    private List<NewCustomerBean> data;

    public String getTime() {
        return time;
    }

    public List<NewCustomerBean> getData() {
        return data;
    }

    public static class NewCustomerBean {

        private String customer_id;
        private String crm_name;
        /**
         * HTML text.
         */
        private String notice_text;

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCrm_name() {
            return crm_name;
        }

        public String getNotice_text() {
            return notice_text;
        }
    }
}
