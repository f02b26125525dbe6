package com.dortatia.agent.dialog;

import java.io.Serializable;

/**
 * A country row of SelectCountryDialog (search/search_condition). selected is client state.
 * Serializable because the dialog gets its list in its arguments.
 */
public class CountryIndexBean implements Serializable {

    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
