/*
 * Shows tags as chips whose highlight follows each TagsBean's isSelect flag. Selected chips use
 * the color_1682e1 text and outlined background; others use color_666 text on a white-filled
 * background. The constructor also fills selectMap with every tag's text set to false, and
 * setSelect overwrites one entry.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.TagBean;

import java.util.HashMap;
import java.util.List;

public class FlowAdapter extends BaseQuickAdapter<TagBean.TagsBean, BaseViewHolder> {

    private HashMap<String, Boolean> selectMap;//select

    public FlowAdapter(@Nullable List<TagBean.TagsBean> dataBeans) {
        super(R.layout.item_tags, dataBeans);
        selectMap = new HashMap<>();
        // The map is keyed by tag text, so duplicate tags share one entry.
        for (int i = 0; i < dataBeans.size(); i++) {
            selectMap.put(dataBeans.get(i).getTag(), false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TagBean.TagsBean ie) {

        TextView tvTxt = helper.getView(R.id.tv_txt);
        tvTxt.setText(ie.getTag());
        if (ie.isSelect()) {
            tvTxt.setTextColor(mContext.getResources().getColor(R.color.color_1682e1));
            tvTxt.setBackgroundResource(R.drawable.bg_shape_1682e1_stroker_e7f2fc);
        } else {
            tvTxt.setTextColor(mContext.getResources().getColor(R.color.color_666));
            tvTxt.setBackgroundResource(R.drawable.bg_stroker_97_solid_white);
        }
    }

    /**
     * A tag not already in the map is added as a new entry rather than rejected.
     */
    public void setSelect(String premary, boolean en){
        selectMap.put(premary, en);
    }
}
