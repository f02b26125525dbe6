/*
 * Builds grouped search results. Each outer row is one category, whose heading gets an icon and
 * label chosen by matching the group name against the places, projects or schools strings. Its
 * body is a nested RecyclerView of SearchItemAdapter rows. The constructor's search text is passed
 * down for highlighting, and it is posted on the EventBus with SERACH_LIST_CLICK_EVENT when any
 * nested row is tapped.
 */
package com.dortatia.agent.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortatia.agent.R;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.SeachBean;
import com.dortatia.agent.bean.SearchDataBean;
import com.dortatia.agent.constant.EventCodeConstant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAdapter extends BaseQuickAdapter<SearchDataBean, BaseViewHolder> {

    private String searchStr;

    public SearchAdapter(@Nullable List<SearchDataBean> data, String searchStr) {
        super(R.layout.item_search, data);
        this.searchStr = searchStr;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchDataBean item) {

        TextView tvRecent = (TextView) helper.getView(R.id.tv_recent);
        RecyclerView recyclerViewRecent = (RecyclerView) helper.getView(R.id.recycler_view_recent);
        // Names are compared with localised strings, so group names must arrive in the app's
        // current language. A name that matches none of the three leaves the heading as a recycled
        // row had it.
        if (mContext.getResources().getString(R.string.places).equals(item.getName())) {

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_search_places);
            // setCompoundDrawables draws nothing without bounds, so the drawable is first sized to
            // its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置图标在文字的左边
            tvRecent.setCompoundDrawables(drawable, null, null, null);
            tvRecent.setText(mContext.getResources().getString(R.string.places));
        } else if (mContext.getResources().getString(R.string.projects).equals(item.getName())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_search_projects);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置图标在文字的左边
            tvRecent.setCompoundDrawables(drawable, null, null, null);
            tvRecent.setText(mContext.getResources().getString(R.string.projects));

        } else if (mContext.getResources().getString(R.string.schools).equals(item.getName())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_search_schools);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置图标在文字的左边
            tvRecent.setCompoundDrawables(drawable, null, null, null);
            tvRecent.setText(mContext.getResources().getString(R.string.schools));
        }
        // Copies the group's places into a list of its own, shared by the nested adapter and the
        // click handler. getPlaces must not be null, because ArrayList.addAll throws on null.
        final List<SeachBean.PlacesBean> test = new ArrayList<SeachBean.PlacesBean>();
        test.addAll(item.getPlaces());
        // A new layout manager and a new adapter are made on every bind. Nested scrolling is off
        // so the inner list moves with the outer one.
        recyclerViewRecent.setLayoutManager(new LinearLayoutManager(mContext));//设置布局管理器
        recyclerViewRecent.setNestedScrollingEnabled(false);
        final SearchItemAdapter adapterRecent = new SearchItemAdapter(test, searchStr);//创建adapter对象
        recyclerViewRecent.setAdapter(adapterRecent);
        adapterRecent.setOnItemClickListener((adapter, view, position) -> {
            // The posted value is the query string, not the tapped row, so receivers learn only
            // that some result was tapped for that query.
            EventBus.getDefault().post(new MessageEvent(EventCodeConstant.SERACH_LIST_CLICK_EVENT,searchStr));
            test.get(position).getType();
        });

    }
}
