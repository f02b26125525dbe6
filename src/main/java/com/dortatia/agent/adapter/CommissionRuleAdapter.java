/*
 * Shows each rule string as plain text in the shared item_co_rule layout.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class CommissionRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommissionRuleAdapter(@Nullable List<String> data) {
        super(R.layout.item_co_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Unlike the plan adapter, this one leaves tv_title and view_line at whatever the layout
        // defines. Only the description text, 13sp size and colour are set here.
        TextView tv_desc = helper.getView(R.id.tv_desc);
        tv_desc.setText(item);
        tv_desc.setTextSize(13);
        tv_desc.setTextColor(mContext.getResources().getColor(R.color.color_4d4d4d));
    }
}
