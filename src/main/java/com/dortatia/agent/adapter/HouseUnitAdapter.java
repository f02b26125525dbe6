package com.dortatia.agent.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.PhotoAlbumActivity;
import com.dortatia.agent.bean.RoomsBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

/**
 * Unit types of a project in a horizontal strip: first picture, name and price. Tapping a unit
 * opens the project album (houseId) at that unit's first picture, as the floor plan list does.
 */
public class HouseUnitAdapter extends BaseQuickAdapter<RoomsBean, BaseViewHolder> {

    private String houseId;

    public HouseUnitAdapter(String houseId, List<RoomsBean> data) {
        super(R.layout.item_house_unit, data);
        this.houseId = houseId;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomsBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        boolean hasPics = item.getPics() != null && !item.getPics().isEmpty();
        if (hasPics) {
            GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, item.getPics().get(0).getImg(), 10);
        } else {
            iv_cover.setImageDrawable(null);
        }
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_price, item.getPrice_rmb_show());
        // Units without pictures ignore the tap. The album position is the 1-based index minus one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasPics) {
                    PhotoAlbumActivity.openActivity(mContext, houseId, item.getPics().get(0).getIndex() - 1);
                }
            }
        });
    }
}
