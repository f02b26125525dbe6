/*
 * Lists education categories, each with its name and a colored swatch. The swatch color is picked
 * from six fixed colors by the row's adapter position, so it belongs to the slot, not the
 * category. Reordering the data moves names between colors.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.PortraitBean;

import java.util.List;

public class DataEdcAdapter extends BaseQuickAdapter<PortraitBean.EducationBean , BaseViewHolder> {

    public DataEdcAdapter(@Nullable List<PortraitBean.EducationBean> list) {
        super(R.layout.item_data_edc, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PortraitBean.EducationBean item) {

        helper.setText(R.id.tv_name, item.getName());
        TextView tvHolder = helper.getView(R.id.vw_holder);
        // Only positions 0 to 5 are matched. A row at position 6 or later gets no color from this
        // switch and keeps whatever background its view already had.
        switch (helper.getAdapterPosition()) {
            case 0:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_3268ee));
                break;
            case 1:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_32ee98));
                break;
            case 2:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_a1ee32));
                break;
            case 3:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_4832ee));
                break;
            case 4:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_2621e4));
                break;
            case 5:
                tvHolder.setBackgroundColor(mContext.getResources().getColor(R.color.color_32dfee));
                break;
        }
    }
}
