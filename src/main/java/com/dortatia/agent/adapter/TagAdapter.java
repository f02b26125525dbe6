/*
 * Shows each string as a plain text chip on a fixed grey rounded background, with no selection
 * state.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TagAdapter( @Nullable List<String> data) {
        super(R.layout.item_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTxt = helper.getView(R.id.tv_txt);
        mTxt.setText(item);
        mTxt.setBackgroundResource(R.drawable.bg_shape_ebeff2);
    }
}
