/*
 * Holds a saved listing for reloading into the listing editor: scalar fields, two nested lists of
 * id/name holders, a list of rooms and a facility string. Only the country, state and city ids and
 * the room counts and type codes are ints; every other value, including lat, lng, size and
 * deposit, is text. No field has a setter, so nothing here can be changed after the bean is
 * filled.
 */
package com.dortatia.agent.bean;

import java.util.List;

/**
 * A saved listing loaded back into the listing editor.
 */
public class ListingPublishBean {

    private String id;
    private String title;
    /**
     * "1" hides the delete row.
     */
    private String verify_condition;
    private String cover_image;
    /**
     * sell_condition holds the code and sell_condition_name its display text. The same
     * code-plus-name pairing repeats for house_type, property, size_type and deposit_unit.
     */
    private String sell_condition;
    private String sell_condition_name;
    /**
     * "1" when published.
     */
    private String is_publish;
    private String house_type;
    private String house_type_name;
    private List<TenementBean> tenement;
    private List<BuyersPurposeBean> buyers_purpose;
    private String property;
    private String property_name;
    private String signed;
    private String size;
    private String size_type;
    private String size_type_name;
    /**
     * Opening year and month are separate text fields; an unset one is null.
     */
    private String open_time_year;
    private String open_time_month;
    private List<String> design_pics;
    private String address;
    private String lat;
    private String lng;
    /**
     * The location ids are ints, so an unset id reads as 0, not null, and cannot be told apart
     * from a real id of 0.
     */
    private int country_id;
    private String country_name;
    private int state_id;
    private String state_name;
    private int city_id;
    private String city_name;
    private String payment_scale;
    private String deposit;
    private String deposit_unit;
    private String deposit_unit_name;
    /**
     * Within this file the simple name RoomsBean resolves to the nested class below, which shadows
     * any same-named type in the package, so these rooms have the editor's own shape.
     */
    private List<RoomsBean> rooms;
    /**
     * Facility ids joined with commas.
     */
    private String facility_str;
    private String introduce;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVerify_condition() {
        return verify_condition;
    }

    public String getCover_image() {
        return cover_image;
    }

    public String getSell_condition() {
        return sell_condition;
    }

    public String getSell_condition_name() {
        return sell_condition_name;
    }

    /**
     * Compare with "1".equals(...) rather than ==, since it is a String and may be null.
     */
    public String getIs_publish() {
        return is_publish;
    }

    public String getHouse_type() {
        return house_type;
    }

    public String getHouse_type_name() {
        return house_type_name;
    }

    public List<TenementBean> getTenement() {
        return tenement;
    }

    public List<BuyersPurposeBean> getBuyers_purpose() {
        return buyers_purpose;
    }

    public String getProperty() {
        return property;
    }

    public String getProperty_name() {
        return property_name;
    }

    public String getSigned() {
        return signed;
    }

    public String getSize() {
        return size;
    }

    public String getSize_type() {
        return size_type;
    }

    public String getSize_type_name() {
        return size_type_name;
    }

    public String getOpen_time_year() {
        return open_time_year;
    }

    public String getOpen_time_month() {
        return open_time_month;
    }

    public List<String> getDesign_pics() {
        return design_pics;
    }

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public int getState_id() {
        return state_id;
    }

    public String getState_name() {
        return state_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getPayment_scale() {
        return payment_scale;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getDeposit_unit() {
        return deposit_unit;
    }

    public String getDeposit_unit_name() {
        return deposit_unit_name;
    }

    public List<RoomsBean> getRooms() {
        return rooms;
    }

    /**
     * Returns the joined text as stored; splitting it with String.split(",") on an empty string
     * yields one empty element, not an empty array.
     */
    public String getFacility_str() {
        return facility_str;
    }

    public String getIntroduce() {
        return introduce;
    }

    /**
     * TenementBean and BuyersPurposeBean share the same id/name shape with text ids, but are kept
     * as separate types.
     */
    public static class TenementBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class BuyersPurposeBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A room as the editor stores it: sizes as text with int type codes and names, a price with
     * its own int type, and six int counts that default to 0 when unset.
     */
    public static class RoomsBean {

        private String id;
        private String name;
        private List<String> pic;
        private String acreage_size;
        private int acreage_size_type;
        private String acreage_size_type_name;
        private String structure_size;
        private int structure_size_type;
        private String structure_size_type_name;
        private String tenement;
        private String tenement_name;
        /**
         * Text like the listing's facility_str; nothing here splits it.
         */
        private String room_facility_str;
        private String price;
        private int price_type;
        private String price_type_name;
        /**
         * The six counts are ints, so a missing value reads as 0, and a room with no balcony looks
         * the same as one whose balcony count was never sent.
         */
        private int beds;
        private int hall;
        private int kitchen;
        private int baths;
        private int balcony;
        private int garage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<String> getPic() {
            return pic;
        }

        public String getAcreage_size() {
            return acreage_size;
        }

        public int getAcreage_size_type() {
            return acreage_size_type;
        }

        public String getAcreage_size_type_name() {
            return acreage_size_type_name;
        }

        public String getStructure_size() {
            return structure_size;
        }

        public int getStructure_size_type() {
            return structure_size_type;
        }

        public String getStructure_size_type_name() {
            return structure_size_type_name;
        }

        public String getTenement() {
            return tenement;
        }

        public String getTenement_name() {
            return tenement_name;
        }

        public String getRoom_facility_str() {
            return room_facility_str;
        }

        public String getPrice() {
            return price;
        }

        public int getPrice_type() {
            return price_type;
        }

        public String getPrice_type_name() {
            return price_type_name;
        }

        public int getBeds() {
            return beds;
        }

        public int getHall() {
            return hall;
        }

        public int getKitchen() {
            return kitchen;
        }

        public int getBaths() {
            return baths;
        }

        public int getBalcony() {
            return balcony;
        }

        public int getGarage() {
            return garage;
        }
    }
}
