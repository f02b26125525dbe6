package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A course of the agent school with a page of its attachments. Serializable because
 * SchoolDetailListActivity gets it as the "bean" extra.
 */
public class SchoolProjectItem implements Serializable {

    private String id;
    private String title;
    private String s_title;
    private String cover_pic;
    private String study_num;
    private List<SchoolDetailItem> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getS_title() {
        return s_title;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public String getStudy_num() {
        return study_num;
    }

    public List<SchoolDetailItem> getList() {
        return list;
    }

    /**
     * An attachment; attach_type "3" is a video, "1", "2", "5" and "6" are files opened outside the
     * app.
     */
    public static class SchoolDetailItem implements Serializable {

        private String title;
        private String cover_pic;
        private String attach_type;
        private String attach_type_name;
        private String attach_url;
        private String created_at;

        public String getTitle() {
            return title;
        }

        public String getCover_pic() {
            return cover_pic;
        }

        public String getAttach_type() {
            return attach_type;
        }

        public String getAttach_type_name() {
            return attach_type_name;
        }

        public String getAttach_url() {
            return attach_url;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
