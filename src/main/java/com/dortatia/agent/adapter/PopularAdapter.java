/*
 * Shows each HotBean as a single text row in the item_recent layout, filled from the bean's name.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.HotBean;

import java.util.List;

public class PopularAdapter extends BaseQuickAdapter<HotBean, BaseViewHolder> {
    public PopularAdapter(@Nullable List<HotBean> data) {
        super(R.layout.item_recent, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBean item) {
        // Only the name is bound, and no click targets are registered.
        helper.setText(R.id.tv_txt, item.getName());
    }
}
