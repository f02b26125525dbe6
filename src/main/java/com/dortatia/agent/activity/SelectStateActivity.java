/*
 * Shows the states of the country passed in the "data" extra and returns the chosen state to
 * SelectRegionActivity. A state with cities opens SelectCityActivity, whose result is forwarded
 * along with the remembered state name and id. A state without cities returns at once with empty
 * city extras and the state's own coordinates. Each returned result uses RESULT_CODE and the
 * extras state_name, state_id, city_name, city_id, lat and lng.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.StatesAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.RegionBean;

import java.io.Serializable;

public class SelectStateActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replaced in initData by the country bean from the intent.
     */
    private RegionBean.AllBean mBeans = new RegionBean.AllBean();
    /**
     * Name and id of the last tapped state, kept so onActivityResult can put them beside the city
     * SelectCityActivity returns.
     */
    private String mStateName = "";
    private String mStateId = "";

    public static final int REQUEST_CODE = 1011;
    /**
     * Equals SelectRegionActivity.RESULT_CODE (1015), the value that screen's onActivityResult
     * requires before it accepts a state.
     */
    public static final int RESULT_CODE = 1015;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_state;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(getResources().getString(R.string.select_region));
    }

    @Override
    protected void initData() {
        // The extra must hold a RegionBean.AllBean, as SelectRegionActivity puts there; the cast
        // fails on any other type.
        mBeans = (RegionBean.AllBean) getIntent().getSerializableExtra("data");
        StatesAdapter adapter = new StatesAdapter(mBeans.getState());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            mStateName = mBeans.getState().get(position).getName_en();
            mStateId = mBeans.getState().get(position).getId();
            if (!mBeans.getState().get(position).getCitys().isEmpty()) {
                Intent intent = new Intent(this, SelectCityActivity.class);
                // The cast selects the Serializable overload of putExtra, so the state bean is
                // sent whole to SelectCityActivity.
                intent.putExtra("data", (Serializable) mBeans.getState().get(position));
                startActivityForResult(intent, REQUEST_CODE);
            } else {//城市无的情况
                Intent intent = new Intent();
                intent.putExtra("state_name", mBeans.getState().get(position).getName_en());
                intent.putExtra("state_id", mBeans.getState().get(position).getId());
                intent.putExtra("city_name", "");
                intent.putExtra("city_id", "");
                intent.putExtra("lat", mBeans.getState().get(position).getLat());
                intent.putExtra("lng", mBeans.getState().get(position).getLng());
                setResult(RESULT_CODE,intent);
                finish();
            }

        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code; the city extras are copied as they
        // are, and the state comes from the fields rather than from the returned intent.
        if (resultCode == SelectCityActivity.RESULT_CODE) {
            Intent intent = new Intent(this, SelectRegionActivity.class);
            intent.putExtra("state_name", mStateName);
            intent.putExtra("state_id", mStateId);
            intent.putExtra("city_name", data.getStringExtra("city_name"));
            intent.putExtra("city_id", data.getStringExtra("city_id"));
            intent.putExtra("lat", data.getStringExtra("lat"));
            intent.putExtra("lng", data.getStringExtra("lng"));
            setResult(RESULT_CODE, intent);
            finish();
        }
    }
}
