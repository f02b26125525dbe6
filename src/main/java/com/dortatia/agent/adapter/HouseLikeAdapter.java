/*
 * Binds each similar project to a card showing a rounded cover loaded through GlideUtils, the
 * title, area and price. Tapping the card opens HouseDetailActivity with that item's id.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.HouseDetailActivity;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

/**
 * Similar projects in a horizontal strip; tapping a card opens that project's detail.
 */
public class HouseLikeAdapter extends BaseQuickAdapter<ProjectData.HousesArrayBean.DataBean, BaseViewHolder> {

    public HouseLikeAdapter(List<ProjectData.HousesArrayBean.DataBean> data) {
        super(R.layout.item_house_like, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectData.HousesArrayBean.DataBean model) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The cover is cropped to the centre and loaded with 10 as the corner value, the same
        // value the other house lists use.
        GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, model.getImg(), 10);
        helper.setText(R.id.tv_title, model.getTitle())
                .setText(R.id.tv_position, model.getArea())
                .setText(R.id.tv_price, model.getPrice());
        // A new listener is set on every bind and captures the current model, so a recycled card
        // opens the project it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HouseDetailActivity.open(mContext, model.getId());
            }
        });
    }
}
