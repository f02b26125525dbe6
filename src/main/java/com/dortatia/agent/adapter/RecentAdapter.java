/*
 * Shows each string as one text row in item_recent, the same layout PopularAdapter uses.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class RecentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecentAdapter(@Nullable List<String> data) {
        super(R.layout.item_recent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is bound as it is, and no click targets are registered.
        helper.setText(R.id.tv_txt, item);
    }
}
