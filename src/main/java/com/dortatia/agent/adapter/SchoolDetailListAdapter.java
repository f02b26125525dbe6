/*
 * Lists the attachments of a school project and picks a layout for each item from its attach type.
 * Type "3" shows a rounded cover and title inside rl_video. Every other type shows a cover, title,
 * optional type tag and creation time inside rl_other. On tap, types 1, 2, 5 and 6 go to an
 * external viewer by URL, and all others open in CommonWebviewActivity with the item's title.
 */
package com.dortatia.agent.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.bean.SchoolProjectItem;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class SchoolDetailListAdapter extends BaseQuickAdapter<SchoolProjectItem.SchoolDetailItem, BaseViewHolder> {

    public SchoolDetailListAdapter(List<SchoolProjectItem.SchoolDetailItem> data) {
        super(R.layout.item_school_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolProjectItem.SchoolDetailItem model) {

        RelativeLayout rl_video = holder.getView(R.id.rl_video);
        RelativeLayout rl_other = holder.getView(R.id.rl_other);
        // Both containers are set on every bind because rows are recycled; touching only one would
        // leave a previous item's layout showing.
        if("3".equalsIgnoreCase(model.getAttach_type())){
            rl_video.setVisibility(View.VISIBLE);
            rl_other.setVisibility(View.GONE);

            ImageView iv_video_cover = holder.getView(R.id.iv_video_cover);
            GlideUtils.loadRoundCornerImg(mContext,iv_video_cover, model.getCover_pic(),4);
            holder.setText(R.id.tv_video_title, model.getTitle());

        }else {
            rl_video.setVisibility(View.GONE);
            rl_other.setVisibility(View.VISIBLE);

            ImageView iv_cover = holder.getView(R.id.iv_cover);
            TextView tv_tag = holder.getView(R.id.tv_tag);
            GlideUtils.loadRoundCornerImg(mContext,iv_cover, model.getCover_pic(),4);
            holder.setText(R.id.tv_title, model.getTitle());

            // The tag is hidden for a null or empty type name, yet its text is still set below, so
            // a recycled row never keeps an old label.
            if(!TextUtils.isEmpty(model.getAttach_type_name())){
                tv_tag.setVisibility(View.VISIBLE);
            }else {
                tv_tag.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_tag, model.getAttach_type_name());
            holder.setText(R.id.tv_time, model.getCreated_at());

        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 类型 1、2、5、6 交给外部应用打开，其余在内置网页中打开
                if("1".equals(model.getAttach_type()) || "2".equals(model.getAttach_type()) || "5".equals(model.getAttach_type()) || "6".equals(model.getAttach_type())){

                    // ACTION_VIEW hands the URL to whichever installed app claims it;
                    // startActivity throws ActivityNotFoundException if none does.
                    Uri uri = Uri.parse(model.getAttach_url());
                    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                    mContext.startActivity(intent);

                    // Returning here keeps external types from also opening the in-app web view.
                    return;
                }
                CommonWebviewActivity.open(mContext, model.getAttach_url(),model.getTitle());
            }
        });
    }
}
