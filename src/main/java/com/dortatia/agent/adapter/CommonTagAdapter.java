/*
 * Shows a tag chip whose text view is visible only when the tag has text.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class CommonTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommonTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_common_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null or empty string hides the text view. Because the else branch always runs for
        // those items, a recycled chip never shows a previous tag's text.
        if (item != null && !TextUtils.isEmpty(item)) {
            helper.setVisible(R.id.tv_value, true);
            helper.setText(R.id.tv_value, item);
        } else {
            helper.setVisible(R.id.tv_value, false);
        }
    }
}
