/*
 * Lets the user pick a country code and returns the choice to the caller. initData fetches the
 * code list off the main thread. On code 100, renderCode fills the screen's list from the basic
 * entries and a header list from the used entries. Tapping an entry in either list sets result
 * code 204 with the same three extras and finishes the activity. The loading and error panels are
 * toggled to show how the request ended.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CodeAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MyCodeBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetCodeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.loading_layout)
    View loading_layout;

    @BindView(R.id.net_error_panel)
    View net_error_panel;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Replaced on each renderCode call; holds the adapter of the main list, to which the header is
     * attached.
     */
    private CodeAdapter mAdapter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());

        toolbarTitle.setText(getResources().getString(R.string.select_code));

    }

    @Override
    protected void initData() {
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);

        mCSubscription.add(Factory.provideHttpService()
                .getCode(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(modelBase -> modelBase != null)
                .subscribe(modelBase ->
                {
                    // Only the code is checked here; any code other than 100 shows the error panel
                    // without a message.
                    if (modelBase.getCode() == 100) {
                        renderCode(modelBase.getData());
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
     * The header view carries its own RecyclerView, filled by renderHead, so the used entries
     * appear inside the main list's header.
     */
    private void renderCode(MyCodeBean bean) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        mAdapter = new CodeAdapter(bean.getBasic());
        recycler_view.setAdapter(mAdapter);
        //head布局
        View mHeaderView = View.inflate(this, R.layout.item_code_head, null);
        // This lookup is scoped to the inflated header, so it finds the header's own list, not the
        // activity's recycler_view with the same id.
        RecyclerView code_recycler = mHeaderView.findViewById(R.id.recycler_view);
        renderHead(code_recycler, bean.getUsed());
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Both "country_code" and "code" carry getName(); "country_name" carries getCountry().
            intent.putExtra("country_code", bean.getBasic().get(position).getName());
            intent.putExtra("country_name", bean.getBasic().get(position).getCountry());
            intent.putExtra("code", bean.getBasic().get(position).getName());
            // Callers must test for result code 204, not RESULT_OK, to read these extras.
            setResult(204, intent);
            finish();
        });
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a second CodeAdapter over the given list with the same click result, so a pick from
     * the header returns the same extras as one from the main list.
     */
    private void renderHead(RecyclerView recyclerView, List<MyCodeBean.BasicBean> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        CodeAdapter codeAdapter = new CodeAdapter(list);
        recyclerView.setAdapter(codeAdapter);
        codeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("country_code", list.get(position).getName());
            intent.putExtra("country_name", list.get(position).getCountry());
            intent.putExtra("code", list.get(position).getName());
            setResult(204, intent);
            finish();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_code;
    }
}
