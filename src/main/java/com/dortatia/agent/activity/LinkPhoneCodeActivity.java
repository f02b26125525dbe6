/*
 * Second step of phone linking: shows which number the code was sent to, then sends the code typed
 * into the VerifyEditText, together with the phone and country code from the intent extras, to the
 * verification endpoint. openActivity sets the "phone" and "country_code" extras that initData and
 * doLink read, so the screen expects to be started through it. On success it posts a phone-bind
 * event on the default EventBus and closes; failures only show a toast.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.google.android.gms.analytics.HitBuilders;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LinkPhoneCodeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_login)
    ImageView ivLogin;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_already_got)
    TextView tvAlreadyGot;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.vet_code)
    VerifyEditText vet_code;

    @Override
    protected void initTitle() {
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_phone_code;
    }

    @Override
    protected void initData() {
        // The text is the send_code string followed by the phone number and a full stop; if the
        // "phone" extra is missing, %s prints "null".
        tvAlreadyGot.setText(String.format(getResources().getString(R.string.send_code) + " %s.", getIntent().getStringExtra("phone")));
    }

    @Override
    protected void initView() {

    }

    public static void openActivity(Context context, String phone, String countryCode) {
        Intent intent = new Intent(context, LinkPhoneCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("country_code", countryCode);
        context.startActivity(intent);
    }

    /**
     * One method receives clicks for both IDs, with ButterKnife attaching the listeners from this
     * annotation.
     */
    @OnClick({R.id.tv_send_again, R.id.iv_login})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_again:
                break;
            case R.id.iv_login:
                doLink();
                break;
        }
    }


    private void doLink() {

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(this.getClass().getSimpleName())
                .setAction("Do Link Phone")
                .build());
        // The country code arrives without its "+", because LinkPhoneActivity strips it before
        // opening this screen.
        mCSubscription.add(Factory.provideHttpService().getUserVerifyMobile(getIntent().getStringExtra("country_code"),
                getIntent().getStringExtra("phone"),
                vet_code.getContent())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(model -> model != null)
                .subscribe(model -> {
                    // Only code 100 with non-null data counts as linked; the posted event carries
                    // EVENT_PHONE_BIND with an empty string, and the screen then closes.
                    if (model.getCode() == 100 && model.getData() != null) {
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_PHONE_BIND, ""));
                        finish();
                    } else {
                        ToastHelper.toast(model.getMsg());
                    }

                }, throwable -> {
                    throwable.printStackTrace();
                    // String.valueOf turns a null message into the text "null" rather than passing
                    // null to the toast.
                    ToastHelper.toast(String.valueOf(throwable.getLocalizedMessage()));
                }));
    }

}
