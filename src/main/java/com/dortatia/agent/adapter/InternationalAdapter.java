package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;

import java.util.List;

/**
 * The internal facilities chosen for a layout, one per row, each with a delete button whose taps go
 * to the child-click listener (R.id.iv_del).
 */
public class InternationalAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

    public InternationalAdapter(List<SelectBean> data) {
        super(R.layout.item_internal_facility, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        helper.setText(R.id.tv_txt, item.getName());
        helper.addOnClickListener(R.id.iv_del);
    }
}
