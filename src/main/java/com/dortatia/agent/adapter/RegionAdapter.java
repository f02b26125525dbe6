/*
 * Binds region entries to a quick-adapter list using the item_my_code layout. Each row shows the
 * English name, followed by a slash and the local name when the two differ.
 */
package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.RegionBean;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionBean.AllBean, BaseViewHolder> {
    public RegionAdapter(List<RegionBean.AllBean> datas) {
        super(R.layout.item_my_code, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionBean.AllBean item) {
        // getName_en must not be null, since equals is called on it. Equal names collapse to one,
        // so a region named "France" in both shows "France", not "France/France".
        if (item.getName_en().equals(item.getName())) {
            holder.setText(R.id.tv_title, item.getName_en());
        } else {
            holder.setText(R.id.tv_title, item.getName_en() + "/" + item.getName());
        }
    }
}
