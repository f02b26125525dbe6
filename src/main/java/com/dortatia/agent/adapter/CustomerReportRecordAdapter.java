/*
 * Draws one step of a report's progress as a dot, a time and a step name. A connecting line sits
 * below every step except the last. The dot's drawable follows the step's is_finished string.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CrmDetailBean;

import java.util.List;

/**
 * @description 报备的节点
 */
public class CustomerReportRecordAdapter extends BaseQuickAdapter<CrmDetailBean.ReportRecordBean.FlowBean, BaseViewHolder> {

    public CustomerReportRecordAdapter(@Nullable List<CrmDetailBean.ReportRecordBean.FlowBean> data) {
        super(R.layout.item_customer_report_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrmDetailBean.ReportRecordBean.FlowBean item) {

        View view = helper.getView(R.id.view_circle_record);
        // Putting the literal first makes a null is_finished fall to the gray dot instead of
        // throwing. Only the exact string "1" selects the highlighted dot.
        if("1".equals(item.getIs_finished())){
            view.setBackgroundResource(R.drawable.bg_selected_circle_8);
        }else{
            view.setBackgroundResource(R.drawable.bg_gray_circle_8);
        }

        //显示和隐藏最后一个条目底部的线条
        View vLineView = helper.getView(R.id.view_line);
        // With three steps, positions 0 and 1 show the line and position 2 hides it, so the list
        // ends on a dot.
        if (helper.getLayoutPosition()<getItemCount()-1){
            vLineView.setVisibility(View.VISIBLE);
        }else {
            vLineView.setVisibility(View.GONE);
        }

        //设置操作时间
        helper.setText(R.id.tv_time,item.getFlow_time());
        //设置操作类型
        helper.setText(R.id.tv_status,item.getFlow_name());
    }
}
