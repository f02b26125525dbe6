/*
 * Binds one drawable resource id per guide page and shows the skip label only on the last page.
 * Taps on the label go to the owner's child-click listener.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

/**
 * 引导页：每页一张图，最后一页显示"跳过"
 */
public class IndexAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public IndexAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_index, item);
        // Only the last page matches: with 3 pages, only adapter position 2 equals size - 1.
        helper.setVisible(R.id.tv_skip, helper.getAdapterPosition() == getData().size() - 1);
        // The listener is registered on every page, even where the label is hidden.
        helper.addOnClickListener(R.id.tv_skip);
    }
}
