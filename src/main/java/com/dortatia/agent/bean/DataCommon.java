/*
 * Serializable holder for four SelectBean option lists, each returned and replaced as a whole list
 * reference.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization works only when the held list instances and every SelectBean in them are
 * serializable; no serialVersionUID is declared.
 */
public class DataCommon implements Serializable{

    private List<SelectBean> data_type;//数据分析对应类型
    private List<SelectBean> client;
    /**
     * Same name as ControlBean.house_select but holds SelectBean items, so the two lists are not
     * interchangeable.
     */
    private List<SelectBean> house_select;//功能区
    private List<SelectBean> country;//国家城市


    public List<SelectBean> getData_type() {
        return data_type;
    }

    public void setData_type(List<SelectBean> data_type) {
        this.data_type = data_type;
    }

    public List<SelectBean> getClient() {
        return client;
    }

    public void setClient(List<SelectBean> client) {
        this.client = client;
    }

    public List<SelectBean> getHouse_select() {
        return house_select;
    }

    public void setHouse_select(List<SelectBean> house_select) {
        this.house_select = house_select;
    }

    public List<SelectBean> getCountry() {
        return country;
    }

    public void setCountry(List<SelectBean> country) {
        this.country = country;
    }
}
