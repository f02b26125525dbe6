package com.dortatia.agent.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Update description with public fields, plus Parcelable support so an instance can be written to
 * and rebuilt from an Android Parcel.
 */
public class UpdateInfo implements Parcelable {
    public int level;
    public String version_code;
    public String version_name;
    public String apk;
    public String apk_name;
    public String apk_size;
    public List<String> content;

    public UpdateInfo() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field: the int, then five
        // Strings, then the list. Changing the order on one side only makes every later read take
        // the wrong value.
        dest.writeInt(this.level);
        dest.writeString(this.version_code);
        dest.writeString(this.version_name);
        dest.writeString(this.apk);
        dest.writeString(this.apk_name);
        dest.writeString(this.apk_size);
        dest.writeStringList(this.content);
    }

    /**
     * Reads in exactly the write order. createStringArrayList gives a new ArrayList, or null if a
     * null list was written.
     */
    protected UpdateInfo(Parcel in) {
        this.level = in.readInt();
        this.version_code = in.readString();
        this.version_name = in.readString();
        this.apk = in.readString();
        this.apk_name = in.readString();
        this.apk_size = in.readString();
        this.content = in.createStringArrayList();
    }

    /**
     * Android finds this creator through the static field named CREATOR, so the name must not
     * change.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel source) {
            return new UpdateInfo(source);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };
}
