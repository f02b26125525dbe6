/*
 * Shows a phone number and an email address passed in through openActivity. Tapping either one
 * hands it to SystemUtil to send mail or place a call.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.SystemUtil;

public class ContactActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_call)
    TextView tvCall;


    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.cotact_us));
    }

    @Override
    protected void initView() {
        // Both values come from the extras set in openActivity; a missing extra leaves the text
        // empty.
        tvCall.setText(getIntent().getStringExtra("phone"));
        tvEmail.setText(getIntent().getStringExtra("email"));
        setEvents();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    private void setEvents() {
        // Each click reads the text shown at that moment, so the handlers always act on whatever
        // initView displayed.
        tvEmail.setOnClickListener(v -> SystemUtil.mailTo(this, tvEmail.getText().toString()));
        tvCall.setOnClickListener(v -> SystemUtil.callPhone(this, tvCall
                .getText().toString()));
    }

    /**
     * The keys phone and email must match the ones read in initView.
     */
    public static void openActivity(Context mContext, String phone, String email) {
        Intent intent = new Intent();
        intent.setClass(mContext, ContactActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("email", email);
        mContext.startActivity(intent);
    }

}
