// Stand-in for the NetEase NIM UIKit class of the same name (not served for this support-library app):
// the message list adapter that message view holders belong to; keeps its context and items.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseMultiItemFetchLoadAdapter<T> {

    private final Context context;
    private final List<T> data;

    public BaseMultiItemFetchLoadAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }
}
