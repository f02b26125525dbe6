/*
 * Shows plain strings as sale tags that always use the selected style: color_1682e1 text on the
 * matching outlined background. The tags have no selection state of their own.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class FlowTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FlowTagAdapter(@Nullable List<String> dataBeans) {
        super(R.layout.item_sale_tag, dataBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, String ie) {

        TextView tvTxt = helper.getView(R.id.tv_txt);
        tvTxt.setText(ie);
        // Color and background are set on every bind, so every recycled chip looks the same.
        tvTxt.setTextColor(mContext.getResources().getColor(R.color.color_1682e1));
        tvTxt.setBackgroundResource(R.drawable.bg_shape_1682e1_stroker_e7f2fc);
    }
}
