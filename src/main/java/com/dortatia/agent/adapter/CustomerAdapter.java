/*
 * Shows one customer entry: a round avatar, a name, and two lines built by prefixing localized
 * labels to the title and time_rule.
 */
package com.dortatia.agent.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.NewsData;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<NewsData, BaseViewHolder> {

    public CustomerAdapter(List<NewsData> data) {
        super(R.layout.item_customer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsData item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_avatar);
        GlideUtils.loadImgRoundImg(mContext, imageView, item.getIcon());
        // The labels and values are joined with no separator. For example, a prefix "Intent: " and
        // title "Villa" shows "Intent: Villa", so any spacing must come from the string resources.
        helper.setText(R.id.tv_notice, item.getName())
                .setText(R.id.tv_purpose, mContext.getString(R.string.intentional_house) + item.getTitle())
                .setText(R.id.tv_phone, mContext.getString(R.string.customer_time) + item.getTime_rule());
    }
}
