/*
 * Binds each SalesBean to a selectable tile that shows the item's tag text and an icon, styled
 * blue when the item is selected and dark otherwise. Text colour and background depend only on
 * isSelect(). The icon depends on both the selection flag and the row's adapter position, so the
 * order of the list decides which image each tile gets.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SalesBean;

import java.util.List;

public class AppliancesAdapter extends BaseQuickAdapter<SalesBean, BaseViewHolder> {

    public AppliancesAdapter(@Nullable List<SalesBean> data) {
        super(R.layout.item_appliances, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        ImageView ivImg = helper.getView(R.id.iv_img);
        RelativeLayout reAppliances = helper.getView(R.id.re_appliances);
        tvValue.setText(item.getTag());
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // other state's styling.
        if (item.isSelect()) {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_1682e1));
            reAppliances.setBackgroundResource(R.drawable.bg_shape_e7f2fc_stroker_1682e1_corner2);
        } else {
            tvValue.setTextColor(mContext.getResources().getColor(R.color.color_333));
            reAppliances.setBackgroundResource(R.drawable.bg_stroker_97_solid_white);
        }
        // The icon comes from the row's position, not from any field of the item. For example, a
        // selected item at position 2 gets ic_appliances_business_blue. Positions 0 to 5 each have
        // a blue and black pair. A row at position 6 or later matches no case, so this bind does
        // not set its image.
        switch (helper.getAdapterPosition()) {
            case 0:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_swimming_pool_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_swimming_pool_black);
                }
                break;
            case 1:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_gym_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_gym_black);
                }
                break;
            case 2:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_business_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_business_black);
                }
                break;
            case 3:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_roof_garden_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_roof_garden_black);
                }
                break;
            case 4:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_movie_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_movie_black);
                }
                break;
            case 5:
                if (item.isSelect()) {
                    ivImg.setImageResource(R.drawable.ic_appliances_spa_blue);
                } else {
                    ivImg.setImageResource(R.drawable.ic_appliances_spa_black);
                }
                break;
        }
    }


}
