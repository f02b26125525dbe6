/*
 * Renders a group of customer notices under one timestamp. Each row holds a nested vertical
 * RecyclerView fed by a CustomerItemMsgAdapter built from that group's list, and tap handling
 * happens inside the inner adapter.
 */
package com.dortatia.agent.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CustomerMsgItem;

import java.util.List;

public class CustomerMsgAdapter extends BaseQuickAdapter<CustomerMsgItem, BaseViewHolder> {
    public CustomerMsgAdapter(List<CustomerMsgItem> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerMsgItem item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new LinearLayoutManager and a new inner adapter are created on every bind. This
        // replaces whatever a recycled row held before, so a reused row never shows another
        // group's notices.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is installed before the adapter so the inner list can lay out as soon
        // as it has data.
        recyclerView.setLayoutManager(linearLayoutManager);
        helper.setText(R.id.tv_time, item.getTime());
        recyclerView.setAdapter(new CustomerItemMsgAdapter(item.getData()));

    }
}
