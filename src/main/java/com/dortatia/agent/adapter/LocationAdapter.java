/*
 * Shows each place as a single text row holding its name, with no click handling of its own in
 * this adapter.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.PlaceBean;

import java.util.List;

public class LocationAdapter extends BaseQuickAdapter<PlaceBean, BaseViewHolder> {

    public LocationAdapter(@Nullable List<PlaceBean> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceBean item) {
        TextView mText = helper.getView(R.id.tv_txt);
        mText.setText(item.getName());
    }
}
