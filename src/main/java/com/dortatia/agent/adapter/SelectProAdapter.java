/*
 * Shows a list of options with one position highlighted by an accent colour, fake-bold text and a
 * visible indicator view. The other rows use a grey colour with the indicator gone. The chosen
 * position sits in a map under the key "select", starts at 0, and selectItem replaces it.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.ControlBean;

import java.util.HashMap;
import java.util.List;

public class SelectProAdapter extends BaseQuickAdapter<ControlBean.HouseSelectBean, BaseViewHolder> {
    private HashMap<String, Integer> map = new HashMap<>();

    public SelectProAdapter(@Nullable List<ControlBean.HouseSelectBean> data) {
        super(R.layout.item_select_pro, data);
        //根据position标志选中的Item(请默认下标0为选中项)
        map.put("select", 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ControlBean.HouseSelectBean item) {
        TextView view = (TextView) helper.getView(R.id.tv_txt);
        View holderView = helper.getView(R.id.vw_holder);
        view.setText(item.getName());

        // The stored Integer unboxes for the comparison. selectItem only updates the map, so the
        // caller must notify the adapter afterwards for rows to redraw.
        if (map.get("select") == helper.getAdapterPosition()) {
            view.setTextColor(mContext.getResources().getColor(R.color.color_225ae6));
            holderView.setVisibility(View.VISIBLE);
            view.getPaint().setFakeBoldText(true);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.color_666));
            holderView.setVisibility(View.GONE);
            view.getPaint().setFakeBoldText(false);
        }
    }

    public void selectItem(int position) {
        //更新数据
        map.put("select", position);
    }

}
