/*
 * Shows each NewsData search result as one line of text taken from its value, using the
 * item_search_customer row layout.
 */
package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.NewsData;

import java.util.List;

public class CustomerSearchAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public CustomerSearchAdapter(List<NewsData> dataBeans) {
        super(R.layout.item_search_customer, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData ie) {

        helper.setText(R.id.tv_value,ie.getValue());
    }

}
