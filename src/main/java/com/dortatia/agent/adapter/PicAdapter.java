/*
 * Turns a list of image path strings into upload tiles. The last row is an add tile with a plus
 * icon in place of an image. A tile whose path equals the saved cover_img preference shows a cover
 * label.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the same list that is handed to the base adapter, so convert can compare a row's
     * position with the list size.
     */
    private List<String> data;

    public PicAdapter(@Nullable List<String> data) {
        super(R.layout.item_upload_pic, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_img = helper.getView(R.id.image);
        ImageView iv_upload = helper.getView(R.id.iv_upload);
        TextView re_cover = helper.getView(R.id.tv_cover);
        RelativeLayout re_img = helper.getView(R.id.re_img);
        // A row at adapter position 99 hides its whole image container and skips the rest of the
        // binding.
        if (helper.getAdapterPosition() == 99) {
            re_img.setVisibility(View.GONE);
        } else {
            re_img.setVisibility(View.VISIBLE);
            // The last position becomes the add tile, and only that row registers iv_upload with
            // the base adapter's child-click listener. For a list of 4, position 3 is the add tile
            // and positions 0 to 2 show images.
            if (helper.getAdapterPosition() == data.size() - 1) {
                iv_upload.setImageResource(R.drawable.list_plus);
                iv_upload.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.iv_upload);
                iv_img.setVisibility(View.GONE);
            } else {
                iv_img.setVisibility(View.VISIBLE);
                iv_upload.setVisibility(View.GONE);
            }

            // A null item loads no image, and the check below also hides its cover label.
            if (item != null) {
                GlideUtils.loadRoundCornerImg(mContext, iv_img, item, 3);
            }

            if (item == null) {
                re_cover.setVisibility(View.GONE);
            } else {
                // Reads the cover_img preference on every bind, defaulting to an empty string.
                // Calling equals on the non-null item decides whether the cover label shows.
                if (item.equals(((String) SharedPreferencesUtil.getData("cover_img", "")))) {
                    re_cover.setVisibility(View.VISIBLE);
                } else {
                    re_cover.setVisibility(View.GONE);
                }
            }
        }

    }

}
