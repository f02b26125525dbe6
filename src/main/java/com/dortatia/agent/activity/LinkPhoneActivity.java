/*
 * Takes a phone number and country code, asks the server to send a verification code to that
 * number, and on success hands both on to LinkPhoneCodeActivity. Tapping the login image starts
 * getPhoneCode when the trimmed input is longer than six characters. Tapping the country code
 * label opens CountryCodeActivity for a result, and onActivityResult writes the chosen code back
 * with a "+" prefix, which is stripped again before the code is sent. Both taps are also reported
 * as analytics events through mTracker.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LinkPhoneActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Passed when starting CountryCodeActivity and compared in onActivityResult to recognise that
     * screen's reply.
     */
    public static final int REQUEST_CODE = 100;



    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ivLogin.setOnClickListener(view -> {
            // Only input whose trimmed length is at least 7 reaches the server, e.g. "1234567" is
            // sent while "123456" is ignored without any message.
            if (!TextUtils.isEmpty(etPassword.getText().toString().trim())
                    && etPassword.getText().toString().trim().length() > 6) {
                getPhoneCode(etPassword.getText().toString().trim());
            }

        });

        tv_country_code.setOnClickListener(view -> {
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(this.getClass().getSimpleName())
                    .setAction("Select Country Code")
                    .build());

            Intent intent = new Intent(LinkPhoneActivity.this, CountryCodeActivity.class);
            startActivityForResult(intent, REQUEST_CODE);
        });
    }

    private void getPhoneCode(String phoneNum) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(this.getClass().getSimpleName())
                .setAction("Link Phone")
                .build());
        // Added to mCSubscription and bound to the DESTROY event, so the request is dropped once
        // the activity is destroyed; the network call runs on the io scheduler and results are
        // handled on the main thread.
        mCSubscription.add(
                Factory.provideHttpService()
                        .getSendVerifyMobile(tv_country_code.getText().toString().replace("+", ""), phoneNum)
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(modelBase -> modelBase != null)
                        .subscribe(modelBase -> {

                            // Code 100 with non-null data counts as success; the number and
                            // country code are passed on, e.g. a label of "+86" becomes "86", and
                            // finish removes this screen so going back skips it.
                            if (modelBase.getCode() == 100 && modelBase.getData() != null) {
                                LinkPhoneCodeActivity.openActivity(LinkPhoneActivity.this,
                                        etPassword.getText().toString().trim(),
                                        tv_country_code.getText().toString().trim().replace("+", ""));
                                finish();
                            } else {
                                // Any other response shows the server's message, while errors from
                                // the stream show the throwable's message.
                                ToastHelper.toast(modelBase.getMsg());
                            }
                        }, throwable -> ToastHelper.toast(throwable.getMessage())));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE) {

            // The picker can return without an intent, in which case the current country code is
            // kept.
            if (data == null) {
                return;
            }

            try {
                if (data.getStringExtra("country_code") != null) {
                    // Stores the code with a leading "+" for display; getPhoneCode and the success
                    // branch remove it again before use.
                    tv_country_code.setText("+" + data.getStringExtra("country_code"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void openActivity(Context context) {
        Intent intent2Register = new Intent(context, LinkPhoneActivity.class);
        context.startActivity(intent2Register);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_phone;
    }

}
