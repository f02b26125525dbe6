/*
 * Pairs a facility tag with a select flag that starts false. Both fields have setters, so the
 * editor can build and toggle these rows itself.
 */
package com.dortatia.agent.bean;

/**
 * A facility toggle of the listing editor.
 */
public class SalesBean {

    private String tag;
    private boolean select;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
