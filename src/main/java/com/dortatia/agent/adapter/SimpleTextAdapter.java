/*
 * Feeds strings to a marquee view and makes the list seem endless. A non-empty list reports
 * Integer.MAX_VALUE items, and every lookup wraps the position by the real size. An empty or null
 * list reports zero items.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.xj.marqueeview.base.CommonAdapter;
import com.xj.marqueeview.base.ViewHolder;

import java.util.List;

public class SimpleTextAdapter extends CommonAdapter<String> {

    @Override
    public int getCount() {
        if (mDatas == null || mDatas.isEmpty()) {
            return 0;
        } else {
            return Integer.MAX_VALUE;
        }
    }

    @Override
    public String getItem(int position) {
        // For example, with 3 strings, position 7 maps to 7 % 3 = 1, the second string.
        return super.getItem(position % mDatas.size());
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup viewGroup) {
        // The view is built for the wrapped position, so item content and view type always come
        // from a real index in mDatas.
        return super.createItemView(position % mDatas.size(), convertView, viewGroup);
    }

    @Override
    public int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % mDatas.size());
    }

    public SimpleTextAdapter(Context context, List<String> mDatas) {
        super(context, R.layout.item_marquee_text, mDatas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(s);
    }
}
