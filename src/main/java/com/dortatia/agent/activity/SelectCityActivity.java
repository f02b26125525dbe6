/*
 * Lists the cities of one state passed in the intent and returns the tapped city to the caller.
 * The state bean arrives as the Serializable extra "data", its cities feed a CitysAdapter, and a
 * tap sends back the city's English name, id, latitude and longitude under result code 1016 before
 * closing.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CitysAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.RegionBean;

public class SelectCityActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private RegionBean.AllBean.StateBean mBeans = new RegionBean.AllBean.StateBean();
    /**
     * Callers compare against this code, not RESULT_OK, to detect a chosen city.
     */
    public static final int RESULT_CODE = 1016;

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.select_region));
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

        // Precondition: the caller must put a StateBean under "data"; the initial empty bean is
        // replaced here.
        mBeans = (RegionBean.AllBean.StateBean) getIntent().getSerializableExtra("data");

        CitysAdapter mCitysAdapter = new CitysAdapter(mBeans.getCitys());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mCitysAdapter);

        // position indexes the same getCitys() list given to the adapter.
        mCitysAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("city_name", mBeans.getCitys().get(position).getName_en());
            data.putExtra("city_id", mBeans.getCitys().get(position).getId());
            data.putExtra("lat", mBeans.getCitys().get(position).getLat());
            data.putExtra("lng", mBeans.getCitys().get(position).getLng());
            setResult(RESULT_CODE, data);
            finish();
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }
}
