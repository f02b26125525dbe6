package com.dortatia.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.ProjectItem;

import java.util.List;

/**
 * Projects a customer can be reported for: title and area per row. The caller handles the tap.
 */
public class ProjectAdapter extends BaseQuickAdapter<ProjectItem, BaseViewHolder> {

    public ProjectAdapter(List<ProjectItem> data) {
        super(R.layout.item_project, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectItem item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_position, item.getState_name());
    }
}
