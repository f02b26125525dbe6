/*
 * Lists state entries by their English name, adding the other name after a slash only when the two
 * differ.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.RegionBean;

import java.util.List;

public class StatesAdapter extends BaseQuickAdapter<RegionBean.AllBean.StateBean, BaseViewHolder> {

    public StatesAdapter(@Nullable List<RegionBean.AllBean.StateBean> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean.AllBean.StateBean item) {
        // For example, names "A" and "A" show as "A", while "A" and "B" show as "A/B".
        if (item.getName_en().equals(item.getName())) {
            helper.setText(R.id.tv_txt, item.getName_en());
        } else {
            helper.setText(R.id.tv_txt, item.getName_en() + "/" + item.getName());
        }
    }
}
