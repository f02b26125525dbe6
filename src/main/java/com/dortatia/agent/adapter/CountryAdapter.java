/*
 * Lists countries grouped under header rows, using two view types registered in the constructor.
 * Each CountryItem reports its own type to BaseMultiItemQuickAdapter. Both attach hooks pass
 * header type 1 to FullSpanUtil after the base class has done its own setup.
 */
package com.dortatia.agent.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.CountryItem;
import com.dortatia.agent.utils.FullSpanUtil;

import java.util.List;

public class CountryAdapter extends BaseMultiItemQuickAdapter<CountryItem, BaseViewHolder> {

    // item type 1: pinned header, item type 2: country row
    public CountryAdapter(List<CountryItem> data) {
        // The item types must be registered before any bind. An item whose type has no registered
        // layout has nothing to inflate.
        super(data);
        addItemType(1, R.layout.item_getcountry_header);
        addItemType(2, R.layout.item_getcountry_data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The header type 1 passed here must match the value given to addItemType for the header
        // layout. If the two drift apart, FullSpanUtil receives a type no row uses.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryItem item) {
        // The type is read from the holder rather than from the item, so each branch writes only
        // to views that exist in that type's layout.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_top, item.pinnedHeaderName);
                break;
            case 2:
                helper.setText(R.id.tv_country, item.getCountry())
                        .setText(R.id.tv_code, item.getNum());
                break;
            default:
                break;
        }
    }
}
