package com.dortatia.agent.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.HousesBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

/**
 * Search result rows: cover, title, area, feature and price, with a follow heart. The heart is
 * selected while the house is followed; its taps go to the child-click listener (R.id.iv_fav).
 */
public class HouseAdapter extends BaseQuickAdapter<HousesBean, BaseViewHolder> {

    public HouseAdapter(List<HousesBean> data) {
        super(R.layout.item_house_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HousesBean item) {
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        GlideUtils.loadRoundCornerCenterCropImg(mContext, iv_cover, item.getImg(), 10);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_position, item.getArea())
                .setText(R.id.tv_introduce, item.getFeature())
                .setText(R.id.tv_price, item.getPrice());
        ImageView iv_fav = helper.getView(R.id.iv_fav);
        iv_fav.setSelected(item.isIs_fav());
        helper.addOnClickListener(R.id.iv_fav);
    }
}
