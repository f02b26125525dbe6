/*
 * Edits a free-text reception description and returns it to the caller. launcherActivity() passes
 * the current text as "brief", and initContent() loads it into the field with a counter showing
 * its length against 2000. The text watcher updates that counter on every change. The title-bar
 * save action returns the text under "brief" with RESULT_OK, but only when the text is not blank
 * after trimming.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

/**
 * 接待详情
 */

public class DetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tv_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.detail_reception));
        vwLine.setVisibility(View.GONE);
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Tapping the right title text is the only way to send a result back; leaving through the
        // navigation arrow finishes without calling setResult here.
        tvTitleRight.setOnClickListener(v -> forResult());
    }

    private void forResult() {
        // Trimming makes whitespace-only input count as empty, so "   " gives a toast and keeps
        // the screen open. The text that is returned is the untrimmed one.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        } else {
            Intent intentStore = new Intent();
            // The "brief" key matches the one launcherActivity() writes and initContent() reads,
            // so the caller can pass the result straight back in on the next edit.
            intentStore.putExtra("brief", etContent.getText().toString());
            setResult(RESULT_OK, intentStore);
            finish();
        }

    }

    @Override
    protected void initView() {
        initContent();
        addWatcher();
    }


    @Override
    protected void initData() {

    }

    private void initContent() {
        // With no "brief" extra, the field stays empty and the counter keeps its text from the
        // layout until the first edit.
        if (getIntent().getStringExtra("brief") != null) {
            etContent.setText(getIntent().getStringExtra("brief"));
            // Example: a 150-character brief shows "150/2000".
            tv_num.setText(getIntent().getStringExtra("brief").length() + "/2000");
        }
    }

    private void addWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text shows its length, for example 12 characters give "12/2000".
                // Empty text shows "0/2000".
                if (editable.toString().length() > 0) {
                    tv_num.setText(editable.length() + "/2000");
                } else {
                    tv_num.setText("0/2000");
                }
            }

        });

    }

    /**
     * 启动当前Activity 传入数据
     */
    public static void launcherActivity(Activity activity, String str, int requestCode) {
        Intent intent = new Intent();
        // Stored under "brief", the same key initContent() reads and forResult() writes back.
        intent.putExtra("brief", str);
        intent.setClass(activity, DetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
}
