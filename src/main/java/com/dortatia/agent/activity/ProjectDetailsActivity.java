/*
 * Loads one project's details over the network and renders them as stacked rows. openActivity puts
 * the id into the launching intent, and initData reads it back, runs the request off the main
 * thread and, on success, hands the data to rendLoupan. rendLoupan inflates label/value rows and
 * titled list sections into linArea. initView wires the toolbar and a retry tap. errorView and
 * loadingView together show whether the screen is loading, has failed or has loaded.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.ZhouAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.LoupanInfoData;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;
import com.dortatia.agent.view.CustomLinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 楼盘详情界面
 */
public class ProjectDetailsActivity extends BaseActivity {

    /**
     * The "house_id" key written here must match the one initData reads, or the request is sent
     * without an id.
     */
    public static void openActivity(Context context, String houseId) {
        Intent intent = new Intent(context, ProjectDetailsActivity.class);
        intent.putExtra("house_id", houseId);

        context.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.lin_banner)
    LinearLayout linArea;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.net_error_panel)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loupan;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        // Tapping the error panel reruns initData, which hides the panel and shows the loading
        // view again before retrying.
        errorView.setOnClickListener(v -> initData());

        initToolBar();
    }

    @Override
    protected void initData() {
        // Each request starts from the same loading state, whether it is the first load or a
        // retry.
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);

        String house_id = getIntent().getStringExtra("house_id");
        // The subscription is kept in mCSubscription and bound to DESTROY, so a late response is
        // not delivered once the activity is destroyed. Work runs on the io scheduler, and
        // observeOn moves the view updates onto the main thread.
        mCSubscription.add(
                Factory.provideHttpService().getDetailInfo(house_id, Utils.getLocal())
                        .subscribeOn(Schedulers.io())
                        .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(modelBase -> modelBase != null)
                        .subscribe(baseData -> {
                            // Only code 100 with non-null data renders; any other code, or a
                            // missing payload, shows the error panel just as a thrown error does.
                            if (baseData.getCode() == 100 && baseData.getData() != null) {
                                rendLoupan(baseData.getData());
                                errorView.setVisibility(View.GONE);
                                loadingView.setVisibility(View.GONE);
                            } else {
                                errorView.setVisibility(View.VISIBLE);
                                loadingView.setVisibility(View.GONE);
                            }
                        }, throwable -> {
                            errorView.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                        })
        );
    }

    private void initToolBar() {
        toolbar.setNavigationOnClickListener(v -> finish());

        toolbar_title.setText(getResources().getString(R.string.project_information));
    }

    /**
     * Builds the page in three steps: one label/value row per first_base_info entry, then a
     * divider line, then one titled list section per base_info entry. Views are only appended and
     * never removed, so every call adds to what linArea already holds.
     */
    private void rendLoupan(LoupanInfoData data) {
        for (int i = 0; i < data.getFirst_base_info().size(); i++) {
            View v = View.inflate(this, R.layout.layout_loupan_text, null);
            TextView tips_title = (TextView) v.findViewById(R.id.tips_title);
            TextView tips_name = (TextView) v.findViewById(R.id.tips_name);
            // A null name or val skips setText, leaving the layout's default text in place.
            if (data.getFirst_base_info().get(i).getName() != null)
                tips_title.setText(data.getFirst_base_info().get(i).getName());
            if (data.getFirst_base_info().get(i).getVal() != null)
                tips_name.setText(data.getFirst_base_info().get(i).getVal());

            linArea.addView(v);
        }

        View view = View.inflate(this, R.layout.layout_home_commonline, null);
        linArea.addView(view);

        for (int i = 0; i < data.getBase_info().size(); i++) {
            View v = View.inflate(this, R.layout.layout_loupan_item, null);
            TextView title_name = (TextView) v.findViewById(R.id.title_name);
            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);
            // Each section needs its own layout manager, because a manager can serve only one
            // RecyclerView. Scrolling is turned off so the inner list does not scroll on its own
            // inside the page.
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setScrollEnabled(false);
            recyclerView.setLayoutManager(layoutManager);
            title_name.setText(data.getBase_info().get(i).getName());

            ZhouAdapter mAdapter;
            // An is_address of 1 picks the two-argument adapter with a click listener; any other
            // value gives a plain adapter with no click handling.
            if (data.getBase_info().get(i).getIs_address() == 1) {
                mAdapter = new ZhouAdapter(data.getBase_info().get(i).getVal(), 1);
                mAdapter.setOnItemClickListener((holder, view1, position) -> {
                    Intent intent;
                    // Locale "cn" opens MapDetailActivity and any other locale opens
                    // PeripheralMapActivity. Both receive the project's coordinates, plus the
                    // house extras copied from this screen's own intent.
                    if (Utils.getLocal().equals("cn")) {
                        intent = new Intent(this, MapDetailActivity.class);
                    } else {
                        intent = new Intent(this, PeripheralMapActivity.class);
                    }
                    intent.putExtra("lat", data.getLat());
                    intent.putExtra("lng", data.getLng());
                    intent.putExtra("house_name", getIntent().getStringExtra("house_name"));
                    intent.putExtra("house_id", getIntent().getStringExtra("house_id"));
                    intent.putExtra("house_call", getIntent().getStringExtra("house_call"));
                    this.startActivity(intent);
                });
            } else {
                mAdapter = new ZhouAdapter(data.getBase_info().get(i).getVal());
            }

            recyclerView.setAdapter(mAdapter);

            linArea.addView(v);
        }

    }
}
