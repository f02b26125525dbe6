/*
 * Renders one search result title per row and colours the part that matches the query. A title no
 * longer than the query is shown whole in #333333. Otherwise the trimmed query is searched for in
 * the trimmed title: a hit gets a #333333 span over the matched range, and a miss shows the plain
 * trimmed title.
 */
package com.dortatia.agent.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.SeachBean;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<SeachBean.PlacesBean, BaseViewHolder> {

    private String searchStr;
    public SearchItemAdapter(@Nullable List<SeachBean.PlacesBean> data, String searchStr) {
        super(R.layout.item_search_list, data);
        this.searchStr = searchStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, SeachBean.PlacesBean item) {
        // A null query is replaced by an empty one, so the length and trim calls below always have
        // a string to work on.
        if (searchStr == null){
            searchStr = "";
        }
        TextView tvTxt = (TextView) helper.getView(R.id.tv_txt);
        // For query "Lon" and title "London", 3 < 6 sends control to the else branch. There
        // indexOf gives 0, 3 + 0 is not above 6, and characters 0 to 3 are coloured.
        if (searchStr.length() >= item.getTitle().length()) {
            tvTxt.setTextColor(Color.parseColor("#333333"));
            tvTxt.setText(item.getTitle());
        } else {
            int index = item.getTitle().trim().indexOf(searchStr.trim());
            if (index >= 0) {
                if (searchStr.trim().length() + index > item.getTitle().trim().length() ) {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle().trim());
                    ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    builder.setSpan(greySpan, index, item.getTitle().trim().length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTxt.setText(builder);
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle().trim());
                    ForegroundColorSpan greySpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    builder.setSpan(greySpan, index, searchStr.trim().length() + index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTxt.setText(builder);
                }
            } else {
                tvTxt.setText(item.getTitle().trim());
            }
        }
    }
}
