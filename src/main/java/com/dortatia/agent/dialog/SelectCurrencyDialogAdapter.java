/*
 * Binds each currency row as its symbol, a space and its name, and marks the selected row with the
 * highlight color and a visible check icon.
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
import com.dortatia.agent.bean.SettingInfoBean;

public class SelectCurrencyDialogAdapter extends BaseQuickAdapter<SettingInfoBean.CountryCoinBean, BaseViewHolder> {
    public SelectCurrencyDialogAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingInfoBean.CountryCoinBean item) {
        TextView textView = helper.getView(R.id.tv_country_name);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        // Both branches set color and visibility because a recycled row may still carry another
        // row's highlight.
        if (item.isSelected()) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_1682e1));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333));
            ivCheck.setVisibility(View.GONE);
        }
        // A bean with symbol "$" and name "USD" shows "$ USD"; a null part prints as the text null
        // through string concatenation.
        textView.setText(item.getSymbol()+" "+item.getName());
    }
}
