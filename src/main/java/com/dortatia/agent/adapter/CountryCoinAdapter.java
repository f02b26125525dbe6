/*
 * Lists currencies with a marker on the one matching the current setting from Utils.getCoin(). The
 * comparison ignores case.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.utils.Utils;

import java.util.List;

public class CountryCoinAdapter extends BaseQuickAdapter<ConfigInfo.CountryCoin, BaseViewHolder> {

    public CountryCoinAdapter(@Nullable List<ConfigInfo.CountryCoin> data) {
        super(R.layout.item_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigInfo.CountryCoin item) {
        ImageView iv_lan = helper.getView(R.id.iv_lan);
        // For example, a current coin of "usd" matches an item whose short code is "USD".
        // Utils.getCoin() must not return null, because equalsIgnoreCase is called on it.
        if (Utils.getCoin().equalsIgnoreCase(item.getShortX())) {
            iv_lan.setBackgroundResource(R.drawable.ic_layout_select);
        } else {
            iv_lan.setBackgroundResource(R.drawable.ic_layout_normal);
        }
        // The label joins the symbol directly to the short code, then adds two spaces and the
        // name. For example, "$", "USD" and "US Dollar" gives "$USD  US Dollar".
        helper.setText(R.id.tv_country, item.getSymbol() + item.getShortX()
                + "  "
                + item.getName());
    }
}
