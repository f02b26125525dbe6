/*
 * Shows the paged list of customer messages, requested by page number with the type "customer".
 * initData() shows the loading panel and then getData() asks for page mpage. setData() replaces
 * mLists on page 1 and appends on later pages, and it turns on adapter load-more once a first page
 * has at least 10 items; any page under 10 is treated as the last one. A failed first page shows
 * the error panel, while a failed later page moves mpage back so the next load-more asks for the
 * same page again. Pull-to-refresh resets to page 1.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CustomerItemMsgAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CustomerMsgItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户消息
 */

public class CustomerMessageListActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    private CustomerItemMsgAdapter mAdapter;
    private List<CustomerMsgItem.CustomerMsgBean> mLists = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. The load-more listener increments it
     * before fetching, and onLoadFailed() decrements it when a later page fails.
     */
    private int mpage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.text_message_customer);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 1 makes setData() clear the list before it adds the reply, so a
                // refresh replaces the rows instead of appending.
                mpage = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Paging does not come from the refresh layout; it runs through the adapter's
                // load-more listener set in setData().
                super.onLoadMore(refreshLayout);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new CustomerItemMsgAdapter(mLists);
        // The empty view is set up once with the no-data text. The adapter shows it whenever
        // mLists has no rows.
        View emptyView = View.inflate(this, R.layout.empty_schedule_list, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        tv_empty.setText(getResources().getString(R.string.no_data));
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // Code 100 with data goes to setData(). Other codes toast the server's message and then
        // share onLoadFailed() with errors thrown by the stream. Null replies are filtered out
        // before either branch runs.
        mCSubscription.add(
                Factory.provideHttpService().getCustomerMessageList(mpage, "customer")
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(result -> result != null)
                        .subscribe(result -> {
                            refreshLayout.finishRefreshing();
                            if (result.getCode() == 100 && result.getData() != null) {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.GONE);
                                setData(result.getData());
                            } else {
                                ToastHelper.toast(result.getMsg());
                                onLoadFailed();
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            refreshLayout.finishRefreshing();
                            onLoadFailed();
                        }));
    }

    /**
     * Example: if page 3 fails, mpage drops back to 2 and the footer is marked failed, so the next
     * load-more increments to 3 and retries that page. A failure on page 1 leaves mpage at 1 and
     * shows the error panel instead.
     */
    private void onLoadFailed() {
        loading_layout.setVisibility(View.GONE);
        if (mpage > 1) {
            mpage--;
            mAdapter.loadMoreFail();
        } else {
            net_error_panel.setVisibility(View.VISIBLE);
        }
    }

    private void setData(List<CustomerMsgItem.CustomerMsgBean> mdata) {
        if (mpage == 1) {
            mLists.clear();
        }
        if (mdata != null) {
            mLists.addAll(mdata);
        }
        // Only a first page with 10 or more rows sets up load-more. For example, 10 rows install
        // the listener, while 7 rows leave it off. Each refresh that returns 10 or more rows
        // installs the listener again.
        if (mpage == 1 && mdata != null && mdata.size() > 9) {
            mAdapter.setLoadMoreView(new CustomLoadMoreView());
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mpage++;
                    getData();
                }
            });
        }
        if (mpage == 1) {
            // On page 1, under 10 rows ends paging with true, so no end footer is shown, and 10 or
            // more marks the load complete so more can be requested. For example, with 25 rows
            // returned as 10, 10 and 5, page 3 calls loadMoreEnd() and shows the end footer. A
            // later empty page ends paging with the footer hidden.
            if (mdata.size() < 10) {
                mAdapter.loadMoreEnd(true);

            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            if (mdata.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (mdata.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        // Runs after every branch, because mLists was changed in place and the adapter shares that
        // list.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 启动当前Activity
     */
    public static void launcherActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CustomerMessageListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 启动当前Activity
     */
    public static void launcherActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerMessageListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 启动当前Activity 传入数据
     */
    public static void launcherActivity(Activity activity, String str, int requestCode) {
        // Puts str under "etStr" and starts the screen for a result with the caller's request
        // code.
        Intent intent = new Intent();
        intent.putExtra("etStr", str);
        intent.setClass(activity, CustomerMessageListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
