/*
 * Mutable form model for reporting a customer: the form screen fills the house, name, phone and
 * other inputs through setters. After the request, the same object carries success, result and
 * description, so the result screen can show them. sex holds the choice as a number and gender its
 * text; setting one leaves the other unchanged, so both must be set.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * Customer report form and its result, carried between the report screens as the "bean" extra.
 */
public class CrmReportBean implements Serializable {

    private String house_id;
    private String title;
    private String name;
    private String prefix;
    private String mobile;
    private String pp_no;
    /**
     * 1 or 2, the index into the gender choices plus one; 0 until chosen.
     */
    private int sex;
    /**
     * The gender text shown on the result screen.
     */
    private String gender;
    /**
     * Result fields; they are set after the request and are not part of the form input.
     */
    private boolean success;
    private String result;
    private String description;

    /**
     * Joins the two with one space, e.g. name "Alex" and gender "Male" give "Alex Male"; string
     * concatenation turns a null part into the text "null".
     */
    public String getNameAndSex() {
        return name + " " + gender;
    }

    public String getHouse_id() {
        return house_id;
    }

    public void setHouse_id(String house_id) {
        this.house_id = house_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPp_no() {
        return pp_no;
    }

    public void setPp_no(String pp_no) {
        this.pp_no = pp_no;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Has a setter but no getter: gender is read back only through getNameAndSex.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
