/*
 * Shows a plain list of school class items with the quick-adapter library. Each row inflates
 * item_school and writes the item's title into tv_title, and this adapter sets no click handling.
 */
package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SchoolClassItem;

import java.util.List;

public class SchoolClassAdapter extends BaseQuickAdapter<SchoolClassItem,BaseViewHolder> {
    public SchoolClassAdapter(List<SchoolClassItem> datas) {
        super(R.layout.item_school,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolClassItem item) {
        holder.setText(R.id.tv_title,item.getTitle());
    }
}
