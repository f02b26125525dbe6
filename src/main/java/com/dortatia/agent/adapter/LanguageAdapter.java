/*
 * Shows one row per language from ConfigInfo, with its name and a marker background. The row whose
 * code matches Utils.getLocal() gets the selected drawable and all other rows get the normal one.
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

/**
 * Language picker: a marker shows on the entry matching the current language.
 */
public class LanguageAdapter extends BaseQuickAdapter<ConfigInfo.Language, BaseViewHolder> {

    public LanguageAdapter(@Nullable List<ConfigInfo.Language> data) {
        super(R.layout.item_language, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigInfo.Language item) {
        // The background is set in both branches, so a recycled row never keeps the marker of the
        // row it showed before.
        ImageView iv_lan = helper.getView(R.id.iv_lan);
        // The comparison ignores case, so "EN" matches "en".
        if (Utils.getLocal().equalsIgnoreCase(item.getLang())) {
            iv_lan.setBackgroundResource(R.drawable.ic_layout_select);
        } else {
            iv_lan.setBackgroundResource(R.drawable.ic_layout_normal);
        }
        helper.setText(R.id.tv_country, item.getName());
    }
}
