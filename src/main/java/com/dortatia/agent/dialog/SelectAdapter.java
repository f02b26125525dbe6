/*
 * Binds SelectBean rows for SelectDialog, highlighting the selected row with a color and a visible
 * check icon. The curr field only switches the label: when it is null the row shows the name or
 * type, otherwise the item's symbol.
 */
package com.dortatia.agent.dialog;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SelectBean;

public class SelectAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
    /**
     * Only tested against null; its text is never shown.
     */
    private String curr;

    public SelectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public SelectAdapter(@LayoutRes int layoutResId, String curr) {
        super(layoutResId);
        this.curr = curr;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectBean item) {
        TextView textView = helper.getView(R.id.tv_country_name);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches set color and visibility because rows are reused, so an unselected row
        // must undo a previous highlight.
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1682e1));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            ivCheck.setVisibility(View.GONE);
        }
        if (curr == null) {
            // Name takes priority over type. If both are empty, the text is cleared so the row
            // does not keep another item's label.
            if (item.getName() != null && !TextUtils.isEmpty(item.getName())) {
                textView.setText(item.getName());
            } else if (item.getType() != null && !TextUtils.isEmpty(item.getType())) {
                textView.setText(item.getType());
            } else {
                textView.setText("");
            }
        } else {
            // Any non-null curr, even an empty one, takes this branch; SelectDialog only passes
            // one when it is non-empty.
            textView.setText(item.getSymbol());
        }

    }
}
