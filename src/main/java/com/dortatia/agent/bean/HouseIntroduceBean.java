/*
 * Holds the introduce tab of a project as read-only fields. rooms reuses the shared RoomsBean
 * type, and house_like reuses the list entry type nested in ProjectData. FirstBaseInfoBean pairs a
 * label with a text value.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * The introduce tab of a project: text, base info rows, unit types and similar projects.
 */
public class HouseIntroduceBean {

    private String id;
    private String introduce;
    private List<FirstBaseInfoBean> first_base_info;
    private List<RoomsBean> rooms;
    private List<ProjectData.HousesArrayBean.DataBean> house_like;

    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<FirstBaseInfoBean> getFirst_base_info() {
        return first_base_info;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    public List<ProjectData.HousesArrayBean.DataBean> getHouse_like() {
        return house_like;
    }

    public static class FirstBaseInfoBean {

        private String name;
        private String val;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }
    }
}
