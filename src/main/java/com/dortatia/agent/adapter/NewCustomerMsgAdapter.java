/*
 * Lists new-customer notices grouped by time. Each row shows the group's time and a nested
 * vertical list of its notices, displayed through NewCustomerItemMsgAdapter.
 */
package com.dortatia.agent.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.NewCustomerItem;

import java.util.List;

public class NewCustomerMsgAdapter extends BaseQuickAdapter<NewCustomerItem, BaseViewHolder> {

    public NewCustomerMsgAdapter(List<NewCustomerItem> data) {
        super(R.layout.item_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCustomerItem item) {
        RecyclerView mRecyclerView = helper.getView(R.id.recycler_view);
        // A new layout manager and inner adapter are created on each bind, so a recycled row's
        // nested list is rebuilt from this group's data.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        helper.setText(R.id.tv_time, item.getTime());
        mRecyclerView.setAdapter(new NewCustomerItemMsgAdapter(item.getData()));
    }


}
