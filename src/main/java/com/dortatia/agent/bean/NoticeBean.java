/*
 * Holds the message centre's notice groups and, in ChatListBean, the rows of the recent chat list.
 * Each group is one ListBean with a read flag and text, and each chat row carries its icon,
 * customer name, HTML text, time and IM account. No field here has a setter, so anything left
 * unfilled reads as null, or as 0 for the int flags.
 */
package com.dortatia.agent.bean;

/**
 * The latest system, new-customer and customer notices of the message centre.
 */
public class NoticeBean {

    /**
     * Each of the three group fields holds a single ListBean, not a collection, so a group carries
     * one notice. An absent group stays null and must be checked before its getters are called.
     */
    private ListBean sys_list;
    private ListBean new_list;
    private ListBean customer_list;

    public ListBean getSys_list() {
        return sys_list;
    }

    public ListBean getNew_list() {
        return new_list;
    }

    public ListBean getCustomer_list() {
        return customer_list;
    }

    public static class ListBean {

        /**
         * 1 when read.
         */
        private int is_read;
        private String content;

        /**
         * An absent flag reads as 0, so a notice left unmarked counts as unread.
         */
        public int getIs_read() {
            return is_read;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A recent chat row.
     */
    public static class ChatListBean {

        private int is_read;
        private String icon;
        private String crm_name;
        /**
         * HTML text.
         */
        private String text;
        private String time;
        /**
         * The IM account; empty or "0" when there is none.
         */
        private String accid;

        public int getIs_read() {
            return is_read;
        }

        public String getIcon() {
            return icon;
        }

        public String getCrm_name() {
            return crm_name;
        }

        public String getText() {
            return text;
        }

        public String getTime() {
            return time;
        }

        /**
         * Since "0" also means no account, a non-empty check alone does not prove an account
         * exists; compare against "0" as well.
         */
        public String getAccid() {
            return accid;
        }
    }
}
