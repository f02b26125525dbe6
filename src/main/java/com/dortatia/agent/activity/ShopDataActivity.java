/*
 * Shows a two-page swipeable screen. Page 0 is the web data fragment and page 1 is the web data
 * user fragment. Two radio buttons above the pager switch between them. The radio group and the
 * pager keep each other in step through two listeners: a checked button moves the pager, and a
 * selected page checks the matching button. A separate page listener feeds scroll progress to a
 * triangle indicator. No data is loaded here, so the loading and error panels are simply hidden.
 */
package com.dortatia.agent.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.fragment.WebDataFragment;
import com.dortatia.agent.fragment.WebDataUserFragment;
import com.dortatia.agent.view.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.List;

public class ShopDataActivity extends BaseActivity {

    /**
     * Backing list for the pager adapter. An entry's index is its page number, so index 0 must
     * stay the flow page and index 1 the customer page.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.vp_main_content)
    ViewPager mViewPager;
    @BindView(R.id.vpti_main_tab)
    ViewPagerTriangleIndicator mViewPagerTriangleIndicator;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_customer)
    RadioButton tv_customer;
    @BindView(R.id.tv_flow)
    RadioButton tv_flow;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_data;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView() {
        loading_layout.setVisibility(View.GONE);
        net_error_panel.setVisibility(View.GONE);
        // The flow button matches page 0, which is where the pager starts.
        tv_flow.setChecked(true);
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The add order sets the page order. The radio and page listeners hard-code 0 for tv_flow
        // and 1 for tv_customer, so reordering these calls needs matching changes there.
        mFragments.add(WebDataFragment.newInstance());
        mFragments.add(WebDataUserFragment.newInstance());

        // The adapter reads straight from mFragments, so getCount returns 2 once both fragments
        // are added above.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // The indicator gets the left page and the fraction scrolled toward the next one.
                // For example, halfway from page 0 to page 1 gives scroll(0, 0.5).
                mViewPagerTriangleIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than tv_flow, including tv_customer, selects page 1.
                if (checkedId == R.id.tv_flow) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });
        // The reverse link, from page to radio button. When a radio tap moves the pager,
        // onPageSelected re-checks the button that is already checked. That does not fire another
        // change, so the two listeners do not loop.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 checks tv_customer. This only holds while there are
                // exactly two pages.
                if (position == 0){
                    tv_flow.setChecked(true);
                }else {
                    tv_customer.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

}
