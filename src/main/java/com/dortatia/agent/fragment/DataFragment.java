/*
 * Hosts a two-page ViewPager of data screens behind a server permission check, with a guide layout
 * for users who lack access and a consult button that requests it. For a logged-in user, initData
 * asks for permission, which chooses between content and guide, and builds the pager. The radio
 * group and the pager are kept in step by a pair of listeners, one in each direction. The consult
 * click fetches the application result when the stored login flag is set, otherwise it opens the
 * login screen. MessageEvent handlers rerun this flow on login and reset to the guide on logout.
 */
package com.dortatia.agent.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.ViewPagerTriangleIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataFragment extends BaseFragment {

    @BindView(R.id.tv_consult)
    TextView tvConsult;
    @BindView(R.id.lin_consult_result)
    LinearLayout linConsultResult;
    @BindView(R.id.lin_consult)
    LinearLayout linConsult;
    @BindView(R.id.re_guide)
    RelativeLayout reGuide;
    @BindView(R.id.re_content)
    RelativeLayout reContent;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;

    @BindView(R.id.tv_customer)
    RadioButton tv_customer;
    @BindView(R.id.tv_flow)
    RadioButton tv_flow;

    @BindView(R.id.vpti_main_tab)
    ViewPagerTriangleIndicator mViewPagerTriangleIndicator;// 带三角形的ViewPager指示器
    @BindView(R.id.vp_main_content)
    ViewPager mViewPager;

    @BindView(R.id.rg_group)
    RadioGroup rg_group;

    /**
     * Pager pages in order: index 0 is MarkerDataFragment and index 1 is UserDataFragment;
     * renderData rebuilds the list on each call.
     */
    private List<Fragment> mFragments = new ArrayList<>();


    public static DataFragment newInstance() {
        DataFragment fragment = new DataFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView(View contentView) {
        // Both overlays start hidden; getDataPermission shows loading again once initData runs for
        // a logged-in user.
        loading_layout.setVisibility(View.GONE);
        net_error_panel.setVisibility(View.GONE);

        setEvents();
    }


    private void setEvents() {
        tvConsult.setOnClickListener((v) -> {
            // Login here is read from the SharedPreferences key "is_login" with a default of
            // false, while initData checks UserSessionUtil.isLogin instead.
            if ((Boolean) SharedPreferencesUtil.getData("is_login", false)) {
                //已经登录
                getNetData();
            } else {
                startActivity(LoginActivity.class);
            }
        });
    }


    @Override
    protected void initData() {
        // When not logged in nothing is requested and no pager is built, so the views keep
        // whatever state the layout gives them.
        if (UserSessionUtil.isLogin()) {
            //判断登录
            getDataPermission();
            renderData();
        }
    }

    /**
     * Each call creates new page fragments and a new adapter, so a later login replaces the pages.
     * clearOnPageChangeListeners runs first so listeners from earlier calls do not pile up.
     */
    private void renderData() {
        mFragments.clear();
        mFragments.add(MarkerDataFragment.newInstance());
        mFragments.add(UserDataFragment.newInstance());
        mViewPager.clearOnPageChangeListeners();
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                // Passes position and offset so the triangle follows the drag; halfway from page 0
                // to page 1 gives scroll(0, 0.5).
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
                // tv_flow maps to page 0 and any other checked id to page 1, matching the order in
                // mFragments.
                if (checkedId == R.id.tv_flow) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(1);
                }
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reverse mapping for swipes: page 0 checks tv_flow and any other page checks
                // tv_customer; the group listener then asks for the page already shown.
                if (position == 0) {
                    tv_flow.setChecked(true);
                } else {
                    tv_customer.setChecked(true);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Code 100 shows the content and any other code shows the guide. Null responses are dropped.
     * On an error the stack trace is printed, the loading overlay is hidden and the error panel is shown.
     */
    private void getDataPermission() {
        // Loading is shown before the request and hidden again in both the success and the error
        // callback.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        mCSubscription.add(Factory
                .provideHttpService()
                .getDataPermission(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(baseBean -> {
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            if (baseBean.getCode() == 100) {
                                linConsultResult.setVisibility(View.GONE);
                                reGuide.setVisibility(View.GONE);
                                reContent.setVisibility(View.VISIBLE);
                            } else {
                                linConsultResult.setVisibility(View.GONE);
                                reGuide.setVisibility(View.VISIBLE);
                                reContent.setVisibility(View.GONE);
                            }

                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }));
    }

    private void getNetData() {
        // Unlike getDataPermission, this touches neither overlay, and an error only prints the
        // stack trace.
        mCSubscription.add(Factory
                .provideHttpService()
                .getDataApplication(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(baseBean -> {
                            // Code 100 reveals the content; any other code hides the consult
                            // button, shows the result panel and toasts the server message.
                            if (baseBean.getCode() == 100) {
                                linConsultResult.setVisibility(View.GONE);
                                reGuide.setVisibility(View.GONE);
                                reContent.setVisibility(View.VISIBLE);
                            } else {
                                linConsult.setVisibility(View.GONE);
                                linConsultResult.setVisibility(View.VISIBLE);
                                ToastHelper.toast(baseBean.getMsg());
                            }
                        }
                        , Throwable::printStackTrace));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Login reruns initData. Logout leaves the pager in place but shows the guide and hides
        // the content, the same layout a non-100 permission code gives.
        switch (messageEvent.getCode()) {
            case EventCodeConstant.EVENT_LOGIN:
                initData();
                break;
            case EventCodeConstant.EVENT_LOGOUT:
                linConsultResult.setVisibility(View.GONE);
                reGuide.setVisibility(View.VISIBLE);
                reContent.setVisibility(View.GONE);
                break;
        }
    }

}
