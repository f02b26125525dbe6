/*
 * A single-choice list of plain strings with a checkbox on each row. The chosen index is stored in
 * selectMap under the key "select" and starts at 0. convert checks the row whose adapter position
 * equals that index.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.HashMap;
import java.util.List;

public class DeveloperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private HashMap<String, Integer> selectMap;//select

    public DeveloperAdapter(@Nullable List<String> dataBeans) {
        super(R.layout.item_developer, dataBeans);
        selectMap = new HashMap<>();
        selectMap.put("select", 0);

    }

    @Override
    protected void convert(BaseViewHolder helper, String ie) {

        ImageView ivSelect = helper.getView(R.id.iv_select);
        TextView tvTxt = helper.getView(R.id.tv_txt);
        tvTxt.setText(ie);
        // The stored Integer is unboxed for the comparison. Row 0 stays checked until setSelect
        // stores another index.
        if (selectMap.get("select") == helper.getAdapterPosition()) {
            ivSelect.setImageResource(R.drawable.btn_checkbox);
        } else {
            ivSelect.setImageResource(R.drawable.btn_checkbox_o);
        }
    }

    /**
     * Only stores the index. Rows show the new mark when they are next bound, for example after
     * the caller issues a notify call.
     */
    public void setSelect(int select) {
        selectMap.put("select", select);
    }
}
