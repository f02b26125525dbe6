/*
 * Wraps a NewsData with an int type, which a multi-item list adapter reads through getItemType to
 * pick each row's layout.
 */
package com.dortatia.agent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageMultipleItemData implements MultiItemEntity {
    /**
     * Values 1 to 3 match the same-named constants in NavMultipleItemData, and the constructor
     * accepts any int unchecked.
     */
    public static final int NAV_LEAVE = 1;
    public static final int NAV_NEW_CUSTOMER = 2;
    public static final int NAV_REVIEW = 3;

    private int itemType;
    private NewsData data;

    public MessageMultipleItemData(int itemType, NewsData data) {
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
