/*
 * Shows a house's commission note, plan and rules from a HouseSignBean passed in the intent. open
 * puts the bean under "detail"; initView gives both lists vertical layout managers, and initData
 * reads the bean and fills the note and adapters through bindData.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CommissionPlanAdapter;
import com.dortatia.agent.adapter.CommissionRuleAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.HouseSignBean;

public class CommissionDetailActivity extends BaseActivity {
    @BindView(R.id.rv_plan)
    RecyclerView rv_plan;
    @BindView(R.id.rv_rules)
    RecyclerView rv_rules;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_ps)
    TextView tvPs;
    Unbinder unbinder;
    private HouseSignBean detail;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_detail;
    }


    @Override
    protected void initTitle() {
        toolbar_title.setText(R.string.text_house_fee_plan);
    }

    @Override
    protected void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Each RecyclerView needs its own layout manager, since one manager cannot be attached to
        // two lists.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager managerPlan = new LinearLayoutManager(this);
        managerPlan.setOrientation(LinearLayoutManager.VERTICAL);

        rv_rules.setLayoutManager(manager);
        rv_plan.setLayoutManager(managerPlan);
    }

    @Override
    protected void initData() {
        // getSerializableExtra returns null when the screen is started without open, and bindData
        // then leaves the views empty.
        detail = (HouseSignBean) getIntent().getSerializableExtra("detail");
        bindData();
    }

    private void bindData() {
        if (detail == null) {
            return;
        }
        tvPs.setText(detail.getCommission_note());
        // Each list gets an adapter only when its data is present; otherwise that list stays
        // without one and shows nothing.
        if (detail.getCommission() != null) {
            rv_plan.setAdapter(new CommissionPlanAdapter(detail.getCommission()));
        }
        if (detail.getCommission_rules() != null) {
            rv_rules.setAdapter(new CommissionRuleAdapter(detail.getCommission_rules()));
        }
    }

    /**
     * Callers pass any Context, and the bean travels as a serialized extra under "detail".
     */
    public static void open(Context context, HouseSignBean detail) {
        Intent intent = new Intent(context, CommissionDetailActivity.class);
        intent.putExtra("detail", detail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
