/*
 * Holds one unit type with its display price as text, its tag strings and its pictures. Both this
 * class and PicsBean are Serializable, so a unit travels with its picture list.
 */
package com.dortatia.agent.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A unit type with its pictures and tags.
 */
public class RoomsBean implements Serializable {

    private String name;
    private String feature;
    private String price_rmb_show;
    private List<String> tags_tenement;
    private List<PicsBean> pics;

    public String getName() {
        return name;
    }

    public String getFeature() {
        return feature;
    }

    public String getPrice_rmb_show() {
        return price_rmb_show;
    }

    public List<String> getTags_tenement() {
        return tags_tenement;
    }

    public List<PicsBean> getPics() {
        return pics;
    }

    public static class PicsBean implements Serializable {

        private String img;
        /**
         * 1-based position of the picture in the project album.
         */
        private int index;

        public String getImg() {
            return img;
        }

        /**
         * To turn the 1-based value into a 0-based album position, subtract 1; for example, index
         * 3 is album position 2. An absent index reads as 0 and gives -1.
         */
        public int getIndex() {
            return index;
        }
    }
}
