/*
 * Shows the system message list one page at a time, in a pull-to-refresh list. initView sets up
 * the refresh header and an adapter over mLists. initData shows the loading panel and requests
 * page mpage. getData hands a good reply to setData, which replaces the list on page 1 and appends
 * on later pages, then sets the adapter's load-more state. Any failure goes to onLoadFailed, which
 * moves the page back. Pull-to-refresh resets mpage to 1. Load-more is only switched on after a
 * first page of at least 10 items, and each request from it raises mpage by one.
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
import com.dortatia.agent.adapter.SystemMsgAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.SystemMsgItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageListActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    private SystemMsgAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<SystemMsgItem> mLists = new ArrayList<>();

    /**
     * One-based number of the page last requested; refresh, load-more and the failure rollback all
     * update it.
     */
    private int mpage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        toolbarTitle.setText(R.string.text_message_sys);

        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(header);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Going back to page 1 makes setData clear the old items before adding the new
                // ones.
                mpage = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Paging is driven by the adapter's load-more listener that setData registers;
                // this callback only calls through.
                super.onLoadMore(refreshLayout);
            }

        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mAdapter = new SystemMsgAdapter(mLists);
        // The adapter shows this view whenever mLists is empty, for example after page 1 returns
        // no items.
        View emptyView = View.inflate(this, R.layout.empty_schedule_list, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mLists.get(position).getObj_type();
            }
        });
    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        mCSubscription.add(Factory.provideHttpService().getSystemMessageList(mpage, "system")
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<List<SystemMsgItem>>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // The refresh spinner is stopped on every outcome, including the error
                    // callback below.
                    refreshLayout.finishRefreshing();
                    // Success needs code 100 and non-null data. Anything else shows the server
                    // message, and the error panel on page 1 or a failed footer on later pages.
                    if (base.getCode() == 100 && base.getData() != null) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        setData(base.getData());
                    } else {
                        ToastHelper.toast(base.getMsg());
                        onLoadFailed();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    refreshLayout.finishRefreshing();
                    onLoadFailed();
                }));
    }

    private void onLoadFailed() {
        loading_layout.setVisibility(View.GONE);
        // A failed later page undoes its increment: if page 3 fails, mpage goes back to 2 and the
        // next load-more asks for page 3 again. A failed page 1 shows the error panel instead.
        if (mpage > 1) {
            mpage--;
            mAdapter.loadMoreFail();
        } else {
            net_error_panel.setVisibility(View.VISIBLE);
        }
    }

    private void setData(List<SystemMsgItem> mMessageList) {
        // Only page 1 clears the list, so a refresh replaces the content while later pages add to
        // it.
        if (mpage == 1) {
            mLists.clear();
        }
        if (mMessageList != null) {
            mLists.addAll(mMessageList);
        }

        // More than 9 items on page 1 counts as a full page of 10. For example, 10 items switch
        // load-more on, while 7 items never do. The listener is set again on every such first
        // page.
        if (mpage == 1 && mMessageList != null && mMessageList.size() > 9) {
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
        // Page 1 with fewer than 10 items ends paging with the end footer hidden. On later pages,
        // an empty reply also hides it, 1 to 9 items end paging with the footer shown, and exactly
        // 10 or more leave loading open.
        if (mpage == 1) {
            if (mMessageList.size() < 10) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            if (mMessageList.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (mMessageList.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }
        // A full refresh is needed because mLists was changed directly rather than through adapter
        // calls.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Starts the list for a result under the caller's request code.
     */
    public static void launcherActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, SystemMessageListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launcherActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SystemMessageListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as the other result launcher, but also puts the given text in the "etStr" extra.
     */
    public static void launcherActivity(Activity activity, String etStr, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("etStr", etStr);
        intent.setClass(activity, SystemMessageListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

}
