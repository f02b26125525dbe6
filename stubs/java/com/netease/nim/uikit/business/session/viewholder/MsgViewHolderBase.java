// Stand-in for the NetEase NIM UIKit class of the same name (not served for this support-library app):
// the base of a message view holder. bind() inflates getContentResId() once into view, calls
// inflateContentView(), then sets message and calls bindContentView(); a click calls onItemClick().
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
        this.context = adapter == null ? null : adapter.getContext();
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    protected boolean isShowHeadImage() {
        return true;
    }

    protected boolean isMiddleItem() {
        return false;
    }

    public View bind(ViewGroup parent, IMMessage message) {
        if (view == null) {
            if (context == null) {
                context = parent.getContext();
            }
            view = LayoutInflater.from(context).inflate(getContentResId(), parent, false);
            view.setOnClickListener(v -> onItemClick());
            inflateContentView();
        }
        this.message = message;
        bindContentView();
        return view;
    }
}
