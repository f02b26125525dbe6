package com.dortatia.agent.bean;

import java.util.List;

/**
 * A page of the agent's published houses, dynamics, videos or articles, with the total count.
 */
public class PublishAllData {

    private String count;
    private List<PublishData> list;

    public String getCount() {
        return count;
    }

    public List<PublishData> getList() {
        return list;
    }
}
