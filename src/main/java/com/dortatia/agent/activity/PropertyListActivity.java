/*
 * Shows a searchable, filterable, paged list of houses fetched from the HTTP service, with a
 * recommendation grid when a search finds nothing. Search conditions (regions, price ranges, sort
 * orders) are loaded once per locale, cached as JSON in shared preferences, and turned into click
 * handlers on the region, price and sort controls. The controls, the filter screen result, a new
 * intent and the refresh layout each change fields such as country_id, price or bed, reset or set
 * mlastId, and call getData, which sends all of those fields as one query map. mlastId is the
 * paging cursor these paths share: empty asks for the first page and replaces mlist, otherwise the
 * next page is appended.
 */
package com.dortatia.agent.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.BallPulseView;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.HouseAdapter;
import com.dortatia.agent.adapter.HouseEmptyAdapter;
import com.dortatia.agent.adapter.SortAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.FilterItemBean;
import com.dortatia.agent.bean.HousesBean;
import com.dortatia.agent.bean.SearchBean;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.dialog.SelectRegionDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes the layout id, the init hooks and mCSubscription from BaseActivity; each request below is
 * added to mCSubscription and bound to DESTROY, so its stream ends when the activity is destroyed.
 */
public class PropertyListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view_empty)
    RecyclerView recyclerViewEmpty;// 无数据时的推荐列表

    @BindView(R.id.re_country)
    RelativeLayout reCountry;

    @BindView(R.id.re_price)
    RelativeLayout rePrice;

    @BindView(R.id.re_sort)
    LinearLayout re_sort;

    @BindView(R.id.tv_country)
    TextView tv_country;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_search)
    TextView tv_search;

    @BindView(R.id.iv_dell)
    ImageView iv_dell;

    @BindView(R.id.tv_recommended)
    TextView tv_recommended;

    @BindView(R.id.iv_filter)
    TextView iv_filter;

    @BindView(R.id.loading_layout)
    View loading_layout;   // 加载进度页面

    @BindView(R.id.net_error_panel)
    View net_error_panel;   // 加载网络错误页

    /**
     * Backing list shared with mAdapter; getData clears or appends to it, and loadMoreData reads
     * its last id as the next cursor.
     */
    private List<HousesBean> mlist = new ArrayList<>();
    private HouseAdapter mAdapter;
    private HouseEmptyAdapter emptyAdapter;

    /**
     * Sent as the key parameter; cleared by the delete icon and by a country filter.
     */
    private String mkey = ""; // 关键字
    /**
     * Both are always sent, even when empty; intent extras, the region dialog and a country filter
     * overwrite them.
     */
    String city_id = ""; // 城市
    String country_id = ""; // 国家
    private int mSort; // 排序方式

    private SortAdapter sortAdapter;

    private String price = ""; // 以逗号相隔的价格范围e.g. 100,200
    private String tag = "";
    private String tenement = "";// 以逗号相隔的室内设备e.g. 2,3,4
    private String bed = ""; // 以逗号相隔的床数范围
    private String house_type = "";
    /**
     * Sent as order; the sort dialog replaces it with the chosen entry's id.
     */
    private String order = "0"; //0是默认排序
    private String bath = ""; //以逗号相隔的浴室数范围
    private String buyers_purpose = "";  //买家目的(旅游，移民等)

    // 分页用的最后一个房屋id
    private String mlastId = "";

    /**
     * Set by the boolean doFav before its request and read back in its callback to decide which
     * state to store.
     */
    private String fav = "";//0是否，1是 是） 是否关注

    /**
     * Selections passed to the filter screen and read back from its result; null until a result or
     * a new intent supplies one, and createRequestParam skips its loop while it is null.
     */
    private ArrayList<FilterItemBean> filterItemBeans;

    private List<HousesBean> emptyLists = new ArrayList<>();// 无结果时的推荐列表

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_list;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        initRecycleView();
        initRefreshLayout();
        setEvents();

        // Extras prefill the search. The city block runs after the country block, so when both
        // names are given tv_country ends up showing the city name. Missing or blank extras leave
        // the empty defaults.
        if (getIntent().getStringExtra("country_id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("country_id"))) {
            country_id = getIntent().getStringExtra("country_id");
            if (getIntent().getStringExtra("country_name") != null && !TextUtils.isEmpty(getIntent().getStringExtra("country_name"))) {
                tv_country.setText(getIntent().getStringExtra("country_name"));
            }
        }
        if (getIntent().getStringExtra("city_id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("city_id"))) {
            city_id = getIntent().getStringExtra("city_id");
            if (getIntent().getStringExtra("city_name") != null && !TextUtils.isEmpty(getIntent().getStringExtra("city_name"))) {
                tv_country.setText(getIntent().getStringExtra("city_name"));
            }
        }

        // A key fills the search box and shows the clear icon, which setEvents wires to reset the
        // key.
        if (getIntent().getStringExtra("key") != null && !TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            mkey = getIntent().getStringExtra("key");
            tv_search.setText(getIntent().getStringExtra("key"));
            iv_dell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs when an existing instance receives a new launch intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first because the checks below and createRequestParam read
        // getIntent(), which would otherwise still return the old intent.
        setIntent(intent);

        // filterData is only stored for the next trip to the filter screen; bed, bath, house_type
        // and tenement are recomputed only by createRequestParam, so they keep their earlier
        // values here.
        if (getIntent().getParcelableArrayListExtra("filterData") != null) {
            filterItemBeans = getIntent().getParcelableArrayListExtra("filterData");
        }
        // Only non-empty extras overwrite the region and key, so a new intent without them keeps
        // the previous search.
        if (getIntent().getStringExtra("country_id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("country_id"))) {
            country_id = getIntent().getStringExtra("country_id");
            if (getIntent().getStringExtra("country_name") != null && !TextUtils.isEmpty(getIntent().getStringExtra("country_name"))) {
                tv_country.setText(getIntent().getStringExtra("country_name"));
            }
        }
        if (getIntent().getStringExtra("city_id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("city_id"))) {
            city_id = getIntent().getStringExtra("city_id");
            if (getIntent().getStringExtra("city_name") != null && !TextUtils.isEmpty(getIntent().getStringExtra("city_name"))) {
                tv_country.setText(getIntent().getStringExtra("city_name"));
            }
        }

        if (getIntent().getStringExtra("key") != null && !TextUtils.isEmpty(getIntent().getStringExtra("key"))) {
            mkey = getIntent().getStringExtra("key");
            tv_search.setText(getIntent().getStringExtra("key"));
            iv_dell.setVisibility(View.VISIBLE);
        }
        // Clearing the cursor makes getData treat the reply as a first page and replace the list.
        mlastId = "";
        getData();
    }

    private void setEvents() {
        // Clearing the keyword restarts from the first page with all other filters unchanged.
        iv_dell.setOnClickListener(v -> {
            iv_dell.setVisibility(View.GONE);
            tv_search.setText("");
            mkey = "";
            mlastId = "";
            getData();
        });
        // The sort bar is hidden while the list scrolls or flings and shown again once it comes to
        // rest.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView StateView, int newState) {
                super.onScrollStateChanged(StateView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止时显示排序栏

                    re_sort.setVisibility(View.VISIBLE);
                } else {
                    re_sort.setVisibility(View.GONE);
                }

            }
        });

        // The search screen is started without requesting a result, so onActivityResult never
        // handles it.
        tv_search.setOnClickListener(v -> {
            startActivity(new Intent(this, SearchActivity.class));
        });
        iv_filter.setOnClickListener(v -> {
            Intent intent = new Intent(this, FilterActivity.class);
            intent.putParcelableArrayListExtra("filterData", filterItemBeans);
            // The request code must match the case in onActivityResult, which only then applies
            // the returned filters.
            startActivityForResult(intent, 17173);
        });
    }

    @Override
    protected void initData() {
        // The loading page stays up until getData or getEmptyData finishes, or until an error
        // shows the error panel instead.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        re_sort.setVisibility(View.GONE);

        getSearchCondition();
    }

    private void getSearchCondition() {
        // The cache key includes the locale, so each language keeps its own copy; once stored,
        // conditions for that locale are not fetched from the server again.
        String cache = (String) SharedPreferencesUtil.getData(Utils.getLocal() + "_search", "");
        if (TextUtils.isEmpty(cache)) {
            mCSubscription.add(
                    Factory.provideHttpService().getSearchCondition()
                            .subscribeOn(Schedulers.io())
                            .compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(base -> base != null)
                            .subscribe(base -> {
                                // Code 100 is the success code every response here is checked
                                // against. The data is cached as JSON first, and in both branches
                                // initCondition runs before getData, so the control handlers exist
                                // before the first list request.
                                if (base.getCode() == 100 && base.getData() != null) {
                                    SearchBean bean = base.getData();

                                    Gson gson = new Gson();
                                    String jsonbean = gson.toJson(base.getData());
                                    SharedPreferencesUtil.putData(Utils.getLocal() + "_search", jsonbean);

                                    initCondition(bean);
                                    getData();
                                } else {
                                    // A failed code or missing data stops here: no list request is
                                    // made and only the error panel shows.
                                    loading_layout.setVisibility(View.GONE);
                                    net_error_panel.setVisibility(View.VISIBLE);
                                }
                            }, throwable -> {
                                throwable.printStackTrace();
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }));
        } else {
            Gson gson = new Gson();
            SearchBean bean = gson.fromJson((String) SharedPreferencesUtil.getData(Utils.getLocal() + "_search", ""), SearchBean.class);

            initCondition(bean);
            getData();
        }
    }

    /**
     * Builds the price and sort choice lists once; the click handlers capture them, so later
     * changes to the cached conditions need a new call.
     */
    private void initCondition(SearchBean bean) {
        //国家设置
        setCountryData(bean.getCountry());

        // An entry with an empty id heads the price list, so choosing it sends an empty price, the
        // same as the initial value; other entries send their server id as price.
        ArrayList<SelectBean> list2 = new ArrayList<>();
        SelectBean bean2 = new SelectBean();
        bean2.setId("");
        bean2.setName(getResources().getString(R.string.unlimited));//不限
        list2.add(bean2);
        list2.addAll(bean.getPrice());
        rePrice.setOnClickListener(view -> {
            SelectDialog dialog = SelectDialog.newInstance(list2);
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            dialog.setOnSelectedListener(selectBean -> {
                tv_price.setText(selectBean.getName());
                price = selectBean.getId();
                // Each selection resets the cursor and shows the loading page, since the reply
                // replaces the list rather than extending it.
                mlastId = "";
                loading_layout.setVisibility(View.VISIBLE);
                net_error_panel.setVisibility(View.GONE);
                getData();
            });
        });


        // The default-sort entry likewise has an empty id, so picking it sends an empty order
        // rather than the initial "0".
        ArrayList<SelectBean> list3 = new ArrayList<>();
        SelectBean bean3 = new SelectBean();
        bean3.setId("");
        bean3.setName(getResources().getString(R.string.sort_by_default));//默认排序
        list3.add(bean3);
        list3.addAll(bean.getOrder());
        tv_recommended.setOnClickListener(view -> {
            SelectDialog dialog = SelectDialog.newInstance(list3);
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            dialog.setOnSelectedListener(selectBean -> {
                order = selectBean.getId();
                mlastId = "";
                loading_layout.setVisibility(View.VISIBLE);
                net_error_panel.setVisibility(View.GONE);
                getData();
            });
        });
    }

    /**
     * 国家设置
     */
    private void setCountryData(List<SearchBean.CountryBean> cbean) {
        // One dialog is built from the countries and reused on every click; the double cast only
        // changes the declared type, and fails at run time if cbean is not an ArrayList.
        SelectRegionDialog dialog = SelectRegionDialog.newInstance((ArrayList<SearchBean.CountryBean>) (ArrayList<?>) cbean);

        reCountry.setOnClickListener(v -> {
            dialog.show(getSupportFragmentManager(), "SelectRegionDialog");

            dialog.setOnSelectedListener(new SelectRegionDialog.OnSelectedListener() {
                @Override
                public void onSelected(String countryId, String cityId, String name) {
                    // Both ids are taken exactly as the dialog passes them, and the cursor is
                    // reset so the reply replaces the list.
                    country_id = countryId;
                    city_id = cityId;
                    mlastId = "";
                    // A blank name falls back to the global label.
                    if (name != null && !TextUtils.isEmpty(name)) {
                        tv_country.setText(name);
                    } else {
                        tv_country.setText(getResources().getString(R.string.global));//全球
                    }

                    loading_layout.setVisibility(View.VISIBLE);
                    net_error_panel.setVisibility(View.GONE);
                    getData();
                }
            });
        });
    }


    /**
     * 获取房屋列表信息
     */
    @SuppressWarnings("unchecked")
    final void getData() {
        // Eleven keys are always sent, empty values included; tag and tenement are added only when
        // non-empty. Example: choosing the 100,200 range on the first page sends price "100,200"
        // and an empty last_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("locale", Utils.getLocal());
        map.put("key", mkey);
        map.put("order", order);
        map.put("last_id", mlastId);
        map.put("city_id", city_id);
        map.put("country_id", country_id);
        map.put("price", price);
        if (!TextUtils.isEmpty(tag))
            map.put("tag", tag);
        if (!TextUtils.isEmpty(tenement))
            map.put("tenement", tenement);
        map.put("bed", bed);
        map.put("bath", bath);
        map.put("house_type", house_type);
        map.put("buyers_purpose", buyers_purpose);
        mCSubscription.add(
                Factory.provideHttpService().getSerachList(map)
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(base -> base != null)
                        .subscribe(base -> {
                            if (base.getCode() == 100 && base.getData() != null) {

                                // A first page with no houses swaps the list for the
                                // recommendation grid and leaves the loading page up until
                                // getEmptyData finishes; any other success shows the list and
                                // hides the loading and error pages.
                                if (TextUtils.isEmpty(mlastId) && base.getData().getHouses().isEmpty()) {
                                    recyclerViewEmpty.setVisibility(View.VISIBLE);
                                    refreshLayout.setVisibility(View.GONE);

                                    getEmptyData();

                                } else {
                                    re_sort.setVisibility(View.VISIBLE);
                                    recyclerViewEmpty.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.VISIBLE);

                                    loading_layout.setVisibility(View.GONE);
                                    net_error_panel.setVisibility(View.GONE);
                                }

                                // An empty cursor with houses replaces mlist and ends the
                                // pull-down animation. Every other success, a later page or an
                                // empty first page, appends any houses and ends the load-more
                                // animation, so an empty reply leaves mlist unchanged.
                                if (TextUtils.isEmpty(mlastId) && !base.getData().getHouses().isEmpty()) {
                                    mlist.clear();
                                    mlist.addAll(base.getData().getHouses());
                                    mAdapter.setNewData(mlist);
                                    mAdapter.notifyDataSetChanged();
                                    refreshLayout.finishRefreshing();
                                } else {
                                    if (!base.getData().getHouses().isEmpty()) {
                                        mlist.addAll(base.getData().getHouses());
                                        mAdapter.setNewData(mlist);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    refreshLayout.finishLoadmore();
                                }

                                // The total count is shown as a toast only when it is positive.
                                if (base.getData().getTotal() > 0)
                                    ToastHelper.showTextToast(this, base.getData().getTotal() + "");
                            } else {
                                // Any code other than 100 shows the server message and the error
                                // panel. A thrown error also shows it, unless a later page failed.
                                ToastHelper.toast(base.getMsg());
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            // Both animations are ended because either a pull-down refresh or a
                            // load-more may have started this request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            loading_layout.setVisibility(View.GONE);
                            // A failed later page keeps the list shown.
                            if (TextUtils.isEmpty(mlastId)) {
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }));
    }


    /**
     * 无数据时获取数据
     */
    private void getEmptyData() {
        mCSubscription.add(
                Factory.provideHttpService().getEmptyList(Utils.getLocal())
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(base -> base != null)
                        .subscribe(base -> {
                            if (base.getCode() == 100 && base.getData() != null) {
                                // The two-column grid and its adapter are rebuilt each time a
                                // search comes back empty.
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                                recyclerViewEmpty.setLayoutManager(gridLayoutManager);

                                // emptyLists now holds the same list the click handlers read from,
                                // so doFav updates the items being shown.
                                emptyLists = base.getData();
                                emptyAdapter = new HouseEmptyAdapter(emptyLists);

                                View header = LayoutInflater.from(this).inflate(R.layout.item_empty_house_list, null);
                                TextView tv_ideal = header.findViewById(R.id.tv_ideal);
                                tv_ideal.setOnClickListener(view -> {
                                });
                                emptyAdapter.addHeaderView(header);
                                recyclerViewEmpty.setAdapter(emptyAdapter);
                                emptyAdapter.setOnItemClickListener((adapter, view, position) -> HouseDetailActivity.open(this, base.getData().get(position).getId()));
                                emptyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    if (view.getId() == R.id.iv_fav) {
                                        // The request asks for the opposite of the item's current
                                        // state: a followed house sends "0", an unfollowed one
                                        // "1".
                                        String fav = (base.getData().get(position).isIs_fav() ? "0" : "1");
                                        if (view.getId() == R.id.iv_fav) {
                                            //收藏关注房屋
                                            doFav(base.getData().get(position).getId(), fav, position);
                                        }
                                    }
                                });

                                // The sort bar is hidden because it applies only to the main list.
                                re_sort.setVisibility(View.GONE);

                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.GONE);
                            } else {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }));
    }

    /**
     * 关注
     * 参数1 房屋id
     * 参数2 0否1是
     *
     * @param fav 是否关注
     */
    private void doFav(String id, String fav, int position) {
        // Without a login the login screen opens and no request is sent.
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        final ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        dialog.show();
        mCSubscription.add(
                Factory.provideHttpService().setFavHouses(id, "house", fav)
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(base -> base != null)
                        .subscribe(base -> {
                            dialog.dismiss();
                            // Only code 100 changes the stored state; other codes and errors just
                            // close the dialog and leave the item as it was.
                            if (base.getCode() == 100) {
                                if ("1".equals(fav)) {
                                    emptyLists.get(position).setIs_fav(true);
                                    // The whole grid is redrawn, and position is used directly as
                                    // an index into emptyLists.
                                    emptyAdapter.notifyDataSetChanged();
                                } else {
                                    emptyLists.get(position).setIs_fav(false);
                                    emptyAdapter.notifyDataSetChanged();
                                }
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            dialog.dismiss();
                        }));
    }


    private void initRecycleView() {
        // mAdapter wraps mlist itself, which getData fills later.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new HouseAdapter(mlist);
        recyclerView.setAdapter(mAdapter);

        // position indexes mlist directly for both kinds of click.
        mAdapter.setOnItemClickListener((adapter, view, position) -> HouseDetailActivity.open(this, mlist.get(position).getId()));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_fav) {
                // Passes the current state; the boolean overload turns it into the opposite value
                // to send.
                doFav(mlist.get(position).getId(), mlist.get(position).isIs_fav(), position);
            }
        });
    }

    /**
     * 关注
     * 参数1 房屋id
     * 参数2 object 类型
     * 参数3 0否1是
     *
     * @param fav 当前是否已关注
     */
    private void doFav(String id, boolean fav, int position) {
        if (!UserSessionUtil.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        final ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        if (fav) {
            this.fav = "0";
        } else {
            this.fav = "1";
        }
        dialog.show();
        mCSubscription.add(
                Factory.provideHttpService().setFavHouses(id, "house", this.fav)
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(base -> base != null)
                        .subscribe(base -> {
                            dialog.dismiss();
                            if (base.getCode() == 100) {
                                // The field set above decides which state is stored; success
                                // updates only the item at position.
                                if (this.fav.equals("1")) {
                                    mlist.get(position).setIs_fav(true);
                                    // notifyItemChanged redraws only that row, unlike the full
                                    // redraw used for the grid.
                                    mAdapter.notifyItemChanged(position);
                                } else {
                                    mlist.get(position).setIs_fav(false);
                                    mAdapter.notifyItemChanged(position);
                                }
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            dialog.dismiss();
                        }));
    }


    /**
     * Pull-down runs refreshData, and reaching the bottom runs loadMoreData on its own because
     * auto load-more is enabled.
     */
    public void initRefreshLayout() {
        ProgressLayout header = new ProgressLayout(this);
        header.setColorSchemeColors(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setHeaderView(header);

        refreshLayout.setOverScrollRefreshShow(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);// 设置自动加载

        BallPulseView pulseView = new BallPulseView(this);
        pulseView.setNormalColor(getResources().getColor(R.color.color_1683e2));
        pulseView.setAnimatingColor(getResources().getColor(R.color.color_1683e2));
        refreshLayout.setBottomView(pulseView);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadMoreData();
            }


        });
    }

    /**
     * An empty cursor makes getData replace mlist with the first page.
     */
    private void refreshData() {
        mlastId = "";
        getData();
    }

    private void loadMoreData() {
        // The last loaded house's id becomes the cursor, so mlist must hold at least one house
        // here. Example: if the last id is 57, last_id=57 is sent and the reply is appended.
        mlastId = mlist.get(mlist.size() - 1).getId();
        getData();
    }


    /**
     * 根据参数构建请求参数
     *
     * @return 请求参数
     */
    private Map<String, Object> createRequestParam() {
        // Fills a map of the chosen filters and, along the way, sets the fields that getData
        // sends.
        StringBuilder isOrHouse = new StringBuilder();// 室内设备id，以逗号分隔
        // The filter screen's fields are reset before the selection is applied, so a filter
        // missing from the new selection is cleared rather than kept. The region and price chosen
        // on this screen stay.
        Map<String, Object> result = new HashMap<>();
        bed = "";//床数
        house_type = "";
        // 房间基础配置
        bath = "";//卫生间数量
        // 室内设备
        tenement = "";
        if (filterItemBeans != null) {
            for (int i = 0; i < filterItemBeans.size(); i++) {
                FilterItemBean bean = filterItemBeans.get(i);
                switch (bean.getType()) {
                    // A country filter replaces country_id, clears the keyword and shows the
                    // intent's title extra, if any, in the search box; city_id is left as it was.
                    case 1://国家
                        result.put("country_id", bean.getValue());
                        country_id = bean.getValue() + "";
                        mkey = "";
                        if (getIntent().getStringExtra("title") != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                            tv_search.setText(getIntent().getStringExtra("title"));
                        }
                        break;
                    case 2://价格
                        result.put("min_price", bean.getPriceMin());
                        result.put("max_price", bean.getPriceMax());
                        // Example: min 100 and max 200 give price "100,200".
                        price = bean.getPriceMin() + "," + bean.getPriceMax();
                        break;
                    case 3://床数
                        result.put("beds", bean.getValue());

                        // The map gets the item's value while bed is built from its min and max,
                        // as with price; bath below works the same way.
                        bed = bean.getPriceMin() + "," + bean.getPriceMax();
                        break;
                    case 4://浴室数
                        result.put("baths", bean.getValue());

                        bath = bean.getPriceMin() + "," + bean.getPriceMax();
                        break;
                    case 6:// 房屋类型
                        // Only values 1 and 2 set house_type. Any other value leaves it
                        // empty.
                        switch (bean.getValue()) {
                            case 1:
                                house_type= "1";
                                break;
                            case 2:
                                house_type = "2";
                                break;
                        }

                        // The raw value goes into the map whether or not it set house_type.
                        result.put("house_type", bean.getValue());

                        break;

                    // Each equipment type adds a fixed id with a trailing comma; types not handled
                    // by this switch are ignored.
                    case 7:// 室内设备
                        isOrHouse.append("5,");
                        break;
                    case 8:
                        isOrHouse.append("6,");
                        break;
                    case 9:
                        isOrHouse.append("8,");
                        break;
                    case 10:
                        isOrHouse.append("9,");
                        break;
                    case 11:
                        isOrHouse.append("10,");
                        break;
                }
            }
        }
        // Each append is at least two characters, so a length under 2 means nothing was chosen and
        // tenement stays empty; otherwise the trailing comma is cut. Example: types 7 and 9 give
        // "5,8,", trimmed to "5,8".
        if (isOrHouse.toString().length() < 2)
            tenement = isOrHouse.toString();
        else
            tenement = isOrHouse.toString().substring(0, isOrHouse.toString().length() - 1);

        return result;
    }

    /**
     * 筛选结果
     */
    private void onSelectFilterResult(Intent intent) {

        // The result replaces the stored list, so the filter screen reopens with these selections.
        filterItemBeans = intent.getParcelableArrayListExtra("filterData");

        // Must run before getData, since it sets the fields the request reads.
        createRequestParam();
        mlastId = "";
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only the filter screen's request code is handled.
            case 17173:
                onSelectFilterResult(data);
                break;
        }
    }


    /**
     * @param key 搜索的关键词
     */
    public static void openActivity(Context context, String key) {
        // Key-only launch; country and city stay empty and are sent that way.
        Intent intent = new Intent(context, PropertyListActivity.class);
        intent.putExtra("key", key);
        context.startActivity(intent);
    }

    /**
     * @param key        搜索的关键词
     * @param country_id 搜索的国家ID
     * @param city_id    搜索的城市地区ID
     */
    public static void openActivity(Context context, String key, String country_id, String city_id) {
        // initView ignores blank extras, so a null or empty id leaves that field empty; no names
        // are passed, so tv_country keeps its layout text.
        Intent intent = new Intent(context, PropertyListActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("country_id", country_id);
        intent.putExtra("city_id", city_id);
        context.startActivity(intent);
    }

    /**
     * @param countryName 国市/地区
     * @param countryId   国家ID
     */
    public static void openActivity(Context context, String countryName, String countryId) {
        // The name is shown in tv_country only when the id is non-empty.
        Intent intent = new Intent(context, PropertyListActivity.class);
        intent.putExtra("country_name", countryName);
        intent.putExtra("country_id", countryId);
        context.startActivity(intent);
    }

    /**
     * @param context 启动页面
     */
    public static void launcherActivity(Context context) {
        // No extras, so the list starts with the default empty search.
        Intent intent = new Intent();
        intent.setClass(context, PropertyListActivity.class);
        context.startActivity(intent);
    }

}
