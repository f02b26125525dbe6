/*
 * Lists strings as rows with a divider line below each row except the last one. A location icon is
 * shown on every row when the address flag is positive.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class ZhouAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The same list passed to the base adapter, used only to find the last row.
     */
    private List<String> houseDatas;
    private int address = 0;

    public ZhouAdapter(@Nullable List<String> data) {
        super(R.layout.layout_loupan_items, data);
        houseDatas = data;
    }

    /**
     * @param address 大于0时显示位置图标，否则不显示
     */
    public ZhouAdapter(@Nullable List<String> data, int address) {
        super(R.layout.layout_loupan_items, data);
        houseDatas = data;
        this.address = address;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView title = helper.getView(R.id.title_content);
        View view = helper.getView(R.id.view_line);
        ImageView imageView=helper.getView(R.id.iv_address);
        title.setText(item);
        // For example, with three items, position 2 hides the divider and positions 0 and 1 show
        // it. Both branches set visibility so that recycled views reset.
        if (helper.getAdapterPosition() == houseDatas.size() - 1) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        if (address > 0) {
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
    }
}
