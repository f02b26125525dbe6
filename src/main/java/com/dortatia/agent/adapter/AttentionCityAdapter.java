/*
 * Shows one country row with its hot_num count, name and rounded cover image. The same hot_num
 * value drives a progress bar. Tapping the row opens PropertyListActivity for that country.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.PropertyListActivity;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class AttentionCityAdapter extends BaseQuickAdapter<ProjectData.HotCountriesBean, BaseViewHolder> {

    public AttentionCityAdapter(List<ProjectData.HotCountriesBean> data) {
        super(R.layout.item_attention_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectData.HotCountriesBean model) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        helper.setText(R.id.tv_attention, String.valueOf(model.getHot_num()));
        helper.setText(R.id.tv_city, String.valueOf(model.getCountry_name()));
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        // hot_num is used twice: as display text and parsed as an int for the bar.
        // Integer.parseInt throws NumberFormatException if the value is not a plain integer.
        // ProgressBar clamps any value above its max.
        progressBar.setProgress(Integer.parseInt(model.getHot_num()));
        // The 10 is the corner radius passed to GlideUtils for the centre-cropped cover.
        GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, model.getIcon(),10);
        // The listener is set again on every bind, so a recycled row always opens the country it
        // currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PropertyListActivity.openActivity(mContext,model.getCountry_name(),model.getCountry_id());
            }
        });
    }


}
