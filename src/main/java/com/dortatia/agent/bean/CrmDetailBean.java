/*
 * Holds one customer's detail as read from the reply: contact data, avatar, display colour, IM
 * account and two record lists. Every nested class is Serializable too, which the outer
 * Serializable needs, because Java serialization fails with NotSerializableException on any
 * reachable object that isn't; a new nested type added here must do the same. FlowBean turns its
 * text flag into a boolean through isFinish.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customer detail with its follow-up and report records. Serializable because the customer screens
 * pass it along as an extra.
 */
public class CrmDetailBean implements Serializable {

    private String id;
    private String type;
    private String name;
    private String first_str;
    private String prefix;
    private String mobile;
    private String email;
    private String icon;
    private String icon_url;
    /**
     * A colour Color.parseColor accepts, e.g. "#1682E1".
     */
    private String crm_color;
    private String city;
    private String comment;
    private String remarks;
    /**
     * The IM account of the customer; empty or "0" when there is none.
     */
    private String cus_accid;
    private List<FllowRecordBean> fllow_record;
    private List<ReportRecordBean> report_record;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getFirst_str() {
        return first_str;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getCrm_color() {
        return crm_color;
    }

    public String getCity() {
        return city;
    }

    public String getComment() {
        return comment;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getCus_accid() {
        return cus_accid;
    }

    public List<FllowRecordBean> getFllow_record() {
        return fllow_record;
    }

    public List<ReportRecordBean> getReport_record() {
        return report_record;
    }

    /**
     * One follow-up note; created_at stays as the server's text and is not parsed into a date.
     */
    public static class FllowRecordBean implements Serializable {

        private String created_at;
        private String content;

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A report with its title and the steps listed in flow.
     */
    public static class ReportRecordBean implements Serializable {

        private String title;
        private List<FlowBean> flow;

        public String getTitle() {
            return title;
        }

        public List<FlowBean> getFlow() {
            return flow;
        }

        public static class FlowBean implements Serializable {

            /**
             * "1" when the step is done.
             */
            private String is_finished;
            private String flow_time;
            private String flow_name;

            /**
             * Only the exact text "1" counts: null, "0" or " 1" give false, and calling equals on
             * the constant avoids a NullPointerException when the field is missing.
             */
            public boolean isFinish() {
                return "1".equals(is_finished);
            }

            public String getIs_finished() {
                return is_finished;
            }

            public String getFlow_time() {
                return flow_time;
            }

            public String getFlow_name() {
                return flow_name;
            }
        }
    }
}
