/*
 * Shows school projects as cards with a rounded cover, title, subtitle and study count. Tapping a
 * card opens SchoolDetailListActivity for that project.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.SchoolDetailListActivity;
import com.dortatia.agent.bean.SchoolProjectItem;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class SchoolListAdapter extends BaseQuickAdapter<SchoolProjectItem, BaseViewHolder> {
    public SchoolListAdapter(List<SchoolProjectItem> data) {
        super(R.layout.item_school_project, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolProjectItem model) {
        ImageView iv_cover =  holder.getView(R.id.iv_cover);
        holder.setText(R.id.tv_title, model.getTitle());
        // The study count is the format argument of the text_school_learn_number string resource,
        // so the resource decides the wording around the number.
        holder.setText(R.id.tv_num, mContext.getResources().getString(R.string.text_school_learn_number, model.getStudy_num()));
        holder.setText(R.id.tv_desc, model.getS_title());
        GlideUtils.loadRoundCornerImg(mContext,iv_cover,model.getCover_pic(),6);
        // The listener captures this bind's model, so when a recycled row is bound again its
        // listener is replaced and points at the new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchoolDetailListActivity.launcherActivity(mContext,model);
            }
        });
    }
}
