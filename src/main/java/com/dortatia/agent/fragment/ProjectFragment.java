/*
 * Shows the project home screen: counts of cities, developers and users, a horizontal list of hot
 * countries and a tabbed pager of house listings, all filled from one project-data request.
 * initData shows the loading overlay and calls getProjectData, which stores a code-100 response in
 * projectData and calls bindData to rebuild the list, pager and tabs. Pull-to-refresh and
 * onVisible call getProjectData without the overlay. The title bar fades in with scroll, the
 * avatar follows login state on each resume, and the tap targets send users who are not logged in
 * to login.
 */
package com.dortatia.agent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.PropertyListActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.adapter.AttentionCityAdapter;
import com.dortatia.agent.adapter.IndexFragmentPagerAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.view.CustomerViewpage;
import com.dortatia.agent.view.uagent.PagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Scroll distance in pixels at which the title bar reaches full opacity; scrollY is divided by
     * it.
     */
    private static final int MAX_SCROLL_HEIGHT = 200;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_country_num)
    TextView tv_country_num;
    @BindView(R.id.tv_co_num)
    TextView tv_co_num;
    @BindView(R.id.tv_broker_num)
    TextView tv_broker_num;
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewPager)
    CustomerViewpage viewPager;
    @BindView(R.id.iv_users)
    ImageView ivUser;
    @BindView(R.id.rl_title_top)
    RelativeLayout rl_title_top;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Set only from a code-100 response; bindData reads nothing else, so a failed reload keeps the
     * old content.
     */
    private ProjectData projectData;
    private IndexFragmentPagerAdapter adapter;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    protected void initView(View view) {
        // Refresh header tinted with color_1683e2; pulling it starts a silent reload through
        // onRefresh.
        ProgressLayout headerView = new ProgressLayout(getContext());
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Clearing isFirst here means later onVisible calls also reload.
                isFirst = false;
                getProjectData();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

            }

        });
        initRecyclerView();
    }

    /**
     * Horizontal, so the hot countries scroll sideways in one row.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Clears isFirst so each later onVisible reloads, shows the overlay, hides the error panel and
     * then fetches. onEvent reruns this too.
     */
    @Override
    protected void initData() {
        isFirst = false;
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getProjectData();
    }

    /**
     * Once isFirst is false, each time the fragment becomes visible it reloads without the
     * overlay, so the current content stays on screen while the request runs.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!isFirst) {
            getProjectData();
        }

    }

    private void getProjectData() {
        // The request runs on io, and the result arrives on the main thread until DESTROY. A null
        // body is filtered out and leaves the refresh header and the loading overlay as they are;
        // an error prints, stops both and shows the error panel.
        mCSubscription.add(Factory.provideHttpService().getProjectData()
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<ProjectData>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // Both refresh states are closed for every delivered response, whatever its
                    // code, so the header stops spinning.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    loading_layout.setVisibility(View.GONE);
                    if (base.getCode() == 100) {
                        projectData = base.getData();
                        bindData();
                        net_error_panel.setVisibility(View.GONE);
                    } else {
                        // A code other than 100 shows the server message as a toast, and the bound
                        // views keep their previous values.
                        ToastHelper.toast(base.getMsg());
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * Needs projectData and its getNumbers() result to be non-null. Each counter is a formatted
     * string resource with the count as its argument, and Html.fromHtml turns its markup into
     * styled text.
     */
    private void bindData() {
        if (projectData == null) return;
        tv_country_num.setText(Html.fromHtml(getResources().getString(R.string.dortatia_index_country_desc,
                projectData.getNumbers().getCities())));
        tv_co_num.setText(Html.fromHtml(getResources().getString(R.string.dortatia_index_co_desc,
                projectData.getNumbers().getDevelopers())));
        tv_broker_num.setText(Html.fromHtml(getResources().getString(R.string.dortatia_index_broker_desc,
                projectData.getNumbers().getUsers())));
        // A new adapter on each bind, so the row shows only the latest response's countries.
        AttentionCityAdapter attentionCityAdapter = new AttentionCityAdapter(projectData.getHot_countries());
        recyclerView.setAdapter(attentionCityAdapter);
        // The pager adapter is built again on each bind, so a reload (such as a new currency) reaches
        // the pages; the shown page stays. It uses the child fragment manager because the pages are
        // fragments nested in this one.
        int page = viewPager.getCurrentItem();
        adapter = new IndexFragmentPagerAdapter(getChildFragmentManager(), projectData.getHouses_array());
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(page, false);
        // The strip is styled and attached again after the new pager adapter, so its tabs match
        // the new pages.
        initTabStrip(getContext(), tabStrip, viewPager);
        // Replaces the listener from an earlier bind, since a view keeps one scroll-change
        // listener. Alpha is 0 below 10 px, 1 above MAX_SCROLL_HEIGHT, and scrollY / 200 in
        // between; for example, scrollY 50 gives 0.25 and 150 gives 0.75.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < 10) {
                    rl_title_top.setAlpha(0);
                } else if (scrollY > MAX_SCROLL_HEIGHT) {
                    rl_title_top.setAlpha(1);
                } else {
                    rl_title_top.setAlpha((float) scrollY * 1.0f / MAX_SCROLL_HEIGHT);
                }
            }
        });
    }

    /**
     * Reads login state on every resume because it can change in other screens; the icon URL comes
     * from the stored session.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The else branch resets the image and removes any click listener set on an earlier
        // logged-in resume.
        if (UserSessionUtil.isLogin()) {
            GlideUtils.loadImgRoundImg(getContext(), ivUser, UserSessionUtil.getUserIcon());
            ivUser.setOnClickListener(v -> startActivity(UserInfoActivity.class));
        } else {
            ivUser.setImageResource(R.drawable.ic_default_head);
            ivUser.setOnClickListener(null);
        }
    }


    /**
     * Binds the annotated fields to the view returned by the base class and keeps the Unbinder for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Releases the field bindings after the base teardown; a binding can be released only once.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * ButterKnife routes the three ids here. The login check runs first, so a user who is not
     * logged in gets the login screen from any of them. ll_hot and tv_search_all share one branch
     * and both open the property list.
     */
    @OnClick({R.id.ll_hot, R.id.tv_search_all, R.id.rl_new})
    public void onViewClicked(View view) {
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_hot:
            case R.id.tv_search_all:
                PropertyListActivity.launcherActivity(getContext());
                break;
            case R.id.rl_new:
                // Reads the cached config under sp_config_info, with an empty ConfigInfo as the
                // default; a null result skips opening the manual page.
                ConfigInfo info = (ConfigInfo) SharedPreferencesUtil.getData(
                        "sp_config_info", new ConfigInfo());
                if (info != null) {
                    CommonWebviewActivity.open(getContext(),
                            info.getNewbie_manual_url());
                }

                break;
        }
    }


    public static ProjectFragment newInstance() {
        return new ProjectFragment();
    }

    /**
     * Same as the four-argument form with expand set to false.
     */
    public static void initTabStrip(Context context, PagerSlidingTabStrip tabStrip, ViewPager view) {
        initTabStrip(context, tabStrip, view, false);
    }

    /**
     * Static, so it needs no fragment instance. Sizes pass through dip2px, so values such as 2f
     * and 14f are density-independent. Only expand set to true sets the screen width and stretches
     * the tabs to fill it.
     */
    public static void initTabStrip(Context context, PagerSlidingTabStrip tabStrip, ViewPager view, boolean expand) {
        tabStrip.setIndicatorColorResource(R.color.colorPrimary);
        tabStrip.setWidth(ScreenUtil.getDisplayWidth());
        if (expand) {
            tabStrip.setScreenWidth(ScreenUtil.getDisplayWidth());
            tabStrip.setShouldExpand(true);
        }

        tabStrip.setIndicatorHeight(ScreenUtil.dip2px(2f));
        tabStrip.setDividerPadding(ScreenUtil.dip2px(7f));
        tabStrip.setTextColor(context.getResources().getColor(R.color.color_999));
        tabStrip.setTextSize(ScreenUtil.dip2px(14f));
        tabStrip.setSelectedTextColorResource(R.color.color_4d4d4d);
        tabStrip.setTabPaddingLeftRight(ScreenUtil.dip2px(15));
        tabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A 14dp underline in transparent color, so the strip reserves the height without drawing
        // a line.
        tabStrip.setUnderlineHeight(ScreenUtil.dip2px(14f));
        tabStrip.setUnderlineColorResource(android.R.color.transparent);
        tabStrip.setViewPager(view);
    }

    /**
     * Runs on the main thread. Login, logout and EVENT_REFERH_COIN rerun initData with the
     * overlay; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == EventCodeConstant.EVENT_LOGIN || code == EventCodeConstant.EVENT_LOGOUT || code == EventCodeConstant.EVENT_REFERH_COIN) {
            initData();
        }

    }
}
