/*
 * Binds floor-plan items to rows of item_layout: a rounded cover image from the first picture, the
 * unit name, the area with its unit, the selling price with its unit, and six room counts. Each
 * count is shown as the raw string followed by a singular or plural label. The same test picks the
 * label for beds, halls, kitchens, baths, balconies and garages. All text comes from the bean's
 * string getters, and labels are read from string resources through mContext on every bind.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.LayoutBean;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

public class LayoutAdapter extends BaseQuickAdapter<LayoutBean, BaseViewHolder> {


    public LayoutAdapter(@Nullable List<LayoutBean> data) {
        super(R.layout.item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LayoutBean item) {
        ImageView imageView = helper.getView(R.id.iv_cover);
        // Only the first picture is used as the cover. When the list is empty, no load is issued
        // and the ImageView is cleared.
        if (!item.getPicLists().isEmpty()) {
            // The 5 dp corner radius is converted to pixels for the current screen density before
            // the load is issued.
            GlideUtils.loadRoundCornerImg(mContext, imageView, item.getPicLists().get(0), DisplayUtil.dip2px(5));
        } else {
            // Rows are recycled, so clearing stops a row from keeping the cover of an earlier item
            // that had pictures.
            Glide.with(mContext).clear(imageView);
        }

        // The area line is the label, a space, then the number and unit joined with no space. For
        // example, area "120" with unit "m²" gives the label followed by " 120m²".
        helper.setText(R.id.tv_title, item.getUnit_name())
                .setText(R.id.tv_area, mContext.getResources().getString(R.string.the_area) + " " + item.getArea() + item.getArea_unit_name());
        TextView mTvBeds = helper.getView(R.id.tv_beds);
        TextView mTvHalls = helper.getView(R.id.tv_halls);
        TextView mTvKitchen = helper.getView(R.id.tv_kitchen);
        TextView mTvBaths = helper.getView(R.id.tv_baths);
        TextView mTvBalcones = helper.getView(R.id.tv_balcones);
        TextView mTvGarage = helper.getView(R.id.tv_garage);

        TextView mTvPrize = helper.getView(R.id.tv_price);
        // Price and its unit are joined with no separator, the same way as the area.
        mTvPrize.setText(item.getSelling_price() + item.getSelling_price_unit_name());

        // The plural label is used only when the value is non-empty and not exactly "0" or "1".
        // "3" gives "3 " plus the plural string, while "1", "0" or an empty value take the
        // singular one. The check compares exact strings, so "01" counts as plural. The five
        // blocks below repeat this test for their own fields.
        if (!TextUtils.isEmpty(item.getBed()) && !item.getBed().equals("0") && !item.getBed().equals("1")) {
            mTvBeds.setText(item.getBed() + " " + mContext.getResources().getString(R.string.beds));
        } else {
            mTvBeds.setText(item.getBed() + " " + mContext.getResources().getString(R.string.bed));
        }

        if (!TextUtils.isEmpty(item.getHall()) && !item.getHall().equals("0") && !item.getHall().equals("1")) {
            mTvHalls.setText(item.getHall() + " " + mContext.getResources().getString(R.string.halls));
        } else {
            mTvHalls.setText(item.getHall() + " " + mContext.getResources().getString(R.string.hall));
        }

        if (!TextUtils.isEmpty(item.getKitchen()) && !item.getKitchen().equals("0") && !item.getKitchen().equals("1")) {
            mTvKitchen.setText(item.getKitchen() + " " + mContext.getResources().getString(R.string.kitchens));
        } else {
            mTvKitchen.setText(item.getKitchen() + " " + mContext.getResources().getString(R.string.kitchen));
        }

        if (!TextUtils.isEmpty(item.getBath()) && !item.getBath().equals("0") && !item.getBath().equals("1")) {
            mTvBaths.setText(item.getBath() + " " + mContext.getResources().getString(R.string.baths));
        } else {
            mTvBaths.setText(item.getBath() + " " + mContext.getResources().getString(R.string.bath));
        }

        if (!TextUtils.isEmpty(item.getBalcony()) && !item.getBalcony().equals("0") && !item.getBalcony().equals("1")) {
            mTvBalcones.setText(item.getBalcony() + " " + mContext.getResources().getString(R.string.balconies));
        } else {
            mTvBalcones.setText(item.getBalcony() + " " + mContext.getResources().getString(R.string.balcony));
        }

        if (!TextUtils.isEmpty(item.getGarage()) && !item.getGarage().equals("0") && !item.getGarage().equals("1")) {
            mTvGarage.setText(item.getGarage() + " " + mContext.getResources().getString(R.string.garages));
        } else {
            mTvGarage.setText(item.getGarage() + " " + mContext.getResources().getString(R.string.garage));
        }

    }
}
