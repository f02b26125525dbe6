package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

/**
 * Names of the project documents, one per row. The files themselves are fetched through the
 * download row of the signing tab.
 */
public class HouseFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HouseFileAdapter(List<String> data) {
        super(R.layout.item_house_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
