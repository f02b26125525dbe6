/*
 * Renders house cards from project beans, with title, feature, area, price and a rounded,
 * center-cropped cover. Tapping a card opens the house detail screen.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.HouseDetailActivity;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class ProjectListAdapter extends BaseQuickAdapter<ProjectData.HousesArrayBean.DataBean, BaseViewHolder> {
    public ProjectListAdapter(List<ProjectData.HousesArrayBean.DataBean> data) {
        super(R.layout.item_house_index, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectData.HousesArrayBean.DataBean model) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        helper.setText(R.id.tv_title, model.getTitle());
        TextView tv_status = helper.getView(R.id.tv_show_status);
        // The advance-fee badge shows only when the flag is exactly 1, and then displays the
        // bean's label. Any other value hides it, so a recycled row doesn't keep the badge.
        if (model.getIs_advance_fee() == 1) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText(model.getIs_advance_fee_name());
        } else {
            tv_status.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_introduce, model.getFeature());
        helper.setText(R.id.tv_position, model.getArea());
        helper.setText(R.id.tv_price, model.getPrice());
        GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, model.getImg(), 10);

        // Each bind replaces the listener from the row's previous item, so a tap opens the current
        // model's id.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseDetailActivity.open(mContext, model.getId());
            }
        });
    }
}
