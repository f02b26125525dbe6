/*
 * Shows a fixed set of facility choices using the same item_appliances row layout as
 * FacilityAdapter. Only the select flag comes from the SalesBean. Each row's label and icon come
 * from string and drawable resources chosen by adapter position 0 to 9. The data list must
 * therefore follow that order: surveillance_camera, access_system, elevator, laundry,
 * kindergarten, supermarket, deposit_parcel, gym_value, natatorium, parking_space.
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

/**
 * 选择公共设施
 */
public class FeaturesAdapter extends BaseQuickAdapter<SalesBean, BaseViewHolder> {
    public FeaturesAdapter(@Nullable List<SalesBean> list) {
        super(R.layout.item_appliances, list);
    }

        @Override
        protected void convert(BaseViewHolder helper, SalesBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        RelativeLayout reApp = helper.getView(R.id.re_appliances);

        // Both branches set the check background, so a recycled row never keeps an earlier item's
        // state.
        if (item.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.ic_layout_select);
        } else {
            ivSelect.setBackgroundResource(R.drawable.ic_layout_normal);
        }

        // Position is the only key, so the item at index 2 is always labeled and drawn as
        // elevator, whatever its bean holds. Rows at index 10 or later match no case and get no
        // label or icon from this method.
        switch (helper.getAdapterPosition()) {
            case 0:
                tvValue.setText(mContext.getString(R.string.surveillance_camera));
                ivImg.setImageResource(R.drawable.ic_surveillance_camera);
                ivImg.setImageResource(R.drawable.ic_surveillance_camera);
                break;
            case 1:
                tvValue.setText(mContext.getString(R.string.access_system));
                ivImg.setImageResource(R.drawable.ic_access_system);
                break;
            case 2:
                tvValue.setText(mContext.getString(R.string.elevator));
                ivImg.setImageResource(R.drawable.ic_elevator);
                break;
            case 3:
                tvValue.setText(mContext.getString(R.string.laundry));
                ivImg.setImageResource(R.drawable.ic_laundry);
                break;
            case 4:
                tvValue.setText(mContext.getString(R.string.kindergarten));
                ivImg.setImageResource(R.drawable.ic_kindergarten);
                break;
            case 5:
                tvValue.setText(mContext.getString(R.string.supermarket));
                ivImg.setImageResource(R.drawable.ic_supermarket);
                break;
            case 6:
                tvValue.setText(mContext.getString(R.string.deposit_parcel));
                ivImg.setImageResource(R.drawable.ic_deposit_parcel);
                break;
            case 7:
                tvValue.setText(mContext.getString(R.string.gym_value));
                ivImg.setImageResource(R.drawable.ic_gym_value);
                break;
            case 8:
                tvValue.setText(mContext.getString(R.string.natatorium));
                ivImg.setImageResource(R.drawable.ic_natatorium);
                break;
            case 9:
                tvValue.setText(mContext.getString(R.string.parking_space));
                ivImg.setImageResource(R.drawable.ic_parking_space);
                break;
        }

    }
}
