/*
 * Backs a ListView of countries and marks one row as selected. The caller moves the selection with
 * setSelectedPosition, and getView colours the row at that index. The setter does not refresh the
 * list, so the caller must ask the ListView to redraw for a new selection to show.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.bean.SearchBean;

import java.util.List;

/**
 * ListView adapter for the countries of the region picker. The selected row is white with the
 * highlight colour; the others are grey, like the city list beside it.
 */
public class RegionCountryAdapter extends BaseAdapter {

    /**
     * This may be null; getCount then returns 0, so the ListView never calls getItem or getView.
     */
    private List<SearchBean.CountryBean> list;
    private Context context;
    // 当前选中项的位置
    private int selectedPosition = 0;

    public RegionCountryAdapter(Context context, List<SearchBean.CountryBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The position is not checked: a value outside 0 to getCount() - 1 leaves no row highlighted.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so each branch below sets both the background and the text colour;
        // otherwise a reused row could keep the highlight.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_region_country, parent, false);
        }
        TextView nameTV = convertView.findViewById(R.id.tv_name);
        nameTV.setText(list.get(position).getName());
        if (position == selectedPosition) {
            convertView.setBackgroundColor(Color.WHITE);
            // The highlight colour comes from resources, while the unselected colours are a colour
            // resource and a fixed grey.
            nameTV.setTextColor(parent.getResources().getColor(R.color.color_225ae6));
        } else {
            convertView.setBackgroundResource(R.color.color_f5f5f5);
            nameTV.setTextColor(Color.parseColor("#4D4D4D"));
        }
        return convertView;
    }
}
