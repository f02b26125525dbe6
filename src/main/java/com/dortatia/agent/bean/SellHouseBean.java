/*
 * Holds the agent's listings. Each listing carries its display fields, an int audit code and
 * ready-made audit_text. No field has a setter, so a missing list stays null.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * The agent's own listings.
 */
public class SellHouseBean {

    private List<HousesBean> houses;

    public List<HousesBean> getHouses() {
        return houses;
    }

    public static class HousesBean {

        private String id;
        private String img;
        private String title;
        private String city_name;
        private String tenement;
        /**
         * The price arrives as display text and is not parsed here.
         */
        private String price_rmb;
        /**
         * 0 draft, 1 online, 2 and 4 rejected or offline, 3 deletable.
         */
        private int audit;
        private String audit_text;

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getTenement() {
            return tenement;
        }

        public String getPrice_rmb() {
            return price_rmb;
        }

        /**
         * An absent audit reads as 0, which is the draft code, so a row with no audit value counts
         * as a draft.
         */
        public int getAudit() {
            return audit;
        }

        public String getAudit_text() {
            return audit_text;
        }
    }
}
