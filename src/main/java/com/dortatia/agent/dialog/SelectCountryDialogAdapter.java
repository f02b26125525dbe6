/*
 * Binds each CountryIndexBean row with its name, switching the text color and the check icon's
 * visibility on the bean's selected flag.
 */
package com.dortatia.agent.dialog;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

public class SelectCountryDialogAdapter extends BaseQuickAdapter<CountryIndexBean, BaseViewHolder> {
    public SelectCountryDialogAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryIndexBean item) {
        TextView textView = helper.getView(R.id.tv_country_name);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches are needed because recycled rows keep whatever color and visibility they
        // were last given. The flag itself is set by SelectCountryDialog.onItemClick.
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1682e1));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            ivCheck.setVisibility(View.GONE);
        }
        textView.setText(item.getName());
    }
}
