/*
 * Shows a list of strings and highlights the single row whose adapter position equals the index
 * given at construction, using blue text and a blue-stroked background. Every other row gets grey
 * text with a grey stroke.
 */
package com.dortatia.agent.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The highlighted position, fixed in the constructor because nothing here changes it; a value
     * outside the list range leaves every row unhighlighted.
     */
    private int index;

    public SortAdapter(@Nullable List<String> data, int i) {
        super(R.layout.item_sort, data);
        index = i;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView mTxt = helper.getView(R.id.tv_txt);
        mTxt.setText(item);
        // Both branches set the colour and the background, so a recycled view never keeps the look
        // of the row it last showed.
        if (helper.getAdapterPosition() == index) {
            mTxt.setTextColor(mContext.getResources().getColor(R.color.color_1682e1));
            mTxt.setBackgroundResource(R.drawable.bg_stroker_1682e1);
        } else {
            mTxt.setTextColor(mContext.getResources().getColor(R.color.color_666));
            mTxt.setBackgroundResource(R.drawable.bg_stroke_979797);
        }
    }
}
