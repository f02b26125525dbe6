/*
 * Holds a set of text attributes, all as String, exposed through plain getters and setters with no
 * parsing or checks. It is Serializable, so an instance can be passed whole as a serialized extra
 * or written to a stream. Many attributes come as a pair, a field X and a field X_value, stored
 * side by side but never tied together. Setting one never changes the other, so keeping a pair
 * consistent is left to callers.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

public class ListingBean implements Serializable {
    private String house_type;
    private String property_type;
    private String property_type_value;
    private String year_property;
    private String year_property_value;
    /**
     * total_households is a String, so a count such as 120 is stored as the text "120" and must be
     * parsed by any code that does arithmetic with it.
     */
    private String total_households;
    private String planning_area;
    /**
     * planning_area, its unit and the unit's value are three separate strings, and no conversion
     * or formatting joins them here.
     */
    private String planning_area_unit;
    private String planning_area_unit_value;
    private String project_name;
    /**
     * Declared apart from house_type but paired with it like the others. Declaration order does
     * not matter to Java serialization, which matches fields by name.
     */
    private String house_type_value;

    /**
     * purpose and purpose_value follow the same X and X_value pattern, and both stay null until
     * set.
     */
    private String purpose;
    private String purpose_value;

    /**
     * The completion year and month are separate pairs of strings. Nothing checks that the month
     * lies in 1 to 12 or that the year is numeric.
     */
    private String year_completion;
    private String year_completion_value;
    private String month_completion;
    private String month_completion_value;

    public String getYear_completion() {
        return year_completion;
    }

    public void setYear_completion(String year_completion) {
        this.year_completion = year_completion;
    }

    public String getYear_completion_value() {
        return year_completion_value;
    }

    public void setYear_completion_value(String year_completion_value) {
        this.year_completion_value = year_completion_value;
    }

    public String getMonth_completion() {
        return month_completion;
    }

    public void setMonth_completion(String month_completion) {
        this.month_completion = month_completion;
    }

    public String getMonth_completion_value() {
        return month_completion_value;
    }

    public void setMonth_completion_value(String month_completion_value) {
        this.month_completion_value = month_completion_value;
    }

    public String getPurpose_value() {
        return purpose_value;
    }

    public void setPurpose_value(String purpose_value) {
        this.purpose_value = purpose_value;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getHouse_type_value() {
        return house_type_value;
    }

    public void setHouse_type_value(String house_type_value) {
        this.house_type_value = house_type_value;
    }

    public String getProperty_type_value() {
        return property_type_value;
    }

    public void setProperty_type_value(String property_type_value) {
        this.property_type_value = property_type_value;
    }

    public String getYear_property_value() {
        return year_property_value;
    }

    public void setYear_property_value(String year_property_value) {
        this.year_property_value = year_property_value;
    }

    public String getPlanning_area_unit_value() {
        return planning_area_unit_value;
    }

    public void setPlanning_area_unit_value(String planning_area_unit_value) {
        this.planning_area_unit_value = planning_area_unit_value;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getProperty_type() {
        return property_type;
    }

    public void setProperty_type(String property_type) {
        this.property_type = property_type;
    }

    public String getYear_property() {
        return year_property;
    }

    public void setYear_property(String year_property) {
        this.year_property = year_property;
    }

    public String getTotal_households() {
        return total_households;
    }

    public void setTotal_households(String total_households) {
        this.total_households = total_households;
    }

    public String getPlanning_area() {
        return planning_area;
    }

    public void setPlanning_area(String planning_area) {
        this.planning_area = planning_area;
    }

    public String getPlanning_area_unit() {
        return planning_area_unit;
    }

    public void setPlanning_area_unit(String planning_area_unit) {
        this.planning_area_unit = planning_area_unit;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }
}
