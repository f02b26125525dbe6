/*
 * Shows the follow-up records of one CRM detail that arrives through the launching intent. open()
 * puts the CrmDetailBean under the "data" extra, and initData() reads it back from the same key. A
 * non-empty record list is handed to CustomerFollowAdapter and the empty panel is hidden.
 * Otherwise the empty panel shows a message with an icon above it.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CustomerFollowAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmDetailBean;

/**
 * 客户跟进记录
 */

public class CustomerFollowListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.view_empty)
    View view_empty;

    private CrmDetailBean data;

    /**
     * The "data" key written here is the one initData() reads, so the two must change together.
     */
    public static void open(Context context, CrmDetailBean data) {
        Intent mIntent = new Intent(context, CustomerFollowListActivity.class);
        mIntent.putExtra("data", data);
        context.startActivity(mIntent);
    }

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_follow;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.text_customer_follow_record);
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

    @Override
    protected void initData() {
        data = (CrmDetailBean) getIntent().getSerializableExtra("data");
        // A null list and a list of size zero take the same branch: no adapter is attached and the
        // empty panel is shown instead.
        if (data.getFllow_record() != null && data.getFllow_record().size() > 0) {
            recyclerView.setAdapter(new CustomerFollowAdapter(data.getFllow_record()));
            view_empty.setVisibility(View.GONE);
        } else {
            view_empty.setVisibility(View.VISIBLE);
            tv_empty.setText(R.string.text_store_detail_follow_empty);
            // Only the top drawable slot gets the icon; the zeros leave left, right and bottom
            // empty, so the icon sits above the text.
            tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_report_empty, 0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
