/*
 * Lets the user enter a free-text brief and returns it to the caller. One launcher starts the
 * screen empty and the other prefills it from the "etStr" extra. The save button rejects blank
 * text, logs an analytics event and returns the text under "et_content" with RESULT_OK. The back
 * arrow finishes with no result.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

public class BriefActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_content)
    EditText etContent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_brief_layout;
    }

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitleRight.setText(getResources().getString(R.string.save));
        vwLine.setVisibility(View.GONE);
        tvTitleRight.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initView() {
        tvSave.setOnClickListener(v -> forResult());
        // Prefill only when the caller passed text; the no-text launcher leaves the field empty.
        if (getIntent().getStringExtra("etStr") != null) {
            etContent.setText(getIntent().getStringExtra("etStr"));
        }
    }

    @Override
    protected void initData() {

    }

    public static void launcherActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, BriefActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launcherActivity(Activity activity, String etStr, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("etStr", etStr);
        intent.setClass(activity, BriefActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void forResult() {
        // Blank text, including whitespace only, is rejected. The text returned is the untrimmed
        // original, so leading and trailing spaces are kept.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        } else {
            // The analytics hit is sent before the result is set, so it is logged on every
            // successful save, using this class's simple name as its category.
            mTracker.send(new HitBuilders.EventBuilder().setCategory(getClass().getSimpleName()).setAction("Add Brif").build());
            Intent returnIntent = new Intent();
            returnIntent.putExtra("et_content", etContent.getText().toString());
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
