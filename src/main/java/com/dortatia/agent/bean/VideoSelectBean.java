/*
 * Holds two lists of SelectBean entries, house_select and type, behind plain accessors. Both are
 * null until set and are returned by reference, so edits to them are shared.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

public class VideoSelectBean implements Serializable {

    private List<SelectBean> house_select;
    private List<SelectBean> type;

    public List<SelectBean> getHouse_select() {
        return house_select;
    }

    public void setHouse_select(List<SelectBean> house_select) {
        this.house_select = house_select;
    }

    public List<SelectBean> getType() {
        return type;
    }

    public void setType(List<SelectBean> type) {
        this.type = type;
    }


}
