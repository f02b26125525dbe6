/*
 * Shows shop counters, an invitation banner, and hot-country and project tabs, loaded by two
 * independent requests. initData shows the loading view and starts both requests. Each response is
 * stored in a field and bound to the views, and onVisible repeats both requests after the first
 * load. indexData also drives the click handlers. They require a login, and posting and videos
 * also require a non-zero global shop flag.
 */
package com.dortatia.agent.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.HouseListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.ShortVideoListActivity;
import com.dortatia.agent.adapter.AttentionCityAdapter;
import com.dortatia.agent.adapter.IndexFragmentPagerAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.IndexData;
import com.dortatia.agent.bean.ProjectData;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.view.uagent.PagerSlidingTabStrip;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 旧首页：店铺计数和邀请区（index/index 第 1 页），热门国家和项目分页（v1_1/index/index）。
 * The newer HomeFragment and ProjectFragment show the same data on two tabs.
 */
public class IndexFragment extends BaseFragment {

    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.iv_invite_img)
    ImageView ivInviteImg;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_visitor)
    TextView tv_visitor;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;
    @BindView(R.id.rl_deal)
    RelativeLayout rlDeal;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tabStrip)
    PagerSlidingTabStrip tabStrip;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;

    /**
     * Holds the latest successful index response. It is null until one arrives, and until then
     * taps on the guide, post and video entries do nothing.
     */
    private IndexData indexData;
    private ProjectData projectData;
    private IndexFragmentPagerAdapter adapter;

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        // Horizontal row for the hot countries that bindProjectData fills.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Cleared here so that later onVisible calls reload quietly.
        isFirst = false;
        // Only the index request hides loading_layout, so the loading view stays up until that
        // response or its error arrives, whatever the project request does.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        // Retrying from the error panel reruns all of initData, so both requests start again.
        net_error_panel.setOnClickListener(v -> initData());
        getIndexData();
        getProjectData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // isFirst is inherited from BaseFragment. Once initData has cleared it, each later
        // visibility reloads both parts without showing loading_layout, though an index failure
        // still shows the error panel.
        if (!isFirst) {
            getIndexData();
            getProjectData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout made on another screen shows up in the
        // avatar.
        if (UserSessionUtil.isLogin()) {
            GlideUtils.loadImgRoundImg(getContext(), ivUser, UserSessionUtil.getUserIcon());
        } else {
            ivUser.setImageResource(R.drawable.ic_default_head);
        }
    }

    private void getIndexData() {
        // The call runs on the io scheduler and delivers on the main thread. bindUntilEvent ends
        // it when the fragment is destroyed, and the disposable is also kept in mCSubscription.
        mCSubscription.add(Factory.provideHttpService().getIndexData(1)
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    loading_layout.setVisibility(View.GONE);
                    // Only code 100 stores and binds the data. Any other code toasts the server
                    // message and shows the error panel, while the last bound data stays on
                    // screen.
                    if (base.getCode() == 100) {
                        net_error_panel.setVisibility(View.GONE);
                        indexData = base.getData();
                        bindIndexData();
                    } else {
                        ToastHelper.toast(base.getMsg());
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    private void getProjectData() {
        mCSubscription.add(Factory.provideHttpService().getProjectData()
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // Failures and codes other than 100 are silent here and leave the previous
                    // project views unchanged.
                    if (base.getCode() == 100) {
                        projectData = base.getData();
                        bindProjectData();
                    }
                }, Throwable::printStackTrace));
    }

    private void bindIndexData() {
        if (indexData == null) return;
        // The counters are set only when shop_info is present; otherwise the previous values stay.
        if (indexData.getShop_info() != null) {
            tv_visitor.setText(indexData.getShop_info().getNew_visitors_num());
            tv_new.setText(indexData.getShop_info().getNew_customer_num());
            tv_source.setText(indexData.getShop_info().getNew_houses_num());
            tv_video.setText(indexData.getShop_info().getNew_videos_num());
        }
        // Without invitation_info, both the banner image and the HTML body are hidden. With it,
        // the image loads from its URL and the WebView renders the HTML string with no base URL.
        if (indexData.getInvitation_info() == null) {
            ivInviteImg.setVisibility(View.GONE);
            wvContent.setVisibility(View.GONE);
        } else {
            ivInviteImg.setVisibility(View.VISIBLE);
            wvContent.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(), ivInviteImg, indexData.getInvitation_info().getCoupon_img_url());
            wvContent.loadDataWithBaseURL(null, indexData.getInvitation_info().getCoupon_document_android(), "text/html", "utf-8", null);
        }
    }

    private void bindProjectData() {
        if (projectData == null) return;
        // The hot-country adapter is replaced on every successful response, unlike the pager
        // below.
        recyclerView.setAdapter(new AttentionCityAdapter(projectData.getHot_countries()));
        // A missing or empty house list hides the whole tab area and returns before the pager is
        // touched.
        if (projectData.getHouses_array() == null || projectData.getHouses_array().isEmpty()) {
            llTab.setVisibility(View.GONE);
            return;
        }
        llTab.setVisibility(View.VISIBLE);
        // The pages are built once, from the first project groups; later reloads keep them.
        if (adapter == null) {
            adapter = new IndexFragmentPagerAdapter(getChildFragmentManager(), projectData.getHouses_array());
            viewPager.setAdapter(adapter);
            ProjectFragment.initTabStrip(getContext(), tabStrip, viewPager);
        }
    }

    @OnClick({R.id.rl_new, R.id.rl_post, R.id.rl_video})
    public void onViewClicked(View view) {
        // Every click target needs a logged-in user. Otherwise only the login screen opens.
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.rl_new://新手指引
                // With no index data yet, the guide link is unknown, so the tap is ignored.
                if (indexData != null) {
                    CommonWebviewActivity.open(getContext(), indexData.getNewbie_manual_url());
                }
                break;
            case R.id.rl_post:
                if (checkGlobal()) {
                    startActivity(HouseListActivity.class);
                }
                break;
            case R.id.rl_video:
                if (checkGlobal()) {
                    startActivity(ShortVideoListActivity.class);
                }
                break;
        }
    }

    //检测是否有开店权限，无则打开开店页面
    private boolean checkGlobal() {
        // Example: is_global_shop 1 returns true. A value of 0 opens the invita_open_shop page and
        // returns false. With no global_info or no index data, nothing opens and false is
        // returned.
        if (indexData != null && indexData.getGlobal_info() != null && indexData.getGlobal_info().getIs_global_shop() != 0) {
            return true;
        }
        if (indexData != null && indexData.getGlobal_info() != null) {
            CommonWebviewActivity.open(getContext(), indexData.getGlobal_info().getInvita_open_shop());
        }
        return false;
    }
}
