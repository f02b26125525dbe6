/*
 * Holds three suggestion lists that share one row type, PlacesBean, with a title and a type. A
 * missing group stays null and must be checked before iterating.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * Search suggestions grouped as places, projects and schools.
 */
public class SeachBean {

    private List<PlacesBean> places;
    private List<PlacesBean> projects;
    private List<PlacesBean> schools;

    public List<PlacesBean> getPlaces() {
        return places;
    }

    public List<PlacesBean> getProjects() {
        return projects;
    }

    public List<PlacesBean> getSchools() {
        return schools;
    }

    public static class PlacesBean {

        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
