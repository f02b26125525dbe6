/*
 * Lets the user tick which room facilities apply and returns the ticked IDs to the caller as one
 * comma-separated string. A caller starts it with launcherActivity, passing the current selection
 * and a BasicInfoBean whose room facility list supplies the rows. setAppliances marks the rows
 * whose IDs appear in the incoming string, the adapter's click listener toggles rows, and
 * forResult collects the ticked IDs, sets RESULT_OK and closes. Selection lives only in the select
 * flag of each SelectBean in mLists, which the adapter, the toggle and the result step all share.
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

public class InternalFacilitiesActivity extends BaseActivity {

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Read from the launching intent in initView; setAppliances dereferences it, so the
     * "basicInfoBean" extra must be present.
     */
    private BasicInfoBean basicInfoBean;

    /**
     * Replaced in setAppliances by the bean's facility list; the adapter, the click toggle and
     * forResult all work on that same list object.
     */
    private List<SelectBean>mLists = new ArrayList<>();

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbarTitle.setText(getResources().getString(R.string.internal_facilities));
        tvTitleRight.setText(getResources().getString(R.string.complete));
        // The right-hand title text acts as the confirm button; the navigation icon only calls
        // finish without setting a result, so the caller gets RESULT_CANCELED.
        tvTitleRight.setOnClickListener(view -> {
            forResult();
        });
    }

    @Override
    protected void initView() {
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");
    }

    @Override
    protected void initData() {
        setAppliances();
    }

    private void setAppliances() {
        // A span count of 1 lays the facilities out in a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);

        mLists = basicInfoBean.getRoom_facility();

        // Pre-selects rows named in the "select" extra, e.g. "2,5" marks the items whose IDs equal
        // "2" and "5"; IDs with no matching item are ignored, and an empty or absent extra leaves
        // every flag as the bean had it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("select"))) {
            for (int i = 0; i < getIntent().getStringExtra("select").split(",").length; i++) {
                for (int j = 0; j < mLists.size(); j++) {
                    if (mLists.get(j).getId().equals(getIntent().getStringExtra("select").split(",")[i])) {
                        mLists.get(j).setSelect(true);
                    }
                }
            }
        }

        FacilityAdapter adapter = new FacilityAdapter(mLists);
        recyclerView.setAdapter(adapter);

        // Each tap flips that row's flag, and notifyDataSetChanged redraws the whole list so the
        // new checked state shows.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            if (mLists.get(position).isSelect()) {
                mLists.get(position).setSelect(false);
            } else {
                mLists.get(position).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * data uses the same comma-separated ID format that forResult returns, so a previous result
     * can be passed straight back in; request is the code the caller's onActivityResult will
     * receive.
     */
    public static void launcherActivity(Activity activity, String data, BasicInfoBean basicInfoBean, int request) {
        Intent intent = new Intent();
        intent.putExtra("select", data);
        intent.putExtra("basicInfoBean", basicInfoBean);
        intent.setClass(activity, InternalFacilitiesActivity.class);
        activity.startActivityForResult(intent, request);
    }

    private void forResult() {

        Intent intent = new Intent();
        StringBuilder stringBuilder = new StringBuilder();

        // Appends each ticked ID followed by a comma, e.g. ticked IDs 3 and 7 give "3,7,".
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).isSelect()) {
                stringBuilder.append(mLists.get(i).getId() + ",");
            }
        }

        // Drops the trailing comma, so "3,7," becomes "3,7"; with nothing ticked the builder is
        // empty and "" is returned instead.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            intent.putExtra("select", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        } else {
            intent.putExtra("select", stringBuilder.toString());
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_internal_facilities;
    }


}
