/*
 * Lists country entries with the quick-adapter library, using whatever row layout the caller
 * passes to the constructor and no list at construction. Each bind looks up the tv_country_name
 * and iv_check views of that layout.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SearchBean;

public class SelectRegionAdapter extends BaseQuickAdapter<SearchBean.CountryBean,BaseViewHolder> {
    public SelectRegionAdapter( @LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchBean.CountryBean item) {
        TextView tvCountryName =  holder.getView(R.id.tv_country_name);
        ImageView ivCheck =  holder.getView(R.id.iv_check);

    }
}
