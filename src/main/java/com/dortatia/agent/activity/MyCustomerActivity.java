/*
 * Shows either one customer list or two status tabs in a ViewPager, chosen by the "type" extra.
 * initData fills fragments and titles side by side, so position i in both lists belongs to the
 * same page. It then hands the lists to the pager adapter and decides whether the tab strip shows
 * and which page opens first.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.fragment.CustomerStoreFragment;
import com.dortatia.agent.fragment.ProjectFragment;
import com.dortatia.agent.view.uagent.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客户
 * type 0: the store customers, one CustomerStoreFragment of crm type "1" (with the search bar).
 * type 1: the reported customers, crm type "2", one tab per status: 1 viewings, 2 subscriptions;
 * tab picks the status tab shown first.
 */
public class MyCustomerActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    /**
     * Opening without a tab passes 0, which leaves the first page shown.
     */
    public static void open(Context context, int type) {
        open(context, type, 0);
    }

    public static void open(Context context, int type, int tab) {
        Intent intent = new Intent(context, MyCustomerActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    protected void initTitle() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        tabStrip = findViewById(R.id.tabStrip);
        viewPager = findViewById(R.id.viewPager);
    }

    @Override
    protected void initData() {
        // Any type other than 1, including a missing extra, gives the single store-customers page.
        int type = getIntent().getIntExtra("type", 0);
        int tab = getIntent().getIntExtra("tab", 0);
        if (type == 1) {
            toolbarTitle.setText(R.string.customer);
            titles.add(getResources().getString(R.string.me_viewings));
            // The second argument is the status: "1" for viewings here and "2" for subscriptions
            // below, in the same order as their titles.
            fragments.add(CustomerStoreFragment.newInstance("2", "1"));
            titles.add(getResources().getString(R.string.me_subscriptions));
            fragments.add(CustomerStoreFragment.newInstance("2", "2"));
        } else {
            toolbarTitle.setText(R.string.store_customers);
            titles.add(getResources().getString(R.string.store_customers));
            fragments.add(CustomerStoreFragment.newInstance("1"));
        }
        // The adapter reads both lists directly, so they must be filled before it is set. getItem
        // returns the prepared instances instead of creating new ones.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // A single page needs no tabs.
        if (fragments.size() > 1) {
            tabStrip.setVisibility(View.VISIBLE);
            ProjectFragment.initTabStrip(this, tabStrip, viewPager, true);
        } else {
            tabStrip.setVisibility(View.GONE);
        }
        // tab counts from 1 (1 viewings, 2 subscriptions); anything else shows the first tab.
        if (tab >= 1 && tab <= fragments.size()) {
            // For example, tab 2 with type 1 gives page index 1, subscriptions. With type 0 there
            // is only one page, so tab 2 fails the check and page 0 stays.
            viewPager.setCurrentItem(tab - 1);
        }
    }
}
