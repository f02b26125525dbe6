/*
 * A single-field text editor that is started for a result. It fills the box from the optional
 * "title" extra. On save it logs an analytics event and returns the text as "et_content" with
 * RESULT_OK. Leaving through the toolbar finishes without setting a result.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;

public class FeaturesActivity extends BaseActivity {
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
    @BindView(R.id.tv_save)
    TextView tvSave;



    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        vwLine.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        if (getIntent().getStringExtra("title") != null){
            etContent.setText(getIntent().getStringExtra("title"));
        }
        tvSave.setOnClickListener(view -> {
            forResult();
        });
    }

    /**
     * Use this overload to edit existing text; the other overload starts with an empty box.
     */
    public static void launcherActivity(Activity activity, String title, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClass(activity, FeaturesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launcherActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, FeaturesActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Returns the text exactly as typed, including an empty string when nothing was entered.
     */
    private void forResult() {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(getClass().getSimpleName())
                .setAction("Add Features")
                .build());
        Intent intent = new Intent();
        intent.putExtra("et_content", etContent.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_features;
    }

    @Override
    protected void initData() {

    }
}
