// Stand-in for the BaseRecyclerViewAdapterHelper interface of the same name (not served for this support-library app): an item that tells its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
