package com.dortatia.agent.bean;

import java.io.Serializable;

/**
 * Setting info of the server; the screens only use its currency rows.
 */
public class SettingInfoBean {

    /**
     * A currency row of SelectCurrencyDialog; selected is client state. Serializable because the
     * dialog gets the list in its arguments.
     */
    public static class CountryCoinBean implements Serializable {

        private String name;
        private String symbol;
        private boolean selected;

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
