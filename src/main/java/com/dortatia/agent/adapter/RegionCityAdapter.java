/*
 * Feeds a ListView of cities and marks at most one row as selected, with a visible check image and
 * a highlight colour. Callers set the selection through setSelectedPosition, which stores an index
 * and, in one overload, a city name. getView marks a row only when both the index and that name
 * match the row. Every row shows its city name on a fixed light background.
 */
package com.dortatia.agent.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.bean.SearchBean;

import java.util.List;

public class RegionCityAdapter extends BaseAdapter {

    private List<SearchBean.CountryBean.CityBean> list;
    private Context context;
    // 当前选中项的位置
    private int selectedPosition = 0;
    private String city_name = "";

    public RegionCityAdapter(Context context, List<SearchBean.CountryBean.CityBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Changes only the index and keeps the previously stored name, so a row is marked only if it
     * also carries that earlier name.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSelectedPosition(int position, String name) {
        selectedPosition = position;
        city_name = name;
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
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates a new row on each call instead of reusing convertView, so every visibility and
        // colour below is set from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.right_listview_item, null);

        TextView nameTV = convertView.findViewById(R.id.right_item_name);
        ImageView selectimage = convertView.findViewById(R.id.img_select);
        // Both checks must hold. With selection (2, "Paris"), row 2 is marked only if its name is
        // "Paris"; if a list refresh moves Paris to another index, no row is marked.
        if (position == selectedPosition && list.get(position).getName().equals(city_name)) {
            selectimage.setVisibility(View.VISIBLE);
            nameTV.setTextColor(parent.getResources().getColor(R.color.color_225ae6));
        } else {
            // INVISIBLE rather than GONE keeps the check image's space, so names line up whether
            // or not a row is selected.
            selectimage.setVisibility(View.INVISIBLE);
            nameTV.setTextColor(Color.parseColor("#4D4D4D"));
        }
        convertView.setBackgroundResource(R.color.color_f5f5f5);
        nameTV.setText(list.get(position).getName());

        return convertView;
    }

    private class ViewHolder {
        TextView nameTV;
    }

}
