/*
 * Lists new-customer messages page by page from getNewMessageList with the "new" filter. initData
 * and pull-to-refresh both reset mpage to 1 and call getData, while load-more increments mpage
 * first. Each result goes through setData, which replaces or appends to mLists and tells the
 * adapter whether more pages may follow. On a request error, page 1 shows the error panel and
 * later pages undo the page step.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.NewCustomerItemMsgAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.NewCustomerItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 新客户消息
 * Paged like the customer messages (10 a page); a row opens that customer.
 */
public class NewCustomerMessageListActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView toolbarTitle;
    private RecyclerView recyclerView;
    private View loading_layout;
    private View net_error_panel;
    private TwinklingRefreshLayout refreshLayout;

    private NewCustomerItemMsgAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so it is changed in place and never
     * reassigned.
     */
    private List<NewCustomerItem.NewCustomerBean> mLists = new ArrayList<>();
    /**
     * Page index starting at 1. Page 1 replaces the list and later pages append to it.
     */
    private int mpage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief;
    }

    @Override
    protected void initTitle() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(R.string.new_customer_message);
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.recycler_view);
        loading_layout = findViewById(R.id.loading_layout);
        net_error_panel = findViewById(R.id.net_error_panel);
        refreshLayout = findViewById(R.id.refresh_layout);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes setData clear the old rows before adding the fresh first
                // page.
                mpage = 1;
                getData();
            }
        });
        // Tapping the error panel restarts from page 1 with the loading view, as on first entry.
        net_error_panel.setOnClickListener(v -> initData());
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new NewCustomerItemMsgAdapter(mLists);
        // The adapter shows this view whenever mLists is empty, for example when page 1 returns no
        // items.
        View emptyView = View.inflate(this, R.layout.empty_schedule_list, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(getResources().getString(R.string.no_data));
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Showing the loading view and hiding the error panel first gives a retry the same look as
        // the first load.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        mpage = 1;
        getData();
    }

    private void getData() {
        // A null result is filtered out, so neither callback runs and the loading view and refresh
        // header stay as they are. The request is bound to DESTROY, so no callback touches the
        // views after the screen is destroyed.
        mCSubscription.add(
                Factory.provideHttpService().getNewMessageList(mpage, "new")
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(result -> result != null)
                        .subscribe(result -> {
                            // The refresh header and loading view are cleared for every delivered
                            // result, whether successful or not.
                            refreshLayout.finishRefreshing();
                            loading_layout.setVisibility(View.GONE);
                            // A code other than 100, or null data, shows the server message and
                            // the error panel for whichever page was requested; mpage keeps its
                            // value on this path.
                            if (result.getCode() == 100 && result.getData() != null) {
                                net_error_panel.setVisibility(View.GONE);
                                setData(result.getData());
                            } else {
                                ToastHelper.toast(result.getMsg());
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            refreshLayout.finishRefreshing();
                            loading_layout.setVisibility(View.GONE);
                            // A failed later page steps mpage back, so the next load-more asks for
                            // the same page again. For example, failing on page 3 sets mpage to 2,
                            // and the next request increments it back to 3. Rows already shown
                            // stay.
                            if (mpage > 1) {
                                mpage--;
                                mAdapter.loadMoreFail();
                            } else {
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }));
    }

    private void setData(List<NewCustomerItem.NewCustomerBean> mdata) {
        if (mpage == 1) {
            mLists.clear();
        }
        mLists.addAll(mdata);
        // Load-more is wired once a first page comes back full (10 items).
        if (mpage == 1 && mdata.size() > 9) {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setEnableLoadMore(true);
            // Each full first page sets the listener again, replacing the earlier one. The
            // listener steps mpage before fetching, for example from 1 to 2.
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mpage++;
                    getData();
                }
            });
        }
        // An empty page, or a first page under 10 items, ends paging with loadMoreEnd(true). A
        // later short page, for example 4 items on page 3, ends with loadMoreEnd(). A full page of
        // 10 allows another load.
        if (mdata.isEmpty() || (mpage == 1 && mdata.size() < 10)) {
            mAdapter.loadMoreEnd(true);
        } else if (mdata.size() < 10) {
            mAdapter.loadMoreEnd();
        } else {
            mAdapter.loadMoreComplete();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 启动当前Activity
     */
    public static void launcherActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, NewCustomerMessageListActivity.class);
        context.startActivity(intent);
    }
}
