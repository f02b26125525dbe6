/*
 * Lists customers fetched from the server, with pull-to-refresh, a search keyword and a
 * tap-through to each customer. initData() shows the loading panel and calls getData(), which
 * sends the language, the current key and, when one is stored, a house id. On the main thread the
 * reply either replaces mLists through setCustomerData() or shows the error panel. The search
 * screen and the customer screen both start with request code 101. onActivityResult() turns result
 * 102 into a new key and 103 into a cleared key, then reloads; login, logout and a tap on the
 * error panel also reload.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CustomerAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.NewsData;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客源
 *
 */

public class CustomerListActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    private CustomerAdapter mAdapter;
    private List<NewsData> mLists = new ArrayList<>();
    /**
     * Keyword sent as "key" on every request. It is empty until a search returns with result 102,
     * and it goes back to empty on result 103.
     */
    private String mkey = ""; //关键字段

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_list2;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.customer));
    }

    @Override
    protected void initView() {
        initRefersh();
        initRecyclerView();
        // Retrying goes through initData() rather than getData(), so the loading panel shows again
        // while the request runs.
        net_error_panel.setOnClickListener(v -> initData());
        // Request code 101 is what onActivityResult() checks, together with result codes 102 and
        // 103, to decide whether to change the key and reload.
        reSearch.setOnClickListener(v -> startActivityForResult(new Intent(CustomerListActivity.this, SearchActivity.class), 101));
    }

    private void initRefersh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down calls getData() directly, so the loading panel stays hidden and the
                // refresh header is the only progress indicator.
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // getData() sends no page number, so pulling up only runs the default handler and
                // fetches nothing more.
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置布局管理器
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new CustomerAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(
                (BaseQuickAdapter quickadapter, View view, int position) -> {
                    Intent intent = new Intent(CustomerListActivity.this, CustomerActivity.class);
                    // The customer id is read from mLists at the position the adapter reports for
                    // the tap. Using request code 101 means a 102 or 103 result from the customer
                    // screen also reloads the list.
                    intent.putExtra("customer_id", mLists.get(position).getId());
                    intent.putExtra("type", "");
                    startActivityForResult(intent, 101);
                });
    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("lang", Utils.getLocal());
        params.put("key", mkey);
        // The stored "mhouse_id" defaults to "0", and only a value other than "0" is sent. For
        // example, a stored "12" adds house_id=12, while a missing entry or "0" leaves the
        // parameter out.
        if (!"0".equals(SharedPreferencesUtil.getData("mhouse_id", "0")))
            params.put("house_id", (String) SharedPreferencesUtil.getData("mhouse_id", "0"));
        // The request is added to mCSubscription and bound until DESTROY. Because of the null
        // filter, a null reply neither stops the refresh header nor changes any panel.
        mCSubscription.add(Factory.provideHttpService().getCheckAccount(params)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(result -> result != null)
                .subscribe(result -> {
                    // Refreshing stops on any non-null result. Only code 100 with non-null data
                    // updates the list and hides the loading and error panels. Failures hide the
                    // loading layout and show the error panel.
                    refreshLayout.finishRefreshing();
                    if (result.getCode() == 100 && result.getData() != null) {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                        setCustomerData(result.getData());
                    } else {
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    // Any error from the stream takes the same panel path as a code other than
                    // 100, and the list keeps the rows it already had.
                    throwable.printStackTrace();
                    refreshLayout.finishRefreshing();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    public void setCustomerData(List<NewsData> customerData) {
        // Null returns before notifying, so the current rows and the adapter stay as they were.
        if (customerData == null) {
            return;
        }
        // An empty result clears mLists and sets the empty view, so a load with no hits shows
        // the empty view.
        if (customerData.isEmpty()) {
            mLists.clear();
            // A fresh empty view is inflated on each empty reply and handed to the adapter, which
            // shows it while mLists has no rows.
            View emptyView = View.inflate(this, R.layout.empty_schedule_list, null);
            mAdapter.setEmptyView(emptyView);
        } else {
            mLists.clear();
            mLists.addAll(customerData);
        }
        // Runs for both the empty and the filled branch, so the display always matches mLists
        // after a reply.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        int code = event.getCode();
        // Login and logout reload with whatever key is current. EVENT_SELL_FINISH only hides both
        // panels and fetches nothing.
        if (code == EventCodeConstant.EVENT_LOGIN || code == EventCodeConstant.EVENT_LOGOUT) {
            initData();
        } else if (code == EventCodeConstant.EVENT_SELL_FINISH) {
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled results clear mLists before reloading. Any other combination, such as a
        // plain back press from either screen, leaves the list and the key unchanged.
        if (requestCode == 101 && resultCode == 102) {
            mkey = data.getStringExtra("searchstr");
            mLists.clear();
            initData();
        } else if (requestCode == 101 && resultCode == 103) {
            mkey = "";
            mLists.clear();
            initData();
        }
    }
}
