/*
 * Loads each image URL string into the row's image view through GlideUtils, with no other binding
 * or click handling.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class TrendsImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TrendsImgAdapter( @Nullable List<String> data) {
        super(R.layout.item_trends_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView mImg = helper.getView(R.id.iv_img);
        GlideUtils.loadImg(mContext, mImg, item);
    }
}
