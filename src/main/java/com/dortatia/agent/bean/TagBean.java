/*
 * Holds a named group of tags. Each TagsBean has an id, label text and a select flag that starts
 * false, and that flag is the only field with a setter.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * A tag group of the listing tags picker; select is client state.
 */
public class TagBean {

    private String name;
    private List<TagsBean> tags;

    public String getName() {
        return name;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public static class TagsBean {

        private String id;
        private String tag;
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        /**
         * Selection lives on each tag object, so changes persist for as long as the same TagsBean
         * instances are kept.
         */
        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
