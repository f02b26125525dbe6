/*
 * Shows a grid of photo URLs, loading each into iv_img and showing the upload overlay only on the
 * last row. Taps on the overlay and on the delete icon are reported through the base adapter's
 * child-click callback.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class LayoutPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> data = new ArrayList<>();

    public LayoutPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_layout_photo_add, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RelativeLayout mReUpload = helper.getView(R.id.re_upload);
        ImageView mIvImg = helper.getView(R.id.iv_img);
        // The position is compared with the size of the list kept in this class, read at bind
        // time. Only the row at size - 1 shows the overlay.
        if (helper.getAdapterPosition() == data.size() - 1) {
            mReUpload.setVisibility(View.VISIBLE);
        } else {
            mReUpload.setVisibility(View.GONE);
        }
        GlideUtils.loadImg(mContext, mIvImg, item);
        helper.addOnClickListener(R.id.re_upload);
        helper.addOnClickListener(R.id.iv_del);
    }
}
