/*
 * Shows each cooperation rule as one row, numbered by its position.
 */
package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

/**
 * Cooperation rules of a project, numbered from 1, e.g. "1. ...".
 */
public class HouseRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseRuleAdapter(List<String> data) {
        super(R.layout.item_house_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Header rows are subtracted so numbering starts at 1 after them: with one header, the
        // first rule sits at layout position 1, giving 1 - 1 + 1 = 1.
        int number = helper.getLayoutPosition() - getHeaderLayoutCount() + 1;
        helper.setText(R.id.tv_content, number + ". " + item);
    }
}
