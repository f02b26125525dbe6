/*
 * Shows the facility options from a BasicInfoBean as a one-column list of toggles and returns the
 * chosen ids to the caller. launcherActivity passes the bean and the previously chosen ids as a
 * comma-separated string. initData marks those items as selected, taps flip single items, and the
 * right-hand title button returns the selection under "select" with RESULT_OK.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.FacilityAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class FacilityActivity extends BaseActivity {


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
    private BasicInfoBean basicInfoBean;
    private List<SelectBean> mLists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_facility;
    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        toolbarTitle.setText(getResources().getString(R.string.supporting_facilities));
        tvTitleRight.setText(getResources().getString(R.string.complete));
        tvTitleRight.setOnClickListener(view -> {
            forResult();
        });
    }

    /**
     * Joins the ids of selected items in list order with commas and drops the trailing comma. For
     * example, selected ids 3 and 7 build "3,7," and then "3,7". With nothing selected, an empty
     * string is returned.
     */
    private void forResult() {
        Intent intent = new Intent();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).isSelect()) {
                builder.append(mLists.get(i).getId() + ",");
            }
        }
        if (!TextUtils.isEmpty(builder.toString())) {
            intent.putExtra("select", builder.toString().substring(0, builder.toString().length() - 1));
        } else {
            intent.putExtra("select", builder.toString());
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView() {
        // initData reads this bean, so it must be set before initData runs.
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");
    }

    @Override
    protected void initData() {
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // Selection flags are set directly on the items of the list the bean returns.
        mLists = basicInfoBean.getFacility();
        // Each id in the comma-separated extra marks every item with an equal id, so "2,5" selects
        // ids 2 and 5. Items that aren't named keep whatever flag they already had.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("facility"))) {
            for (int i = 0; i < getIntent().getStringExtra("facility").split(",").length; i++) {
                for (int i1 = 0; i1 < mLists.size(); i1++) {
                    if (mLists.get(i1).getId().equals(getIntent().getStringExtra("facility").split(",")[i])) {
                        mLists.get(i1).setSelect(true);
                    }
                }
            }
        }
        FacilityAdapter facilityAdapter = new FacilityAdapter(mLists);
        recyclerView.setAdapter(facilityAdapter);
        // A tap toggles that item's flag and then redraws the whole list.
        facilityAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mLists.get(position).isSelect()) {
                mLists.get(position).setSelect(false);
            } else {
                mLists.get(position).setSelect(true);
            }
            facilityAdapter.notifyDataSetChanged();
        });
    }

    /**
     * The caller gets requestCode back in its onActivityResult, together with the "select" extra.
     */
    public static void launcherActivity(Activity activity, BasicInfoBean basicInfoBean, String facility, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, FacilityActivity.class);
        intent.putExtra("basicInfoBean", basicInfoBean);
        intent.putExtra("facility", facility);
        activity.startActivityForResult(intent, requestCode);
    }
}
