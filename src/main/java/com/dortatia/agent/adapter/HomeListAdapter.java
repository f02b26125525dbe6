package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.bean.IndexData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

/**
 * Home page list: cover, title and date per row. Tapping a row opens its url in the web page
 * screen.
 */
public class HomeListAdapter extends BaseQuickAdapter<IndexData.ListBean, BaseViewHolder> {

    public HomeListAdapter(List<IndexData.ListBean> data) {
        super(R.layout.item_home_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexData.ListBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreated_at());
        GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, item.getImg(), 10);
        // Reset on every bind so a recycled row opens its current item.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonWebviewActivity.open(mContext, item.getUrl(), item.getTitle());
            }
        });
    }
}
