/*
 * Lets the user pick a country, a state or a city from a server list, one level per launch. A
 * launcherActivity overload sets the "type" extra, which decides the level initData requests and
 * the parent id it sends. The response fills a vertical list. A tap returns the picked place's id
 * and name, plus latitude and longitude for a city, through setResult(RESULT_OK) and closes the
 * screen. Tapping the error panel runs initData again.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.LocationAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.PlaceBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * SelectLocationActivity_ViewBinding fills these fields and throws if the layout lacks any of the
 * seven ids.
 */
public class SelectLocationActivity extends BaseActivity {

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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_location;
    }

    @Override
    protected void initView() {
        // The retry reuses the same intent extras, so it asks for the same level and parent again.
        net_error_panel.setOnClickListener(v -> {
            initData();
        });
    }

    @Override
    protected void initData() {
        // Every attempt, including a retry, starts with the loader shown and the error panel
        // hidden.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        HashMap<String,String> params = new HashMap<>();
        params.put("locale", Utils.getLocal());
        // The same locale string is sent under both keys.
        params.put("is",Utils.getLocal());
        // Example: type "2" with country_id "7" sends level=2 and upid=7. If type is missing or is
        // not "1", "2" or "3", neither level nor upid is added and only the two locale keys go
        // out.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            params.put("level","1");
            // The top level has no parent, so upid is sent empty.
            params.put("upid","");
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            params.put("level","2");
            params.put("upid",getIntent().getStringExtra("country_id"));
        } else if ("3".equals(getIntent().getStringExtra("type"))) {
            params.put("level","3");
            params.put("upid",getIntent().getStringExtra("state_id"));
        }
        // The request is disposed with the activity. A null response is filtered out, so neither
        // callback runs and the loader stays visible.
        mCSubscription.add(Factory.provideHttpService().getPlace(params)
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<List<PlaceBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    if (base.getCode() == 100) {
                        // The adapter and layout manager are rebuilt on every successful load, so
                        // a retry replaces the previous list.
                        LocationAdapter mAdapter = new LocationAdapter(base.getData());
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setAdapter(mAdapter);
                        // Type is read again at tap time, and any value other than "1" or "2",
                        // including a missing one, takes the city branch. Appending "" turns the
                        // id into a string, so an id of 42 is returned as "42".
                        mAdapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
                            if ("1".equals(getIntent().getStringExtra("type"))) {
                                forCountryResult(base.getData().get(i).getId()+"",base.getData().get(i).getName());
                            } else if ("2".equals(getIntent().getStringExtra("type"))) {
                                forStageResult(base.getData().get(i).getId()+"",base.getData().get(i).getName());
                            } else {
                                forCityResult(base.getData().get(i).getId()+"",base.getData().get(i).getName(),base.getData().get(i).getLat(),base.getData().get(i).getLng());
                            }

                        });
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
     * The caller tells which level answered from its own request code; the extras here hold only
     * the country keys.
     */
    private void forCountryResult(String id, String name){
        Intent intent = new Intent();
        intent.putExtra("country_id",id);
        intent.putExtra("country_name",name);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void forStageResult(String id, String name){
        Intent intent = new Intent();
        intent.putExtra("state_id",id);
        intent.putExtra("state_name",name);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Latitude and longitude are passed through unchanged, as the strings the place carried.
     */
    private void forCityResult(String id, String name,String lat,String lng){
        Intent intent = new Intent();
        intent.putExtra("city_id",id);
        intent.putExtra("city_name",name);
        intent.putExtra("lat",lat);
        intent.putExtra("lng",lng);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The int type is stored as a string, so 1 becomes "1", the form initData compares against.
     * This overload sends no parent id, which suits level 1.
     */
    public static void launcherActivity(Activity activity,int type,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.setClass(activity,SelectLocationActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * For type 2, initData uses this country_id as the parent id.
     */
    public static void launcherActivity(Activity activity,int type,String country_id,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.putExtra("country_id",country_id);
        intent.setClass(activity,SelectLocationActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * For type 3, initData sends only state_id as the parent id. country_id rides along in the
     * intent but is not sent.
     */
    public static void launcherActivity(Activity activity,int type,String country_id,String state_id,int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("type",""+type);
        intent.putExtra("country_id",country_id);
        intent.putExtra("state_id",state_id);
        intent.setClass(activity,SelectLocationActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

}
