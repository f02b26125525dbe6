/*
 * Searches report projects by the text in the search box and lets the user pick one. doSearch
 * sends that text with the current locale. bindData copies the results into datalists, the list
 * the adapter shows, and switches between the list and an empty view. A search runs once at start,
 * on the keyboard's search action and on a tap of the error panel. Tapping a row returns the
 * project's title and id with result code 2019 and closes the screen.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.ProjectAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.ProjectItem;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectProjectActivity extends BaseActivity {

    @BindView(R.id.net_error_panel)
    View errorView;
    @BindView(R.id.loading_layout)
    View loadingView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.search_edit)
    EditText seachEditText;
    @BindView(R.id.img_del)
    ImageView img_del;
    @BindView(R.id.txt_cancle)
    TextView txt_cancle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.re_empty)
    RelativeLayout re_empty;


    /**
     * The adapter only ever sees this one list. bindData clears and refills it in place instead of
     * replacing it, and the row click indexes it.
     */
    private List<ProjectItem> datalists = new ArrayList<>();
    /**
     * Created on the first successful response, not in initView.
     */
    private ProjectAdapter adapter;
    /**
     * Passed to setResult in place of RESULT_OK, so the caller must compare against 2019 to read
     * the project extras.
     */
    public static final int RESULT_CODE = 2019;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_project;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(getResources().getString(R.string.text_house_select_project));
    }

    @Override
    protected void initView() {
        addListener();
        clearSearch();
        // A retry searches with whatever text is in the box at that moment.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        watchSearch();
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the layout manager is set here; bindData attaches the adapter later.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void initData() {
        doSearch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(SelectProjectActivity.this);
    }

    @OnClick({R.id.img_del, R.id.txt_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_del:
                break;
            case R.id.txt_cancle:
                onBackPress();
                break;
        }
    }

    private void clearSearch() {
        img_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing empties the box and hides the empty view but runs no new search, so the
                // last results stay listed.
                re_empty.setVisibility(View.GONE);
                seachEditText.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden only when the input method is active and a focused view
                // with a window token exists.
                if (imm.isActive() && getCurrentFocus() != null) {
                    if (getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }


    public void watchSearch() {
        seachEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) seachEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An empty box still sends the request, with "" as the query. Codes other than 100 show the
     * server message as a toast, and failures are logged and show the error panel.
     */
    private void doSearch() {
        String content = seachEditText.getText().toString();
        mCSubscription.add(Factory.provideHttpService().getReportHouses(content, Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(this.<ModelBase<List<ProjectItem>>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    // The error panel is hidden on any non-null answer, even one whose code is not
                    // 100.
                    errorView.setVisibility(View.GONE);
                    if (base.getCode() == 100) {
                        bindData(base.getData());
                    } else {
                        // On a code other than 100, the list keeps its previous contents.
                        ToastHelper.toast(base.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    errorView.setVisibility(View.VISIBLE);
                }));
    }

    private void bindData(List<ProjectItem> data) {
        // The adapter and its click listener are made once, and later results reuse them.
        if (adapter == null) {
            adapter = new ProjectAdapter(datalists);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                Intent intent = new Intent();
                // Reads datalists at tap time, so the index matches the results currently shown.
                intent.putExtra("project_name", datalists.get(i).getTitle());
                intent.putExtra("project_id", datalists.get(i).getId());
                setResult(RESULT_CODE, intent);
                finish();
            });
            recyclerView.setAdapter(adapter);
        }
        // The list is cleared first so rows from an earlier search never mix with new ones. Null
        // or empty data leaves it empty and shows re_empty instead of the list.
        datalists.clear();
        if (data != null && data.size() > 0) {
            datalists.addAll(data);
            recyclerView.setVisibility(View.VISIBLE);
            re_empty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            re_empty.setVisibility(View.VISIBLE);
        }
        // Runs on both branches, so an empty result also redraws the list as empty.
        adapter.notifyDataSetChanged();
    }

    private void addListener() {
        seachEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
