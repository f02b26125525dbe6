/*
 * Shows a list of CRM items fetched from the HTTP service and lets the user search that list
 * locally by name or mobile. newInstance stores type and tab as arguments, and initData reads them
 * back before getData builds the request. A successful fetch fills allList, the full copy that
 * searches filter from, and mLists, the list the adapter actually shows. A search comes either
 * from the keyboard search action or from a SearchInfoBean posted on EventBus. An empty key
 * reloads from the network instead of filtering, and login, logout and results 102 or 103 from the
 * detail screen all rerun initData.
 */
package com.dortatia.agent.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.activity.CustomerActivity;
import com.dortatia.agent.adapter.CrmItemAdapter;
import com.dortatia.agent.base.BaseFragment;
import com.dortatia.agent.bean.CrmItemBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.SearchInfoBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerStoreFragment extends BaseFragment {
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.re_search)
    RelativeLayout reSearch;


    /**
     * Backing list handed to the adapter once in initRecyclerView; it is cleared and refilled in
     * place so the adapter keeps seeing the same reference.
     */
    private List<CrmItemBean> mLists = new ArrayList<>();
    /**
     * Full result of the last successful fetch; filter always reads from here, so a second search
     * does not narrow an already filtered list.
     */
    private List<CrmItemBean> allList = new ArrayList<>();
    private CrmItemAdapter mAdapter;
    private String type;
    private String tab;
    /**
     * Set to the searchstr extra on result 102 and reset to empty on result 103 in
     * onActivityResult.
     */
    private String mkey = "";


    /**
     * Delegates with an empty tab; tab only matters in getData, where it is sent as status when
     * type is "2".
     */
    public static CustomerStoreFragment newInstance(String type) {
        return newInstance(type, "");
    }

    /**
     * Both values go into the arguments bundle; the type and tab fields stay null until initData
     * copies them out.
     */
    public static CustomerStoreFragment newInstance(String type0, String tab0) {
        CustomerStoreFragment customerFragment = new CustomerStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type0);
        bundle.putString("tab", tab0);
        customerFragment.setArguments(bundle);
        return customerFragment;
    }

    /**
     * EventBus registration here is paired with the unregister in onDestroy. Tapping the error
     * panel reruns initData, which shows the loading overlay again before fetching.
     */
    @Override
    protected void initView(View mView) {
        EventBus.getDefault().register(this);
        initRefresh();
        initRecyclerView();
        net_error_panel.setOnClickListener((v) -> initData());
        watchSearch();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_store;
    }

    @Override
    protected void initTitle() {


    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume with the type last read by initData, so coming back from any
        // screen reloads the list and drops any filter on screen.
        getData();
    }

    //搜索
    private void doSearch() {
        // The trimmed text goes through onSearch, the same handler EventBus events reach, so a
        // blank box triggers a full reload rather than an empty filter.
        String key = et_search.getText().toString().trim();
        onSearch(new SearchInfoBean(key));
    }

    public void watchSearch() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed by returning true; other actions return
                // false so the EditText keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏键盘
                    ((InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    doSearch();
                    return true;

                }
                return false;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSearch(SearchInfoBean searchEvent) {
        // A null event or an empty key means a network reload via getData; any other key filters
        // the cached allList without a request.
        if (searchEvent == null || TextUtils.isEmpty(searchEvent.getKey())) {
            getData();
            return;
        }
        filter(searchEvent.getKey());
    }

    /**
     * Builds a new list from allList and hands it to setCustomerData, which replaces mLists but
     * leaves allList untouched; e.g. key "an" keeps an item named "Anna" because both sides are
     * lowercased.
     */
    private void filter(String key) {
        List<CrmItemBean> result = new ArrayList<>();
        for (CrmItemBean customerBean : allList) {
            if (contains(key, customerBean.getName(), customerBean.getMobile())) {
                result.add(customerBean);
            }
        }
        setCustomerData(result);
    }

    /**
     * Returns true at once for an empty key, skips null or empty fields, and returns true on the
     * first case-insensitive substring hit; with key "138" and items (null, "13812345678") the
     * null is skipped and the mobile matches.
     */
    private boolean contains(String key, String... items) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        for (String item : items) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if (item.toLowerCase().contains(key.toLowerCase())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Pull-down calls getData, whose success and error callbacks both call finishRefreshing so the
     * header stops; load-more only calls the base method and fetches nothing.
     */
    private void initRefresh() {
        ProgressLayout headerProgressView = new ProgressLayout(getContext());
        headerProgressView.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(headerProgressView);
        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData();
            }


            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new CrmItemAdapter(mLists);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CustomerActivity.class);
            // Reads mLists, which holds the filtered list on screen, so the id matches the row the
            // user tapped; request code 101 is what onActivityResult checks.
            intent.putExtra("customer_id", mLists.get(position).getId());
            intent.putExtra("type", type);
            startActivityForResult(intent, 101);
        });


    }

    @Override
    protected void initData() {
        // Arguments may be absent, in which case type and tab keep their previous values.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            tab = getArguments().getString("tab");
        }
        // Only type "1" shows the search bar; every other type, including null, hides it.
        if ("1".equals(type)) {
            reSearch.setVisibility(View.VISIBLE);
        } else {
            reSearch.setVisibility(View.GONE);
        }
        // Overlays are reset to loading before each fetch; getData's callbacks hide the loading
        // overlay and show the error panel on failure.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        getData();
    }


    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("lang", Utils.getLocal());
        // Params always carry lang and type; status is added from tab only for type "2".
        params.put("type", type);
        if("2".equals(type)){
            params.put("status", tab);
        }

        // Bound until DESTROY and delivered on the main thread. Null responses are dropped. On an
        // error the stack trace is printed, the loading and refresh indicators stop, and the error
        // panel is shown.
        mCSubscription.add(Factory
                .provideHttpService()
                .getPlusCrmList(params)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(CrmItemListBean -> CrmItemListBean != null)
                .subscribe(CrmItemListBean -> {
                            refreshLayout.finishRefreshing();
                            loading_layout.setVisibility(View.GONE);
                            // On code 100 with data, allList is replaced and the whole list is
                            // shown unfiltered even if a key is still in the search box; any other
                            // code toasts the message and shows the error panel while the earlier
                            // lists stay as they were.
                            if (CrmItemListBean.getCode().equals(100) && CrmItemListBean.getData() != null){
                                net_error_panel.setVisibility(View.GONE);
                                allList.clear();
                                allList.addAll(CrmItemListBean.getData());
                                setCustomerData(CrmItemListBean.getData());
                            }else{
                                ToastHelper.toast(CrmItemListBean.getMsg());
                                net_error_panel.setVisibility(View.VISIBLE);
                            }

                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            refreshLayout.finishRefreshing();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }));
    }


    /**
     * Clears mLists first, so an empty filter result and an empty fetch both end with no rows and
     * a freshly inflated placeholder set as the adapter's empty view; notifyDataSetChanged runs in
     * both branches.
     */
    public void setCustomerData(List<CrmItemBean> CrmItemBeanList) {
        mLists.clear();
        if (CrmItemBeanList == null || CrmItemBeanList.isEmpty()) {
            View emptyView = View.inflate(getContext(), R.layout.empty_schedule_list, null);
            mAdapter.setEmptyView(emptyView);
        } else {
            mLists.addAll(CrmItemBeanList);
        }
        mAdapter.notifyDataSetChanged();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // EVENT_SELL_FINISH only hides the loading and error overlays without fetching; login and
        // logout rerun initData so the list follows the new session, and any other code is
        // ignored.
        switch (messageEvent.getCode()) {
            case EventCodeConstant.EVENT_SELL_FINISH:
                loading_layout.setVisibility(View.GONE);
                net_error_panel.setVisibility(View.GONE);
                break;
            case EventCodeConstant.EVENT_LOGIN:
            case EventCodeConstant.EVENT_LOGOUT:
                initData();
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 from the detail screen is handled: result 102 keeps the returned
        // searchstr and 103 clears it, and both empty mLists and reload through initData; data is
        // read only for 102.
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
