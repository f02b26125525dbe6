/*
 * Pairs a PublishData with an item type so a multi-type list adapter can call getItemType to
 * choose how each row is shown.
 */
package com.dortatia.agent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PublishMultipleData implements MultiItemEntity {
    public static final int PUBLISH_HOUSE = 1;
    public static final int PUBLISH_TRENDS = 2;
    //视频
    public static final int PUBLISH_VIDEO = 3;
    public static final int PUBLISH_ARTICLE = 4;
    public static final int PUBLISH_ARTICLE_THREE = 5;

    private PublishData data;

    /**
     * Set only in the constructor, with no setter and no check that it is one of the five
     * constants above.
     */
    private int itemType;

    public PublishMultipleData(int itemType, PublishData data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public PublishData getData() {
        return data;
    }
}
