/*
 * Lists messages of one type, paged from the server, with pull-to-refresh and load-more. The type
 * and its display name come from intent extras. mpage is the page being requested: refresh resets
 * it to 1, the adapter's load-more callback raises it, and a failed later page lowers it again.
 * getData sends the request, and setData merges the reply into mLists, which the adapter displays,
 * and decides whether more pages may follow. A reply of fewer than ten items is treated as the
 * last page.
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
import com.dortatia.agent.adapter.MessageAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLoadMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.vw_line)
  View vwLine;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.loading_layout)
  View loading_layout;
  @BindView(R.id.net_error_panel)
  View net_error_panel;
  /**
   * Backing list shared with mAdapter; cleared on page 1 and appended to on later pages, then the
   * adapter is notified.
   */
  private List<MessageBean> mLists = new ArrayList<>();
  private MessageAdapter mAdapter;
  @BindView(R.id.refresh_layout)
  TwinklingRefreshLayout refreshLayout;
  @BindView(R.id.tv_title_right)
  TextView tvTitleRight;
  /**
   * 1-based page number of the current or next request, sent to the server as a string.
   */
  private int mpage = 1;

  @Override
  protected void initTitle() {
    toolbar.setNavigationOnClickListener(v -> finish());
  }

  @Override
  protected void initView() {
    toolbarTitle.setText(getIntent().getStringExtra("type_name"));
    ProgressLayout headerView = new ProgressLayout(this);
    headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
    refreshLayout.setHeaderView(headerView);
    refreshLayout.setOverScrollRefreshShow(true);
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh restarts from page 1, so setData replaces the list instead of appending.
        mpage = 1;
        getData();
      }


      @Override
      public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        // Only the base behaviour runs here; further pages are requested through the adapter's
        // load-more listener set in setData.
        super.onLoadMore(refreshLayout);
      }
    });
    initRecyclerView();
  }

  private void initRecyclerView() {
    LinearLayoutManager mManager = new LinearLayoutManager(this);
    mManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(mManager);
    // The adapter gets the same list instance as mLists, so setData edits it in place and then
    // only needs notifyDataSetChanged.
    mAdapter = new MessageAdapter(mLists, getIntent().getStringExtra("type"));
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initData() {
    loading_layout.setVisibility(View.VISIBLE);
    net_error_panel.setVisibility(View.GONE);
    getData();
  }

  private void getData() {
    // Requests page mpage for the type extra plus a value from Utils.getLocal(); results arrive on
    // the main thread and stop after the DESTROY event.
    mCSubscription.add(Factory.provideHttpService()
        .getTypeList(
            mpage + "",
            getIntent().getStringExtra("type"),
            Utils.getLocal())
        .subscribeOn(Schedulers.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(bean -> bean != null)
        .subscribe(bean -> {
          // The refresh header is finished on every outcome: success, server error or thrown
          // error.
          refreshLayout.finishRefreshing();
          // Only code 100 with non-null data counts as success.
          if (bean.getCode() == 100 && bean.getData() != null) {
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
            setData(bean.getData());
          } else {
            ToastHelper.toast(bean.getMsg());
            onLoadFailed();
          }
        }, throwable -> {
          throwable.printStackTrace();
          refreshLayout.finishRefreshing();
          onLoadFailed();
        }));
  }

  /** A failed later page steps back and offers the retry row; a failed first page shows the error panel. */
  private void onLoadFailed() {
    // Example: if page 3 fails, mpage goes back to 2, so the next load-more asks for page 3 again.
    if (mpage > 1) {
      mpage -= 1;
      mAdapter.loadMoreFail();
    } else {
      loading_layout.setVisibility(View.GONE);
      net_error_panel.setVisibility(View.VISIBLE);
    }
  }

  private void setData(List<MessageBean> data) {
    // On page 1 old rows are dropped; an empty or null first page also installs the no-data empty
    // view.
    if (mpage == 1) {
      mLists.clear();
      if (data == null || data.isEmpty()) {
        View emptyView = View.inflate(this, R.layout.empty_schedule_list, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        tvEmpty.setText(getResources().getString(R.string.no_data));
        mAdapter.setEmptyView(emptyView);
      }
    }
    if (data != null) {
      mLists.addAll(data);
    }

    // Load-more is wired up only when page 1 returns at least ten items; a shorter first page
    // never sets the listener.
    if (mpage == 1 && data!=null && data.size()>9) {
      mAdapter.setLoadMoreView(new CustomLoadMoreView());
      mAdapter.setEnableLoadMore(true);
      mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
          mpage += 1;
          getData();
        }
      });
    }
    if (mpage == 1) {
      // Page-size rule: ten items means more may follow. Example: 10 on page 1 calls
      // loadMoreComplete, 4 on page 2 calls loadMoreEnd(), and 0 on a later page calls
      // loadMoreEnd(true).
      if (data.size()<10) {
        mAdapter.loadMoreEnd(true);
      } else {
        mAdapter.loadMoreComplete();
      }
    } else {
      if (data.isEmpty()) {
        mAdapter.loadMoreEnd(true);
      } else if (data.size()<10) {
        mAdapter.loadMoreEnd();
      } else {
        mAdapter.loadMoreComplete();
      }
    }
    mAdapter.notifyDataSetChanged();

  }

  /**
   * 启动当前页面
   */
  public static void launcherActivity(Activity activity, int requestCode_util) {
    Intent intent = new Intent();
    intent.setClass(activity, MessageListActivity.class);
    activity.startActivityForResult(intent, requestCode_util);
  }

  /**
   * Supplies the type and type_name extras that initView and getData read.
   */
  public static void launcherActivity(Context activity, String type,
      String typeName) {
    Intent intent = new Intent();
    intent.setClass(activity, MessageListActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("type_name", typeName);
    activity.startActivity(intent);
  }

  /**
   * 启动指定页面
   */
  public static void launcherActivity(Activity activity, String data, int requestCode_util) {
    Intent intent = new Intent();
    intent.putExtra("etStr", data);
    intent.setClass(activity, MessageListActivity.class);
    activity.startActivityForResult(intent, requestCode_util);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_brief;
  }
}
