package com.dortatia.agent.bean;

/**
 * A popular search term.
 */
public class HotBean {

    private String name;

    public String getName() {
        return name;
    }
}
