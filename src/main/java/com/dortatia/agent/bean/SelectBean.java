package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * A choice of the pickers and facility lists (condition, unit, project, column, facility). select
 * marks facilities, selected marks the row chosen in a dialog; both are client state. Serializable
 * because the dialogs get their lists in their arguments.
 */
public class SelectBean implements Serializable {

    private String id;
    private String name;
    private String type;
    private String day;
    private String house_id;
    private String pic;
    private String symbol;
    private boolean select;
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getDay() {
        return day;
    }

    public String getHouse_id() {
        return house_id;
    }

    public String getPic() {
        return pic;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
