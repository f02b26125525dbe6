/*
 * Pairs a NewsData with an int type for a multi-item list adapter, which calls getItemType to
 * choose each row's layout.
 */
package com.dortatia.agent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NavMultipleItemData implements MultiItemEntity {
    /**
     * Types run from 0 to 4, and 1 to 3 share values with MessageMultipleItemData. No check
     * rejects other ints.
     */
    public static final int NAV_SYSTEM = 0;
    public static final int NAV_LEAVE = 1;
    public static final int NAV_NEW_CUSTOMER = 2;
    public static final int NAV_REVIEW = 3;
    public static final int NAV_VIDEO = 4;

    private int itemType;
    private NewsData data;

    public NavMultipleItemData(int itemType, NewsData data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NewsData getData() {
        return data;
    }
}
