/*
 * Carries one layout's data as strings plus a list of strings, and is Parcelable so it can travel
 * between Android components in an Intent or Bundle. writeToParcel and the Parcel constructor work
 * as a pair: they must write and read the same fields in the same order, because a Parcel stores
 * values by position, not by name. Android rebuilds an instance through CREATOR, which calls the
 * protected constructor. The accessors only store and return values; nothing is parsed, so
 * numeric-looking fields such as area and selling_price stay text.
 */
package com.dortatia.agent.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LayoutBean implements Parcelable {
    private String unit_name;
    private String area;
    private String area_unit;
    private String area_unit_name;
    private String selling_price;
    private String selling_price_unit;
    private String selling_price_unit_name;

    private String tenement_name;

    private String tenement;
    /**
     * Unlike the other fields, the three land_area fields are public, so they can be read or
     * written directly as well as through their accessors. Both routes reach the same value, and
     * the value is parcelled the same way.
     */
    public String land_area;
    public String land_area_unit;
    public String land_area_unit_value;
    private String internal;
    private String pic;
    /**
     * picLists may be null. It is parcelled with writeStringList and rebuilt with
     * createStringArrayList, which returns null for a null list and a new ArrayList otherwise.
     */
    private ArrayList<String> picLists;
    private String bed;
    private String hall;
    private String kitchen;
    private String bath;
    private String balcony;
    private String garage;

    public String getTenement() {
        return tenement;
    }

    public void setTenement(String tenement) {
        this.tenement = tenement;
    }

    public String getTenement_name() {
        return tenement_name;
    }

    public void setTenement_name(String tenement_name) {
        this.tenement_name = tenement_name;
    }

    public String getLand_area() {
        return land_area;
    }

    public void setLand_area(String land_area) {
        this.land_area = land_area;
    }

    public String getLand_area_unit() {
        return land_area_unit;
    }

    public void setLand_area_unit(String land_area_unit) {
        this.land_area_unit = land_area_unit;
    }

    public String getLand_area_unit_value() {
        return land_area_unit_value;
    }

    public void setLand_area_unit_value(String land_area_unit_value) {
        this.land_area_unit_value = land_area_unit_value;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<String> getPicLists() {
        return picLists;
    }

    public void setPicLists(ArrayList<String> picLists) {
        this.picLists = picLists;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_unit() {
        return area_unit;
    }

    public void setArea_unit(String area_unit) {
        this.area_unit = area_unit;
    }

    public String getArea_unit_name() {
        return area_unit_name;
    }

    public void setArea_unit_name(String area_unit_name) {
        this.area_unit_name = area_unit_name;
    }

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getSelling_price_unit() {
        return selling_price_unit;
    }

    public void setSelling_price_unit(String selling_price_unit) {
        this.selling_price_unit = selling_price_unit;
    }

    public String getSelling_price_unit_name() {
        return selling_price_unit_name;
    }

    public void setSelling_price_unit_name(String selling_price_unit_name) {
        this.selling_price_unit_name = selling_price_unit_name;
    }

    public String getInternal() {
        return internal;
    }

    public void setInternal(String internal) {
        this.internal = internal;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public String getHall() {
        return hall;
    }

    public void setHall(String hall) {
        this.hall = hall;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getBath() {
        return bath;
    }

    public void setBath(String bath) {
        this.bath = bath;
    }

    public String getBalcony() {
        return balcony;
    }

    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }

    public String getGarage() {
        return garage;
    }

    public void setGarage(String garage) {
        this.garage = garage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. tenement is written before tenement_name, unlike
        // their declaration order, and the Parcel constructor reads them in the same order.
        // Adding, removing or reordering a field here without the matching change in the
        // constructor shifts every later value into the wrong field.
        dest.writeString(this.unit_name);
        dest.writeString(this.area);
        dest.writeString(this.area_unit);
        dest.writeString(this.area_unit_name);
        dest.writeString(this.selling_price);
        dest.writeString(this.selling_price_unit);
        dest.writeString(this.selling_price_unit_name);
        dest.writeString(this.tenement);
        dest.writeString(this.tenement_name);
        dest.writeString(this.land_area);
        dest.writeString(this.land_area_unit);
        dest.writeString(this.land_area_unit_value);
        dest.writeString(this.internal);
        dest.writeString(this.pic);
        // The list is written in place, between pic and bed, with its own length prefix, so a null
        // list and an empty list stay distinct after the round trip.
        dest.writeStringList(this.picLists);
        dest.writeString(this.bed);
        dest.writeString(this.hall);
        dest.writeString(this.kitchen);
        dest.writeString(this.bath);
        dest.writeString(this.balcony);
        dest.writeString(this.garage);
    }

    /**
     * Leaves every field null, to be filled in through the setters.
     */
    public LayoutBean() {
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Being protected, it is
     * called directly only from this package, subclasses and CREATOR.
     */
    protected LayoutBean(Parcel in) {
        this.unit_name = in.readString();
        this.area = in.readString();
        this.area_unit = in.readString();
        this.area_unit_name = in.readString();
        this.selling_price = in.readString();
        this.selling_price_unit = in.readString();
        this.selling_price_unit_name = in.readString();
        this.tenement = in.readString();
        this.tenement_name = in.readString();
        this.land_area = in.readString();
        this.land_area_unit = in.readString();
        this.land_area_unit_value = in.readString();
        this.internal = in.readString();
        this.pic = in.readString();
        this.picLists = in.createStringArrayList();
        this.bed = in.readString();
        this.hall = in.readString();
        this.kitchen = in.readString();
        this.bath = in.readString();
        this.balcony = in.readString();
        this.garage = in.readString();
    }

    /**
     * Android looks up this public static field to unparcel a LayoutBean. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<LayoutBean> CREATOR = new Creator<LayoutBean>() {
        @Override
        public LayoutBean createFromParcel(Parcel source) {
            return new LayoutBean(source);
        }

        @Override
        public LayoutBean[] newArray(int size) {
            return new LayoutBean[size];
        }
    };
}
