package com.dortatia.agent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.fragment.IndexPageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One IndexPageFragment per project group; the tab title is the group's name. A new adapter
 * makes new pages, so a reload shows its own data.
 */
public class IndexFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private List<ProjectData.HousesArrayBean> list;

    public IndexFragmentPagerAdapter(FragmentManager fm, List<ProjectData.HousesArrayBean> list) {
        super(fm);
        this.list = list == null ? new ArrayList<ProjectData.HousesArrayBean>() : list;
    }

    @Override
    public Fragment getItem(int position) {
        // The page gets the group's houses and its position as the "index" argument.
        return IndexPageFragment.newInstance(list.get(position).getData(), position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }
}
