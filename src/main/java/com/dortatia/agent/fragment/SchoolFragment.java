/*
 * Shows a category picker and a paged list of school items for the selected category. initData
 * fetches the categories, selects the first one and calls getSchoolList, which requests one page
 * for the selected item and hands it to setData; setData fills mLists and sets the adapter's
 * load-more state. The fields page and item are shared by every path: pull-to-refresh, a category
 * tap and a login or logout event lead to page 1 before reloading, while the adapter's load-more
 * callback raises it. The header click handler acts only for a logged-in user.
 */
package com.dortatia.agent.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CommonWebviewActivity;
import com.dortatia.agent.activity.LoginActivity;
import com.dortatia.agent.adapter.SchoolClassAdapter;
import com.dortatia.agent.adapter.SchoolListAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.ConfigInfo;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.SchoolClassItem;
import com.dortatia.agent.bean.SchoolProjectItem;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolFragment extends BaseFragment implements View.OnClickListener {

    private SchoolListAdapter mAdapter;
    private List<SchoolProjectItem> mLists = new ArrayList<>();
    /**
     * 1-based number of the page last requested; getSchoolList sends it as is, and a failed later
     * page lowers it by one again.
     */
    private int page = 1;
    /**
     * Page length the paging logic relies on: a first page with at least this many items turns
     * load-more on, and a shorter page marks the end.
     */
    private static final int PAGE_SIZE = 10;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rl_category)
    RelativeLayout rl_category;
    @BindView(R.id.tv_search_all)
    TextView tv_search_all;

    private List<SchoolClassItem> classItems;
    /**
     * Currently selected category; its id filters the list request and its title is shown in
     * tv_search_all. It stays null until categories arrive with at least one entry.
     */
    private SchoolClassItem item;

    public static SchoolFragment newInstance() {
        return new SchoolFragment();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        ProgressLayout headerView = new ProgressLayout(getContext());
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        // Only pull-down refresh is handled here; the onLoadMore override just calls super, and
        // further pages come from the adapter's load-more listener set in setData.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reloads the first page of the current category without fetching the categories
                // again.
                page = 1;
                getSchoolList();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
        // Shows the spinner and hides the error panel before the request; both are set again in
        // the result callbacks.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getClassData();
    }

    private void getClassData() {
        // Runs the request on the IO scheduler and delivers on the main thread because the
        // callbacks touch views; bindUntilEvent(DESTROY) ends the stream when the fragment is
        // destroyed, and null results are filtered out so neither callback runs for them.
        mCSubscription.add(Factory.provideHttpService()
                .getClassList(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(t -> t != null)
                .subscribe(base -> {
                    loading_layout.setVisibility(View.GONE);
                    refreshLayout.finishRefreshing();
                    // Code 100 counts as success for both requests; any other code shows the
                    // server message and the error panel.
                    if (base.getCode() == 100) {
                        classItems = base.getData();
                        // Select the first category by default
                        if (classItems != null && classItems.size() > 0) {
                            item = classItems.get(0);
                        }
                        // The category adapter is built first, then page 1 of the chosen category
                        // is requested.
                        bindData();
                        page = 1;
                        getSchoolList();
                    } else {
                        ToastHelper.toast(base.getMsg());
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    refreshLayout.finishRefreshing();
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    private void getSchoolList() {
        // Covers a list request with no category chosen, for example after an empty category list;
        // the request then uses the title and id of a fresh SchoolClassItem.
        if (item == null) {
            item = new SchoolClassItem();
        }
        tv_search_all.setText(item.getTitle());
        mCSubscription.add(Factory.provideHttpService()
                .getAttachList(Utils.getLocal(), item.getId(), page)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(t -> t != null)
                .subscribe(base -> {
                    refreshLayout.finishRefreshing();
                    loading_layout.setVisibility(View.GONE);
                    if (base.getCode() == 100) {
                        // setData reads the field page to decide between replacing and appending,
                        // so it must still hold the page this response was requested for.
                        setData(base.getData());
                        net_error_panel.setVisibility(View.GONE);
                    } else {
                        ToastHelper.toast(base.getMsg());
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    refreshLayout.finishRefreshing();
                    loading_layout.setVisibility(View.GONE);
                    // Undoes the increment made by the load-more listener so the next attempt asks
                    // for the same page; a failed page 3 leaves page at 2 and the adapter marks
                    // the load-more row as failed. A failed page 1 only clears the loading
                    // indicators and keeps the current list.
                    if (page > 1) {
                        page--;
                        mAdapter.loadMoreFail();
                    }
                }));
    }

    private void bindData() {
        // A new adapter is built on every category load, so a login or logout event replaces the
        // previous one.
        SchoolClassAdapter adapter = new SchoolClassAdapter(classItems);
        rv_category.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check keeps a stale position from throwing after classItems has been
                // replaced.
                if (classItems != null && position < classItems.size()) {
                    item = classItems.get(position);
                    page = 1;
                    getSchoolList();
                    rl_category.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initRecyclerView() {
        // Both lists use vertical linear layouts; the category list's adapter is attached later in
        // bindData.
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_category.setLayoutManager(manager1);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SchoolListAdapter(mLists);
        // Placeholder the adapter shows while mLists is empty.
        View empty = View.inflate(getContext(), R.layout.empty_schedule_list, null);
        ((TextView) empty.findViewById(R.id.tv_empty)).setText(getResources().getString(R.string.no_data));
        mAdapter.setEmptyView(empty);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Merges one page into mLists and sets the load-more state. Traced with PAGE_SIZE 10: page 1
     * with 10 items clears the list, adds them and enables load-more; scrolling near the end
     * raises page to 2; page 2 with 4 items is appended and loadMoreEnd() shows the end row; page
     * 2 with 0 items calls loadMoreEnd(true) instead, which hides that row.
     */
    private void setData(List<SchoolProjectItem> items) {
        if (page == 1) {
            mLists.clear();
            // An empty or null first page gets a fresh no-data view.
            if (items == null || items.isEmpty()) {
                View noDataView = View.inflate(getContext(), R.layout.empty_schedule_list, null);
                ((TextView) noDataView.findViewById(R.id.tv_empty)).setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(noDataView);
            }
        }
        if (items != null) {
            mLists.addAll(items);
        }
        // The load-more listener is attached only after a full first page, with a pre-load number
        // of 1 so the next page is requested as the end of the list nears.
        if (page == 1 && items != null && items.size() >= PAGE_SIZE) {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setEnableLoadMore(true);
            mAdapter.setPreLoadNumber(1);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    getSchoolList();
                }
            }, recyclerView);

        }
        if (page == 1) {
            // A short first page stops load-more with its end row hidden; a null first page falls
            // through to loadMoreComplete.
            if (items != null && items.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
        } else if (page > 1) {
            if (items != null && items.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (items != null && items.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        // The whole list is refreshed because mLists was edited in place rather than through
        // adapter calls.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 设置fragment的UI布局
     *
     * @return UI布局文件的id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_school;
    }

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding comes after so the @BindView fields point
        // into this view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_search_all, R.id.rl_new, R.id.iv_close, R.id.rl_category})
    public void onViewClicked(View view) {
        // Every click here, closing the category panel included, requires a logged-in user;
        // otherwise the login screen opens instead.
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search_all:
                rl_category.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
            case R.id.rl_category:
                rl_category.setVisibility(View.GONE);
                break;
            case R.id.rl_new:
                // Reads the saved config, with a new ConfigInfo as the default, and opens its
                // newbie manual URL in a web view.
                ConfigInfo info = (ConfigInfo) SharedPreferencesUtil.getData("sp_config_info", new ConfigInfo());
                if(info != null) {
                    CommonWebviewActivity.open(getContext(), info.getNewbie_manual_url());
                }
                break;
        }
    }

    /**
     * Runs on the main thread; a login or logout event reloads the categories, and page 1 of the
     * list follows once they arrive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getCode()) {
            case EventCodeConstant.EVENT_LOGIN:
            case EventCodeConstant.EVENT_LOGOUT:
                initData();
                break;
        }
    }

}
