/*
 * Shows one code entry as its zu_name followed by its country in parentheses.
 */
package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.MyCodeBean;

import java.util.List;

public class CodeAdapter extends BaseQuickAdapter<MyCodeBean.BasicBean, BaseViewHolder> {

    public CodeAdapter(List<MyCodeBean.BasicBean> data) {
        super(R.layout.item_my_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCodeBean.BasicBean model) {
        // For example, zu_name "A" and country "B" gives "A (B)". A null part is printed as
        // "null".
        helper.setText(R.id.tv_title,model.getZu_name() + " ("
                + model.getCountry() + ")");

    }
}
