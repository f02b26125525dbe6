/*
 * Shows selectable facility items, each with an image loaded from the bean's pic through
 * GlideUtils, a name and a check icon. The check icon is driven only by the bean's isSelect flag,
 * so changing a selection means updating the bean and rebinding the row.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.utils.GlideUtils;

import java.util.List;

/**
 * 生活配套
 */

public class FacilityAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder>{

    public FacilityAdapter(@Nullable List<SelectBean> list) {
        super(R.layout.item_appliances, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        TextView tvValue = helper.getView(R.id.tv_value);
        ImageView ivImg = helper.getView(R.id.iv_img);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        RelativeLayout reApp = helper.getView(R.id.re_appliances);

        // Both branches set the background, so a recycled view never shows the previous item's
        // check state.
        if (item.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.ic_layout_select);
        } else {
            ivSelect.setBackgroundResource(R.drawable.ic_layout_normal);
        }
        tvValue.setText(item.getName());
        GlideUtils.loadImg(mContext, ivImg, item.getPic());

    }

}
