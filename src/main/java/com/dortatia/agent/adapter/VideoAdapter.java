/*
 * Binds published videos with a cover image, a state label and a like count, and shows or hides
 * the delete controls by state. Taps on the delete area are reported through the base adapter's
 * child-click listener, so the host screen handles deletion.
 */
package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.PublishData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<PublishData, BaseViewHolder> {

    public VideoAdapter(List<PublishData> data) {
        super(R.layout.item_video, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PublishData item) {
        ImageView mImg = helper.getView(R.id.iv_img);
        ImageView mStatus = helper.getView(R.id.iv_status);
        ImageView mClose = helper.getView(R.id.iv_video_del);
        RelativeLayout reClose = helper.getView(R.id.re_del);
        GlideUtils.loadImg(mContext, mImg, item.getImg());
        helper.setText(R.id.tv_name, item.getState_str())
                .setText(R.id.tv_favor, item.getLike_count());
        // State 0 hides both delete controls and shows the ic_sh status icon; other states show
        // the delete controls and clear the status icon.
        if (item.getState()==0){
            mClose.setVisibility(View.GONE);
            reClose.setVisibility(View.GONE);
            mStatus.setImageResource(R.drawable.ic_sh);
        } else {
            mClose.setVisibility(View.VISIBLE);
            reClose.setVisibility(View.VISIBLE);
            mStatus.setImageDrawable(null);
        }
        // This registration happens on every bind, even when the delete area is hidden, but a gone
        // view receives no taps.
        helper.addOnClickListener(R.id.re_del);
    }
}
