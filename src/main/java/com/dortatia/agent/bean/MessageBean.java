package com.dortatia.agent.bean;

import java.util.List;

/**
 * The notices of one time group in a message list.
 */
public class MessageBean {

    private String time;
    private List<NewsData> data;

    public String getTime() {
        return time;
    }

    public List<NewsData> getData() {
        return data;
    }
}
