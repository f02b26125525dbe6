/*
 * Fetches the country calling-code list for the current locale and shows it as a grouped list with
 * pinned header rows. initData shows the loading overlay and requests the data off the main
 * thread; on success it builds the list. A failure or an unsuccessful response shows the error
 * panel, and tapping that panel runs initData again. Picking a row returns its code, short name
 * and country name through setResult and closes the screen.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CountryAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CountryItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家区号选择列表界面
 */
public class CountryCodeActivity extends BaseActivity {

    /**
     * Result code sent back with the chosen country.
     */
    public static final int RESULT_CODE = 101;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.net_error_panel)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;

    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    // 区号绑定数据
    private CountryAdapter mAdapter;

    @Override
    protected void initTitle() {
        toolbar_title.setText(getResources().getString(R.string.select_country));
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    protected void initView() {
        // Tapping the error panel repeats the whole request and setup.
        errorView.setOnClickListener(v -> {
            // 加载数据
            initData();
        });

    }

    @Override
    protected void initData() {
        // Each attempt starts with the loading overlay shown and the error panel hidden.
        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        // The request is added to the base class's mCSubscription and bound to DESTROY, so a
        // response that arrives after the screen closes is not delivered.
        mCSubscription.add(
                Factory.provideHttpService()
                        .getCountryCode(Utils.getLocal())
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(modelBase -> modelBase != null)
                        .subscribe(modelBase -> {
                            // Only code 100 with non-null data counts as success; any other
                            // response shows its message along with the retry panel.
                            if (modelBase.getCode() == 100 && modelBase.getData() != null) {
                                loadingView.setVisibility(View.GONE);
                                // 初始化适配器
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                                // 分组标题类型为 1
                                mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                                        .create();
                                mRecyclerView.addItemDecoration(mHeaderItemDecoration);


                                // Flattens the groups into one list: each group adds a header row
                                // built from its land, followed by its countries retagged as type
                                // 2. Two groups of 3 and 2 countries give 7 rows, with headers at
                                // positions 0 and 4.
                                List<CountryItem> list = new ArrayList<>();
                                for (int i = 0; i < modelBase.getData().size(); i++) {
                                    list.add(new CountryItem(1, modelBase.getData().get(i).getLand()));
                                    for (int j = 0; j < modelBase.getData().get(i).getData().size(); j++) {
                                        CountryItem item = modelBase.getData().get(i).getData().get(j);
                                        item.setItemType(2);
                                        list.add(item);
                                    }
                                }
                                // The adapter receives the same list that the click handler reads,
                                // so a clicked position indexes the matching row.
                                mAdapter = new CountryAdapter(list);
                                mRecyclerView.setAdapter(mAdapter);
                                //item点击事件
                                mAdapter.setOnItemClickListener((adapter, view, position) -> {

                                    // Logs the selection as an analytics event under this
                                    // activity's class name before returning the result.
                                    mTracker.send(new HitBuilders.EventBuilder()
                                            .setCategory(this.getClass().getSimpleName())
                                            .setAction("Select CountryCode")
                                            .build());

                                    // The picked row's number, short name and country name travel
                                    // back in the result intent.
                                    Intent intent = new Intent(this, LinkPhoneActivity.class);
                                    intent.putExtra("country_code", list.get(position).getNum());
                                    intent.putExtra("country_short", list.get(position).getShort_name());
                                    intent.putExtra("country_name", list.get(position).getCountry());
                                    setResult(RESULT_CODE, intent);
                                    finish();

                                });


                            } else {
                                loadingView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                                ToastHelper.toast(modelBase.getMsg());
                            }
                        }, throwable -> {
                            // Failures are logged, the loading view is hidden and the error panel
                            // is shown so the request can be retried.
                            throwable.printStackTrace();
                            loadingView.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                        })
        );


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_code;
    }
}
