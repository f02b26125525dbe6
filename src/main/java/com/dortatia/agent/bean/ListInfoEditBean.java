package com.dortatia.agent.bean;

/**
 * A section row of the listing editor with its completion state.
 */
public class ListInfoEditBean {

    private String title;
    private boolean completed;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
