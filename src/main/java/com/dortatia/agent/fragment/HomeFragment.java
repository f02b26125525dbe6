/*
 * Drives the home dashboard: it fetches paged index data from the HTTP service and fills in shop
 * counters, a marquee, an invitation card and a list of hot items. It also sends taps to other
 * screens. The page field is shared by the refresh listener, getIndexData and its callbacks: a
 * gesture sets page, each request remembers it, and a reply is used only if page still matches. A
 * failure steps page back. bindData and setData read page to decide whether to replace the list or
 * add to it. Taps need a login, and some also need the global-shop flag from the last loaded data.
 */
package com.dortatia.agent.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.HouseListActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.activity.MyCustomerActivity;
import com.dortatia.agent.activity.ShopDataActivity;
import com.dortatia.agent.activity.ShortVideoListActivity;
import com.dortatia.agent.activity.UserInfoActivity;
import com.dortatia.agent.adapter.HomeListAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.EventMessage;
import com.dortatia.agent.bean.IndexData;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.view.uagent.MarqueeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.rl_fee)
    RelativeLayout rlFee;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_hot)
    RecyclerView rv_hot;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.tv_new)
    TextView tv_new;
    @BindView(R.id.tv_visitor)
    TextView tv_visitor;
    @BindView(R.id.tv_source)
    TextView tv_source;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.rl_title_top)
    RelativeLayout rl_title_top;
    @BindView(R.id.rl_invite)
    RelativeLayout rl_invite;
    @BindView(R.id.rl_marquee)
    RelativeLayout rl_marquee;
    @BindView(R.id.view_gap)
    View view_gap;
    @BindView(R.id.iv_invite_img)
    ImageView ivInviteImg;
    @BindView(R.id.wv_content)
    WebView wvContent;
    @BindView(R.id.marqueeLayout)
    MarqueeLayout marqueeLayout;
    @BindView(R.id.tv_invite_content)
    TextView tv_invite_content;
    @BindView(R.id.rl_deal)
    RelativeLayout rlDeal;
    @BindView(R.id.rl_school)
    RelativeLayout rlSchool;

    Unbinder unbinder;

    /**
     * A reply with at least this many items turns load-more on; a shorter reply turns it off.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Scroll distance, in pixels, over which the top title bar fades in.
     */
    private static final int MAX_SCROLL_HEIGHT = 200;

    /**
     * The page being shown or requested, starting at 1. Refresh, initData and onVisible reset it
     * to 1, load-more raises it, and a failed reply lowers it again.
     */
    private int page = 1;
    private HomeListAdapter mAdapter;
    /**
     * The last data from a code-100 reply; null before the first one, which is why the click
     * handlers check it first.
     */
    private IndexData indexData;
    private List<IndexData.ListBean> mLists = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {

        ProgressLayout headerView = new ProgressLayout(getContext());
        //设置下拉头部的颜色渐变
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down restarts at page 1 so setData clears the list; a pull-up asks for
                // the next page, whose items are added to the end.
                super.onRefresh(refreshLayout);
                page = 1;
                getIndexData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                getIndexData();
            }
        });

        initRecyclerView();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 10 the bar is hidden and above 200 it is opaque. In between, alpha is
                // scrollY/200, so scrollY 50 gives 0.25.
                if (scrollY < 10) {
                    rl_title_top.setAlpha(0f);
                } else if (scrollY > MAX_SCROLL_HEIGHT) {
                    rl_title_top.setAlpha(1f);
                } else {
                    rl_title_top.setAlpha(1f * scrollY / MAX_SCROLL_HEIGHT);
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hot.setLayoutManager(mLayoutManager);

        mAdapter = new HomeListAdapter(mLists);
        View emptyView = View.inflate(getContext(), R.layout.empty_schedule_list, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(getResources().getString(R.string.no_data));
        // Handed to the adapter with the no-data text, for when mLists is empty.
        mAdapter.setEmptyView(emptyView);
        rv_hot.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // isFirst belongs to BaseFragment; clearing it here lets later onVisible calls reload page
        // 1.
        isFirst = false;
        // Only this path shows the full-screen loading panel; the refresh gestures show only the
        // refresh header.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        page = 1;
        getIndexData();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // After the first load, each time this fragment becomes visible again it reloads page 1,
        // which discards any pages loaded with load-more.
        if (!isFirst) {
            page = 1;
            getIndexData();
        }
    }

    private void getIndexData() {
        // Captured so the callbacks can tell whether a newer gesture changed page while this
        // request was running. For example, a page-2 reply that arrives after a pull-down has set
        // page to 1 is ignored.
        final int requestPage = page;
        // The request runs on the IO scheduler, and results arrive on the main thread. The stream
        // ends when the fragment reaches its DESTROY event, and no result is delivered after that.
        mCSubscription.add(
                Factory.provideHttpService()
                        .getIndexData(requestPage)
                        .subscribeOn(Schedulers.io())
                        .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<ModelBase<IndexData>>() {
                            @Override
                            public boolean test(ModelBase<IndexData> base) throws Exception {
                                return base != null;
                            }
                        })
                        .subscribe(new Consumer<ModelBase<IndexData>>() {
                            @Override
                            public void accept(ModelBase<IndexData> base) throws Exception {
                                // A stale reply is ignored, leaving the header, the panels and the
                                // data to the newer request.
                                if (requestPage != page) {
                                    return;
                                }
                                // Both are finished on every current response, whichever gesture
                                // started the request.
                                refreshLayout.finishRefreshing();
                                refreshLayout.finishLoadmore();
                                loading_layout.setVisibility(View.GONE);
                                // 100 is the success code. Any other code shows the server message
                                // and the error panel while the current list stays on screen.
                                if (base.getCode() == 100) {
                                    indexData = base.getData();
                                    bindData();
                                    net_error_panel.setVisibility(View.GONE);
                                } else {
                                    ToastHelper.toast(base.getMsg());
                                    net_error_panel.setVisibility(View.VISIBLE);
                                    // Undoes the increment from onLoadMore so the next pull-up
                                    // asks for the same page again; page never drops below 1.
                                    if (page > 1) {
                                        page--;
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Uses the same staleness check and page rollback as the success
                                // callback, here for errors in the stream itself.
                                if (requestPage != page) {
                                    return;
                                }
                                refreshLayout.finishRefreshing();
                                refreshLayout.finishLoadmore();
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                                if (page > 1) {
                                    page--;
                                }
                            }
                        })
        );

    }

    private void bindData() {
        // Nothing is shown until a successful reply has been stored.
        if (indexData == null) return;
        // The invitation card and its gap view are shown or hidden together. When the card is
        // present, its image is loaded and its HTML text is shown in the WebView with no base URL.
        if (indexData.getInvitation_info() == null) {
            rl_invite.setVisibility(View.GONE);
            view_gap.setVisibility(View.GONE);
        } else {
            rl_invite.setVisibility(View.VISIBLE);
            view_gap.setVisibility(View.VISIBLE);
            GlideUtils.loadImg(getContext(), ivInviteImg, indexData.getInvitation_info().getCoupon_img_url());
            wvContent.loadDataWithBaseURL(null, indexData.getInvitation_info().getCoupon_document_android(), "text/html", "utf-8", null);
        }

        // Shop counters and the marquee are updated only from page 1; load-more replies leave them
        // as they are.
        if (page == 1) {
            if (indexData.getShop_info() != null) {
                tv_visitor.setText(indexData.getShop_info().getNew_visitors_num());
                tv_new.setText(indexData.getShop_info().getNew_customer_num());
                tv_source.setText(indexData.getShop_info().getNew_houses_num());
                tv_video.setText(indexData.getShop_info().getNew_videos_num());
                List<String> network_text = indexData.getShop_info().getNetwork_text();
                // An empty or missing text list hides the marquee strip, and its animation is not
                // started.
                if (network_text == null || network_text.size() <= 0) {
                    rl_marquee.setVisibility(View.GONE);
                } else {
                    marqueeLayout.setData(network_text);
                    rl_marquee.setVisibility(View.VISIBLE);
                    if (network_text.size() > 0) {
                        marqueeLayout.startAnim();
                    }
                }
            }
        }
        // Runs for every page, including replies without shop info.
        setData(indexData.getList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, so the avatar reflects a login or logout done on another
        // screen.
        if (UserSessionUtil.isLogin()) {
            GlideUtils.loadImgRoundImg(getContext(), ivUser, UserSessionUtil.getUserIcon());
        } else {
            ivUser.setImageResource(R.drawable.ic_default_head);
        }
    }

    private void setData(List<IndexData.ListBean> list) {
        // Page 1 replaces the list and later pages are added after it. For example, with 10 items
        // shown, a page-2 reply of 4 items gives 14 and turns load-more off.
        if (page == 1) {
            mLists.clear();
        }
        if (list != null) {
            mLists.addAll(list);
        }
        if (list != null && list.size() >= PAGE_SIZE) {
            refreshLayout.setEnableLoadmore(true);
        } else {
            refreshLayout.setEnableLoadmore(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_user, R.id.ll_new, R.id.ll_video, R.id.ll_source, R.id.rl_post, R.id.ll_visitor, R.id.tv_store, R.id.rl_new, R.id.rl_invite, R.id.rl_video})
    public void onViewClicked(View view) {
        // Every listed view needs a login; without one, the login screen opens instead.
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_user:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.rl_video:
            case R.id.ll_video:
                // The video, house-list and shop-data screens also need the global-shop flag from
                // the loaded data.
                if (checkGlobal()) {
                    startActivity(ShortVideoListActivity.class);
                }
                break;
            case R.id.ll_new:
                MyCustomerActivity.open(getContext(), 0);
                break;
            case R.id.rl_post:
            case R.id.ll_source:
                if (checkGlobal()) {
                    startActivity(HouseListActivity.class);
                }
                break;
            case R.id.ll_visitor:
            case R.id.tv_store:
                if (checkGlobal()) {
                    startActivity(ShopDataActivity.class);
                }
                break;
            case R.id.rl_invite:
                // Both web pages come from the last successful reply, and a tap does nothing
                // before one has arrived.
                if (indexData != null && indexData.getInvitation_info() != null) {
                    CommonWebviewActivity.open(getContext(), indexData.getInvitation_info().getInvitation_register_url());
                }
                break;
            case R.id.rl_new://新手指引
                if (indexData != null) {
                    CommonWebviewActivity.open(getContext(), indexData.getNewbie_manual_url());
                }
                break;
        }
    }

    //检测是否有开业权限，如果有就跳转，无则跳转到存在全局开店界面
    private boolean checkGlobal() {
        // Returns true only when data is loaded, global info is present and its flag is non-zero.
        // If global info is present but the flag is zero, the open-shop invitation page opens and
        // false is returned; with no data yet, false is returned with nothing opened.
        if (indexData != null && indexData.getGlobal_info() != null && indexData.getGlobal_info().getIs_global_shop() != 0) {
            return true;
        } else {
            if (indexData != null && indexData.getGlobal_info() != null) {
                CommonWebviewActivity.open(getContext(), indexData.getGlobal_info().getInvita_open_shop());
            }
            return false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Delivered on the main thread, so initData can touch the views.
        int code = message.getCode();
        switch (code) {
            // Either event runs initData again, which shows the loading panel and reloads page 1.
            case EventCodeConstant.EVENT_FINISH_VIDEO:
            case EventCodeConstant.EVENT_REFERH_COIN:
                initData();
                break;
        }
    }
}
