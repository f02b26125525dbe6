/*
 * Displays a city's name, adding the local name after a slash only when it differs from the
 * English one.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.RegionBean;

import java.util.List;

public class CitysAdapter extends BaseQuickAdapter<RegionBean.AllBean.StateBean.CitysBean, BaseViewHolder> {

    public CitysAdapter(@Nullable List<RegionBean.AllBean.StateBean.CitysBean> data) {
        super(R.layout.item_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionBean.AllBean.StateBean.CitysBean item) {
        // getName_en() must not be null, because equals is called on it. For example, "Paris" and
        // "Paris" shows "Paris", while "Munich" and "München" shows "Munich/München".
        if (item.getName_en().equals(item.getName())) {
            helper.setText(R.id.tv_txt,item.getName_en());
        } else {
            helper.setText(R.id.tv_txt,item.getName_en() + "/" + item.getName());
        }

    }


}
