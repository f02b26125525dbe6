/*
 * Supplies the house detail header pages by building one ItemViewerFragment per DetailHeaderItem,
 * in list order.
 */
package com.dortatia.agent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dortatia.agent.bean.DetailHeaderItem;
import com.dortatia.agent.fragment.ItemViewerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Header pages of the house detail: one ItemViewerFragment per VR, video or picture item.
 */
public class ItemViewerPagerAdapter extends FragmentStatePagerAdapter {

    private List<DetailHeaderItem> list;

    public ItemViewerPagerAdapter(FragmentManager fm, List<DetailHeaderItem> list) {
        super(fm);
        // A null list is replaced by an empty one, so getCount returns 0 instead of throwing; any
        // other list is stored by reference.
        this.list = list == null ? new ArrayList<DetailHeaderItem>() : list;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem builds a new fragment each time it is called, and FragmentStatePagerAdapter may
        // call it again for a page whose fragment it destroyed.
        return ItemViewerFragment.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
