package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.HouseIntroduceBean;

import java.util.List;

/**
 * Base information of a project as label / value pairs (two per row in the introduce tab).
 */
public class HouseBaseInfoAdapter extends BaseQuickAdapter<HouseIntroduceBean.FirstBaseInfoBean, BaseViewHolder> {

    public HouseBaseInfoAdapter(List<HouseIntroduceBean.FirstBaseInfoBean> data) {
        super(R.layout.item_house_base_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseIntroduceBean.FirstBaseInfoBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_value, item.getVal());
    }
}
