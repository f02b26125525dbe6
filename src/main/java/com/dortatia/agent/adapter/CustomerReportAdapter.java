/*
 * Binds each report record to a row showing its title and a nested vertical list of that record's
 * flow steps. Each bind gives the nested RecyclerView a fresh layout manager and a fresh
 * CustomerReportRecordAdapter, so a recycled row never keeps the previous record's steps.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CrmDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerReportAdapter extends BaseQuickAdapter<CrmDetailBean.ReportRecordBean, BaseViewHolder> {

    public CustomerReportAdapter(@Nullable List<CrmDetailBean.ReportRecordBean> data) {
        super(R.layout.item_customer_report, data);
    }

    @Override
    protected void convert(BaseViewHolder helper ,CrmDetailBean.ReportRecordBean item) {

        //标题
        helper.setText(R.id.tv_title,item.getTitle());

        //设置一个RecyclerView并传入数据。
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The filtered copy leaves the record's own flow list untouched. The nested adapter
        // receives only the steps whose isFinish() is true, in their original order. If no step is
        // finished, the nested list is empty.
        List<CrmDetailBean.ReportRecordBean.FlowBean> newList = new ArrayList<>();
        for(CrmDetailBean.ReportRecordBean.FlowBean flowBean : item.getFlow()){
            if(flowBean.isFinish()){
                newList.add(flowBean);
            }
        }
        CustomerReportRecordAdapter customerReportRecordAdapter = new CustomerReportRecordAdapter(newList);
        recyclerView.setAdapter(customerReportRecordAdapter);
    }
}
