/*
 * Lists follow-up records as time and content, with a divider under each record except the last.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CrmDetailBean;

import java.util.List;

public class CustomerFollowAdapter extends BaseQuickAdapter<CrmDetailBean.FllowRecordBean, BaseViewHolder> {
    public CustomerFollowAdapter(@Nullable List<CrmDetailBean.FllowRecordBean> data) {
        super(R.layout.item_customer_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrmDetailBean.FllowRecordBean item) {
        helper.setText(R.id.tv_time, item.getCreated_at());
        helper.setText(R.id.tv_content, item.getContent());
        View lineView = helper.getView(R.id.view_line);
        // For example, with three rows, positions 0 and 1 show the line and position 2 hides it.
        // Inserting or removing rows changes which row is last, but rows already bound do not
        // rebind on their own, so their dividers can stay wrong until they are rebound.
        if(helper.getLayoutPosition() < getItemCount()-1){
            lineView.setVisibility(View.VISIBLE);
        }else {
            lineView.setVisibility(View.GONE);
        }
    }
}
