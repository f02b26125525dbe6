/*
 * Fragment showing a refreshable vertical list of customer records fetched from getCheckAccount
 * with the current search key and locale. initData shows the loading view and calls getData, whose
 * main-thread callback passes the records to setCustomerData. setCustomerData fills mLists, which
 * both the adapter and the item-click handler read. A search screen started for a result supplies
 * a new key, and login or logout events reload the list.
 */
package com.dortatia.agent.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.activity.SearchActivity;
import com.dortatia.agent.adapter.CustomerAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.NewsData;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Rows shown by mAdapter; the item-click handler indexes this same list by position.
     */
    private List<NewsData> mLists = new ArrayList<>();
    private CustomerAdapter mAdapter;
    /**
     * Search key sent with every request; "" until a search screen returns one.
     */
    private String mkey = "";

    public static ClientFragment newInstance() {
        ClientFragment fragment = new ClientFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sell;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        initRefersh();
        initRecyclerView();
        // Tapping the error panel retries through initData, so the loading view shows again and
        // the error panel hides.
        net_error_panel.setOnClickListener(v -> {
            initData();
        });
        // Request code 101 is matched with result code 102 in onActivityResult.
        reSearch.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), SearchActivity.class), 101));
    }

    private void initRefersh() {
        ProgressLayout header = new ProgressLayout(getContext());
        header.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(header);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Pull-to-refresh calls getData directly, so the loading view is not shown during
                // a refresh.
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new CustomerAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
        // The click position is used directly as an index into mLists to get the record id for the
        // detail screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> CustomerActivity.launcherActivity(getContext(), mLists.get(position).getId()));
    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    /**
     * Shared by the first load, retries and pull-to-refresh; each call adds a new subscription to
     * mCSubscription.
     */
    private void getData() {
        // Unsubscribes on DESTROY and drops null responses. Only code 100 with non-null data hides
        // the loading and error views; other codes leave them as they are. An error is printed,
        // stops the refresh, hides the loading view and shows the error panel.
        mCSubscription.add(Factory.provideHttpService().getCheckAccount(mkey, Utils.getLocal()).subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(movements -> movements != null)
                .subscribe(schedule -> {
                    refreshLayout.finishRefreshing();
                    if (schedule.getCode() == 100 && schedule.getData() != null) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        setCustomerData(schedule.getData());
                    }
                }, (e) -> {
                    e.printStackTrace();
                    refreshLayout.finishRefreshing();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    /**
     * A null list is ignored; an empty one installs the empty-state view but leaves mLists as it
     * was, so old rows stay unless the caller cleared them first.
     */
    public void setCustomerData(List<NewsData> mData) {
        if (mData == null) {
            return;
        }
        if (mData.isEmpty()) {
            //没有更多数据了
            View noDataView = View.inflate(getContext(), R.layout.empty_schedule_list, null);
            mAdapter.setEmptyView(noDataView);
        } else {
            mLists.clear();
            mLists.addAll(mData);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Other event codes are ignored.
        switch (messageEvent.getCode()) {
            case EventCodeConstant.EVENT_LOGIN:
            case EventCodeConstant.EVENT_LOGOUT:
                initData();
                break;
            // Hides both status views without reloading.
            case EventCodeConstant.EVENT_SELL_FINISH:
                loading_layout.setVisibility(View.GONE);
                net_error_panel.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == 102) {
            mkey = intent.getStringExtra("searchstr");
            // Clearing first matters: if the search returns an empty list, setCustomerData keeps
            // mLists unchanged, and the old results would otherwise stay on screen.
            mLists.clear();
            initData();
        }
    }
}
