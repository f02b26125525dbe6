package com.dortatia.agent.bean;

/**
 * A course category of the agent school.
 */
public class SchoolClassItem {

    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
