/*
 * Shows a list of status strings with one highlighted choice whose position is held in a map under
 * the key "select", starting at 0. Callers change the choice through setSelect and then trigger a
 * rebind so that convert repaints the old and the new rows.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.HashMap;
import java.util.List;

public class StatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private HashMap<String,Integer> selectMap=new HashMap<>();
    public StatusAdapter(@Nullable List<String> data) {
        super(R.layout.item_status,data);
        selectMap.put("select",0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTxt = helper.getView(R.id.tv_txt);
        mTxt.setText(item);
        // The Integer from the map is unboxed for the comparison with the int position.
        if (selectMap.get("select")==helper.getAdapterPosition()){
            mTxt.setTextColor(mContext.getResources().getColor(R.color.color_1682e1));
            mTxt.setBackgroundResource(R.drawable.bg_shape_1682e1_stroker_e7f2fc);
        }else {
            mTxt.setTextColor(mContext.getResources().getColor(R.color.color_666));
            mTxt.setBackgroundResource(R.drawable.bg_stroker_97_solid_white);
        }
    }
    /**
     * This only stores the position, so nothing is redrawn until the adapter is notified.
     */
    public void setSelect(int i){
        selectMap.put("select",i);
    }
}
