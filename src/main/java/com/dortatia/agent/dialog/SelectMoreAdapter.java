/*
 * Binds SelectBean rows for the multi-select dialog: the name as the label, and a check image
 * whose drawable, like the text color, follows the selected flag.
 */
package com.dortatia.agent.dialog;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;

public class SelectMoreAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    public SelectMoreAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        TextView textView = helper.getView(R.id.tv_country_name);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1682e1));
            // The icon stays visible and only its drawable changes, unlike the single-choice
            // adapters that hide it, so every row shows either the select or the normal drawable.
            ivCheck.setImageResource(R.drawable.ic_layout_select);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            ivCheck.setImageResource(R.drawable.ic_layout_normal);
        }
        textView.setText(item.getName());
    }
}
