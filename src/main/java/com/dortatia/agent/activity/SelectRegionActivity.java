/*
 * Lets the user pick a country, and through SelectStateActivity a state and city, then returns the
 * choice to the caller. initData loads the region lists, and renderData builds a full list whose
 * header holds a popular list drawn by renderHead. A tap on a country with no states finishes at
 * once through forCountryResult. A tap on a country with states starts SelectStateActivity, and
 * onActivityResult then merges the stored country with the returned state, city and coordinates.
 * Both paths finish with result code 1017 and the same eight extras, so the caller always reads
 * one result shape.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.RegionAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.RegionBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SelectRegionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.loading_layout)
    View        loading_layout;
    @BindView(R.id.net_error_panel)
    View        net_error_panel;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Adapter of the full country list; the popular list in the header gets its own adapter in
     * renderHead.
     */
    private RegionAdapter mAdapter;

    /**
     * Country from the last tap in either list, kept across the round trip to SelectStateActivity
     * so onActivityResult can put it beside the returned state and city.
     */
    private String country_id = "";
    private String country_name = "";
    /**
     * State and city values are filled only from the intent SelectStateActivity returns, and are
     * then copied into the result.
     */
    private String state_id = "";
    private String state_name = "";
    private String city_id = "";
    private String city_name = "";

    /**
     * Only a tap in the popular list sets these; a tap in the full list clears them. A state
     * picked afterwards replaces both.
     */
    private String mlat="";
    private String mlng="";

    /**
     * Request code for SelectStateActivity; onActivityResult accepts a result only when both this
     * and RESULT_CODE match.
     */
    public static final int REQUEST_CODE = 1010;
    /**
     * Same value, 1015, as SelectStateActivity.RESULT_CODE, which that screen sets whenever it
     * returns a state; a change on either side stops onActivityResult from accepting the pick.
     */
    public static final int RESULT_CODE = 1015;

    /**
     * Starts this screen for a result under the given request code, with type stored as a string
     * extra, e.g. 2 becomes "2".
     */
    public static void launcherActivity(Activity activity, int type,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.setClass(activity, SelectRegionActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * Same as the first launcher, plus a country_id extra; the next overload adds state_id as
     * well.
     */
    public static void launcherActivity(Activity activity, int type, String country_id,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.putExtra("country_id",country_id);
        intent.setClass(activity, SelectRegionActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    public static void launcherActivity(Activity activity, int type, String country_id,String state_id,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.putExtra("country_id",country_id);
        intent.putExtra("state_id",state_id);
        intent.setClass(activity, SelectRegionActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_region;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(getResources().getString(R.string.select_region));
    }

    @Override
    protected void initView() {
        // A tap on the error panel reruns initData, which shows the loading view again and repeats
        // the request.
        net_error_panel.setOnClickListener(v -> initData());
    }

    @Override
    protected void initData() {
        // Loading shows and the error panel hides before each request, so a retry starts from the
        // same view state as the first load.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("locale",  Utils.getLocal());
        paramMap.put("is",  Utils.getLocal());
        // The network call runs on io and the callbacks on the main thread.
        // bindUntilEvent(DESTROY) drops the result once the activity is destroyed, so the views
        // are not touched after that. A stream error is printed and shows the retry panel.
        mCSubscription.add(Factory.provideHttpService().getRegion(paramMap)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(t -> t!=null)
                .subscribe(t -> {
                            // A code of 100 counts as success; any other code hides loading and
                            // shows the retry panel without touching the list.
                            if (t.getCode()==100){
                                renderData(t.getData());
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.GONE);
                            }else {
                                loading_layout.setVisibility(View.GONE);
                                net_error_panel.setVisibility(View.VISIBLE);
                            }
                        }, e -> {
                            e.printStackTrace();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }
                )
        );
    }

    /**
     * Builds the list each time data arrives; a new adapter replaces any earlier one, so a retry
     * does not stack a second header on the old list.
     */
    private void renderData(RegionBean data) {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);

        mAdapter = new RegionAdapter(data.getAll());
        recycler_view.setAdapter(mAdapter);

        // The header carries both section titles and a nested RecyclerView for the popular
        // countries, so the full list scrolls beneath them.
        View headView = View.inflate(this, R.layout.item_code_head, null);
        TextView tv_common = headView.findViewById(R.id.tv_common);
        tv_common.setText(getResources().getString(R.string.popular_contries));
        TextView tv_other = headView.findViewById(R.id.tv_other);
        tv_other.setText(getResources().getString(R.string.all_contries));
        RecyclerView rec_view_head = headView.findViewById(R.id.recycler_view);
        renderHead(rec_view_head,data.getHot());
        mAdapter.addHeaderView(headView);
        // position indexes data.getAll(). For a country whose state list is empty, the result goes
        // out at once with empty state, city and coordinate extras; otherwise the country bean
        // goes to SelectStateActivity as its "data" extra.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            country_name = data.getAll().get(position).getName_en();
            country_id = data.getAll().get(position).getId();
            mlat = "";
            mlng = "";
            if (data.getAll().get(position).getState().isEmpty()){//若为空，直接返回成功
                forCountryResult(country_id,country_name);
            }else {
                Intent intent = new Intent(this, SelectStateActivity.class);
                // The bean travels as a Serializable extra, which SelectStateActivity reads back
                // with getSerializableExtra and casts to AllBean.
                intent.putExtra("data", data.getAll().get(position));
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the header's nested list with the popular countries; the local adapter here is
     * separate from the field mAdapter. Click handling mirrors the full list, except that
     * coordinates come from the tapped entry, so a popular country without states returns them in
     * its result.
     */
    private void renderHead(RecyclerView head, List<RegionBean.AllBean> hot) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        head.setLayoutManager(manager);

        RegionAdapter mAdapter = new RegionAdapter(hot);
        head.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            country_name = hot.get(position).getName_en();
            country_id = hot.get(position).getId();
            mlat = hot.get(position).getLat();
            mlng = hot.get(position).getLng();
            if (hot.get(position).getState().isEmpty()){
                forCountryResult(country_id,country_name);
            }else {
                Intent intent = new Intent(this, SelectStateActivity.class);
                intent.putExtra("data", hot.get(position));
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    //设置结果，地址选择
    private void forStageResult(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("state_id", id);
        intent.putExtra("state_name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    //设置结果，州或者州市选择
    private void forCityResult(String id, String name,String lat,String lng) {
        Intent intent = new Intent();
        intent.putExtra("city_id", id);
        intent.putExtra("city_name", name);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    //设置结果
    private void forCountryResult(String id, String name) {
        Intent intent = new Intent();
        intent.putExtra("country_id", id);
        intent.putExtra("country_name", name);
        intent.putExtra("state_name", "");
        intent.putExtra("state_id", "");
        intent.putExtra("city_name", "");
        intent.putExtra("city_id", "");
        intent.putExtra("lat", mlat);
        intent.putExtra("lng", mlng);
        setResult(1017, intent);
        finish();
    }

    /**
     * Runs when SelectStateActivity ends; a back press there returns without RESULT_CODE and
     * leaves this screen open for another pick. For example, request 1010 with result 1015 passes,
     * and the stored country plus the returned state, city and coordinates go out under 1017, with
     * the same code and keys as forCountryResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            Intent intent = new Intent(this, AddAddressActivity.class);
            state_name = data.getStringExtra("state_name");
            state_id = data.getStringExtra("state_id");
            city_id = data.getStringExtra("city_id");
            city_name = data.getStringExtra("city_name");
            mlat=data.getStringExtra("lat");
            mlng=data.getStringExtra("lng");
            intent.putExtra("country_name", country_name);
            intent.putExtra("country_id", country_id);
            intent.putExtra("state_name", state_name);
            intent.putExtra("state_id", state_id);
            intent.putExtra("city_name", city_name);
            intent.putExtra("city_id", city_id);
            intent.putExtra("lat", mlat);
            intent.putExtra("lng", mlng);
            setResult(1017, intent);
            finish();
        }

    }
}
