/*
 * Shows one SchoolProjectItem, passed in the intent under "bean", as a header (title, learner
 * count, subtitle, cover) above a paged list of its detail items. initView reads the item and sets
 * up pull-to-refresh and the list, and initData shows the loading layout and asks for the first
 * page. getData requests page mpage for the item's id on an IO thread and handles the reply on the
 * main thread. setData then resets or extends mLists, which the adapter displays. Load-more paging
 * is turned on only after a full first page. A failed request moves mpage back one step, so a
 * retry asks for the same page again.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.SchoolDetailListAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.SchoolProjectItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailListActivity extends BaseActivity {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.loading_layout) View loading_layout;
    @BindView(R.id.net_error_panel) View net_error_panel;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.refresh_layout) TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.iv_cover) ImageView ivCover;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_desc) TextView tvDesc;
    @BindView(R.id.tv_num) TextView tvNum;
    private SchoolProjectItem bean;
    private SchoolDetailListAdapter mAdapter;
    /**
     * The adapter is built on this same list object; setData changes it in place and then
     * notifies, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<SchoolProjectItem.SchoolDetailItem> mLists = new ArrayList<>();
    private String id;
    /**
     * The 1-based page sent with each request: pull-to-refresh sets it to 1, load-more adds 1
     * before fetching, and a failed later page subtracts 1.
     */
    private int mpage = 1;
    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // launcherActivity stores the item under "bean"; if an intent arrives without it, bean is
        // null and getId throws.
        bean = (SchoolProjectItem) getIntent().getSerializableExtra("bean");
        id = bean.getId();
        iv_back.setOnClickListener(v -> finish());
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        // Pull-down restarts at page 1. The layout's own onLoadMore only calls super, so paging
        // past page 1 comes from the adapter's load-more listener set in setData.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mpage = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
        initRecyclerView();

        tvTitle.setText(bean.getTitle());
        // Formats the learner count from study_num into the text_school_learn_number string.
        tvNum.setText(getResources().getString(R.string.text_school_learn_number,bean.getStudy_num()));
        tvDesc.setText(bean.getS_title());
        GlideUtils.loadImg(this,ivCover, bean.getCover_pic());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new SchoolDetailListAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so neither
        // consumer touches views after that point.
        mCSubscription.add(Factory.provideHttpService().getAttachInfo(Utils.getLocal(),id,mpage)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<SchoolProjectItem>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new io.reactivex.functions.Predicate<ModelBase<SchoolProjectItem>>() {
                    @Override
                    public boolean test(ModelBase<SchoolProjectItem> itemModleBase) throws Exception {
                        return (itemModleBase != null);
                    }
                })
                .subscribe(new Consumer<ModelBase<SchoolProjectItem>>() {
                    @Override
                    public void accept(ModelBase<SchoolProjectItem> item) throws Exception {
                        // The refresh indicator is stopped on success, on a server error and on a
                        // thrown error alike, so a pull-down never stays spinning.
                        refreshLayout.finishRefreshing();
                        // Only code 100 with a non-null data body counts as success. Any other
                        // response shows the server message and the error panel, or for a later
                        // page the load-more retry row.
                        if (item.getCode() == 100 && item.getData() != null) {
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            setData(item.getData().getList());
                        } else {
                            ToastHelper.toast(item.getMsg());
                            onLoadFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures take this path without a toast and are
                        // handled like a failed page.
                        throwable.printStackTrace();
                        refreshLayout.finishRefreshing();
                        onLoadFailed();
                    }
                }));
    }

    /** A failed later page steps back and offers the retry row; a failed first page shows the error panel. */
    private void onLoadFailed() {
        loading_layout.setVisibility(View.GONE);
        // For example, if load-more raised mpage to 3 and that request fails, mpage goes back to 2
        // and the retry row appears; tapping retry raises it to 3 again. A failed page 1 shows the
        // error panel over an empty list instead.
        if (mpage > 1) {
            mpage--;
            mAdapter.loadMoreFail();
        } else {
            net_error_panel.setVisibility(View.VISIBLE);
        }
    }
    private void setData(List<SchoolProjectItem.SchoolDetailItem> list) {
        // A page-1 result replaces the list, and an empty or null first page installs a "no data"
        // empty view.
        if (mpage == 1) {
            mLists.clear();
            if (list == null || list.isEmpty()) {
                View view = View.inflate(this, R.layout.empty_schedule_list, null);
                TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
                tv_empty.setText(getResources().getString(R.string.no_data));
                mAdapter.setEmptyView(view);
            }
        }

        if (null != list) {
            mLists.addAll(list);
        }
        // Load-more is switched on only when page 1 brings at least 10 items, which is taken to
        // mean more pages may follow. The listener raises mpage before fetching, so the next
        // getData asks for the following page.
        if (mpage == 1 && list != null && list.size() > 9) {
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
        // Worked cases: page 1 with 7 items gives loadMoreEnd(true), which hides the end footer;
        // page 1 with 10 items gives loadMoreComplete and waits for scrolling. On a later page, 0
        // items gives a hidden end, 4 items gives loadMoreEnd() with its footer shown, and 10
        // items gives loadMoreComplete.
        if (mpage == 1) {
            if (null != list && list.size() < 10){
                mAdapter.loadMoreEnd(true);
            }else{
                mAdapter.loadMoreComplete();
            }
        } else{
            if (null != list && list.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else if (null != list && list.size() < 10) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        }

        // Redraws the whole list, because items may have been both cleared and added.
        mAdapter.notifyDataSetChanged();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_detail_list;
    }

    /**
     * Passes the item as a Serializable extra, which initView reads back. No task flag is set, so
     * the caller's context should be an Activity.
     */
    public static void launcherActivity(Context context, SchoolProjectItem item) {
        Intent intent = new Intent();
        intent.setClass(context, SchoolDetailListActivity.class);
        intent.putExtra("bean",item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window's decor view, so the layout must be in place once
        // super.onCreate returns; any missing required view throws here.
        ButterKnife.bind(this);
    }
}
