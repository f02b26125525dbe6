package com.dortatia.agent.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One chosen listing filter. type tells the kind (1 country, 2 price, 3 bedrooms, 4 bathrooms,
 * 6 house type, 7 to 11 property kinds); ranges use priceMin and priceMax, choices use value.
 * Parcelable because the filter screens pass the list as an extra.
 */
public class FilterItemBean implements Parcelable {

    private int type;
    private int value;
    private String content;
    private int priceMin;
    private int priceMax;

    public FilterItemBean(int type, String content, int priceMin, int priceMax) {
        this.type = type;
        this.content = content;
        this.priceMin = priceMin;
        this.priceMax = priceMax;
    }

    public FilterItemBean(int type, int value, String content) {
        this.type = type;
        this.value = value;
        this.content = content;
    }

    protected FilterItemBean(Parcel in) {
        type = in.readInt();
        value = in.readInt();
        content = in.readString();
        priceMin = in.readInt();
        priceMax = in.readInt();
    }

    public static final Creator<FilterItemBean> CREATOR = new Creator<FilterItemBean>() {
        @Override
        public FilterItemBean createFromParcel(Parcel in) {
            return new FilterItemBean(in);
        }

        @Override
        public FilterItemBean[] newArray(int size) {
            return new FilterItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(value);
        dest.writeString(content);
        dest.writeInt(priceMin);
        dest.writeInt(priceMax);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Items with the same type, value and content are equal, so list.remove can take a new item.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilterItemBean)) return false;
        FilterItemBean that = (FilterItemBean) o;
        return type == that.type && value == that.value
                && (content == null ? that.content == null : content.equals(that.content));
    }

    @Override
    public int hashCode() {
        return 31 * (31 * type + value) + (content == null ? 0 : content.hashCode());
    }

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public String getContent() {
        return content;
    }

    public int getPriceMin() {
        return priceMin;
    }

    public int getPriceMax() {
        return priceMax;
    }
}
