/*
 * Reuses the commission-rule row layout to list commission plans. Each bind hides the title, shows
 * the divider, and renders a formatted HTML description.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.HouseSignBean;

import java.util.List;

public class CommissionPlanAdapter extends BaseQuickAdapter<HouseSignBean.CommissionBean, BaseViewHolder> {

    public CommissionPlanAdapter(@Nullable List<HouseSignBean.CommissionBean> data) {
        super(R.layout.item_co_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseSignBean.CommissionBean item) {
        helper.getView(R.id.tv_title).setVisibility(View.GONE);
        helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        TextView tv_desc = helper.getView(R.id.tv_desc);
        // The string resource text_commission is a format template filled with the title and the
        // cmis_plan, in that order. The result is then parsed as HTML, so markup in the template
        // or in either value is rendered.
        tv_desc.setText(Html.fromHtml(mContext.getResources().getString(R.string.text_commission, item.getTitle(), item.getCmis_plan())));
        // setTextSize(float) takes sp units. The size and colour are set on every bind, so they
        // replace the layout's defaults for this adapter only.
        tv_desc.setTextSize(13);
        tv_desc.setTextColor(mContext.getResources().getColor(R.color.color_444));
    }


}
