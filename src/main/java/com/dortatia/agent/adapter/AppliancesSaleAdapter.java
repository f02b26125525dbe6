/*
 * Turns a string code into a small icon and a localized label for a read-only row. The codes "2"
 * and "8" through "12" each map to one drawable and one string resource. Any other code matches no
 * case, and both views are left as the layout or the recycled view had them.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class AppliancesSaleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AppliancesSaleAdapter(@Nullable List<String> data) {
        super(R.layout.item_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_txt = helper.getView(R.id.tv_txt);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // Switching on a String calls hashCode on it, so a null item throws a
        // NullPointerException. Codes are matched exactly, so " 2" or "02" does not match "2".
        switch (item) {
            case "2":
                iv_cover.setImageResource(R.drawable.ic_appliances_swimming_pool_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.swimming_pool));
                break;
            case "8":
                iv_cover.setImageResource(R.drawable.ic_appliances_gym_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.gym));
                break;
            case "9":
                iv_cover.setImageResource(R.drawable.ic_appliances_business_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.business_center));
                break;
            case "10":
                iv_cover.setImageResource(R.drawable.ic_appliances_roof_garden_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.roof_garden));
                break;
            case "11":
                iv_cover.setImageResource(R.drawable.ic_appliances_movie_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.movie_room));
                break;
            case "12":
                iv_cover.setImageResource(R.drawable.ic_appliances_spa_black_small);
                tv_txt.setText(mContext.getResources().getString(R.string.spa));
                break;
        }
    }


}
