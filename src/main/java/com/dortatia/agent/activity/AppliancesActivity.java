/*
 * Lets the user choose from six fixed appliance options in a two-column grid and returns the
 * choice to the screen that started it. Each option's position in the list is tied to a code, 2,
 * 8, 9, 10, 11 and 12 in order, in two places that must stay in step. setAppliances marks options
 * as selected from the incoming comma-separated codes, and forResult turns the selected positions
 * back into such a string. A tap only flips the selected flag on the SalesBean at that position.
 * Nothing is returned until Save.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.AppliancesAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.SalesBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppliancesActivity extends BaseActivity {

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
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Options in display order. The index in this list decides which code each option is saved as.
     */
    List<SalesBean> stringList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appliances;
    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        // Back closes without setting a result, so the caller treats it as cancelled and keeps its
        // earlier choice.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initView() {
        tvSave.setOnClickListener(view -> forResult());
    }

    @Override
    protected void initData() {
        setAppliances();
    }

    /**
     * Appliances数据
     */
    private void setAppliances() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppliancesActivity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // All six options start unselected, with their labels taken from string resources.
        SalesBean salesBean = new SalesBean();
        salesBean.setTag(getResources().getString(R.string.swimming_pool));
        SalesBean salesBean1 = new SalesBean();
        salesBean1.setTag(getResources().getString(R.string.gym));
        SalesBean salesBean2 = new SalesBean();
        salesBean2.setTag(getResources().getString(R.string.business_center));
        SalesBean salesBean3 = new SalesBean();
        salesBean3.setTag(getResources().getString(R.string.roof_garden));
        SalesBean salesBean4 = new SalesBean();
        salesBean4.setTag(getResources().getString(R.string.movie_room));
        SalesBean salesBean5 = new SalesBean();
        salesBean5.setTag(getResources().getString(R.string.spa));
        // With no codes passed in, every option stays unselected.
        if (getIntent().getStringExtra("appStr") != null) {
            // 按逗号拆分后逐个比较，避免"12"误匹配"2"
            List<String> selected = Arrays.asList(getIntent().getStringExtra("appStr").split(","));
            // Each code here must match the one forResult writes for the same position; for
            // example, "10" selects salesBean3, which sits at index 3.
            if (selected.contains("2")) {
                salesBean.setSelect(true);
            }
            if (selected.contains("8")) {
                salesBean1.setSelect(true);
            }
            if (selected.contains("9")) {
                salesBean2.setSelect(true);
            }
            if (selected.contains("10")) {
                salesBean3.setSelect(true);
            }
            if (selected.contains("11")) {
                salesBean4.setSelect(true);
            }
            if (selected.contains("12")) {
                salesBean5.setSelect(true);
            }
        }
        // The order of these adds fixes the indices that forResult switches on.
        stringList.add(salesBean);
        stringList.add(salesBean1);
        stringList.add(salesBean2);
        stringList.add(salesBean3);
        stringList.add(salesBean4);
        stringList.add(salesBean5);
        AppliancesAdapter adapter = new AppliancesAdapter(stringList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A tap toggles the option, and any number of options may be selected at once.
                if (stringList.get(i).isSelect()) {
                    stringList.get(i).setSelect(false);
                } else {
                    stringList.get(i).setSelect(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param activity    activity
     * @param requestCode requestCode
     */
    public static void launcherActivity(Activity activity, String appStr, int requestCode) {
        // A null appStr opens the screen with nothing selected.
        Intent intent = new Intent();
        intent.putExtra("appStr", appStr);
        intent.setClass(activity, AppliancesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void forResult() {
        // The analytics event is sent on every Save, including when nothing is selected.
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(getClass().getSimpleName())
                .setAction("Select Appliances")
                .build());
        StringBuilder stringBuilder = new StringBuilder();
        // Options are walked in list order, so the codes come out ascending; selecting indices 0
        // and 3 builds "2,10,".
        for (int i = 0; i < stringList.size(); i++) {
            if (stringList.get(i).isSelect()) {
                switch (i) {
                    case 0:
                        stringBuilder.append("2,");
                        break;
                    case 1:
                        stringBuilder.append("8,");
                        break;
                    case 2:
                        stringBuilder.append("9,");
                        break;
                    case 3:
                        stringBuilder.append("10,");
                        break;
                    case 4:
                        stringBuilder.append("11,");
                        break;
                    case 5:
                        stringBuilder.append("12,");
                        break;
                }
            }
        }
        Intent intent = new Intent();
        // 去掉末尾的逗号，未选择时为空串
        intent.putExtra("select", stringBuilder.length() > 0
                ? stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1) : "");
        setResult(RESULT_OK, intent);
        finish();
    }
}
