/*
 * Shows an optional "about" text passed through openActivity's "about" extra, plus two rows that
 * open the user agreement and privacy policy in CommonWebviewActivity. The URLs come from
 * UserSessionUtil each time a row is tapped, not when the screen opens. initData uses tvAbout,
 * which initView finds, so initView must run first.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.UserSessionUtil;

/**
 * 隐私：the "about" text given by the caller (hidden when empty) and two rows that open the user
 * agreement and the privacy policy pages (URLs stored at login, with their defaults).
 */
public class PrivacyActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView tvAbout;

    public static void openActivity(Context context, String about) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("about", about);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initTitle() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(R.string.privacy_title);
    }

    @Override
    protected void initView() {
        tvAbout = findViewById(R.id.tv_about);
        // The page title comes from string resources, so it follows the app language; the URL is
        // read again on every tap.
        findViewById(R.id.rl_agreement).setOnClickListener(v ->
                CommonWebviewActivity.open(this, UserSessionUtil.getAgreement(), getResources().getString(R.string.label_user_agreement)));
        findViewById(R.id.rl_policy).setOnClickListener(v ->
                CommonWebviewActivity.open(this, UserSessionUtil.getPolicy(), getResources().getString(R.string.label_privacy_policy)));
    }

    @Override
    protected void initData() {
        String about = getIntent().getStringExtra("about");
        // TextUtils.isEmpty is true for a missing extra (null) as well as for "", so the view is
        // hidden in both cases.
        if (TextUtils.isEmpty(about)) {
            tvAbout.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches, so the result does not depend on the layout's
            // default.
            tvAbout.setVisibility(View.VISIBLE);
            tvAbout.setText(about);
        }
    }
}
