/*
 * A registration step that takes a password typed twice, checks it, and passes it on with the
 * email from the previous screen. initData puts the email extra into a new RegisterInfoBean. The
 * next button runs doNext, which validates the input and opens RegisterVerifyInfoActivity with
 * request code 1000. onActivityResult passes an OK result back and closes this screen.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.RegisterInfoBean;
import com.dortatia.agent.utils.ToastHelper;

public class RegisterSetPasswordActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Built in initData and filled in two steps: the email there and the password in doNext.
     */
    private RegisterInfoBean registerInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step4;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.dortatia_user_register_title);
    }

    @Override
    protected void initData() {
        registerInfo = new RegisterInfoBean();
        // A missing email extra gives null, which is stored unchanged.
        String email = getIntent().getStringExtra("email");
        registerInfo.setEmail(email);
    }

    @Override
    protected void initView() {

    }

    /**
     * ButterKnife binds this handler to the next button; the id check lets more ids share it.
     */
    @OnClick({R.id.tv_next})
    public void onButterKnifeBtnClick(View v) {
        final int viewId = v.getId();
        if (viewId == R.id.tv_next) {
            doNext();
        }
    }

    /**
     * The checks run in order and stop at the first failure: first field empty, second field
     * empty, first field shorter than 6, then a mismatch. For example, abc12 typed twice fails the
     * length check, while abc123 and abc124 pass it and fail as different.
     */
    private void doNext() {

        String password = etPassword.getText().toString();
        String password2 = etPassword2.getText().toString();

        if (TextUtils.isEmpty(password)) {
            ToastHelper.toast(getResources().getString(R.string.dortatia_user_register_password_empty));
            return;
        } else if (TextUtils.isEmpty(password2)) {
            ToastHelper.toast(getResources().getString(R.string.dortatia_user_register_password_empty2));
            return;
        } else if (password.length() < 6) {
            ToastHelper.toast(getResources().getString(R.string.dortatia_user_register_password_limit));
            return;
        } else if (!password.equals(password2)) {
            ToastHelper.toast(getResources().getString(R.string.dortatia_user_register_password_different));
            return;
        }
        registerInfo.setPassword(password);
        Intent intent = new Intent(this,RegisterVerifyInfoActivity.class);
        // The bean travels as an Intent extra, so it must be Parcelable or Serializable.
        intent.putExtra("RegisterInfo", registerInfo);
        startActivityForResult(intent,1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as returning from the verify screen with back, keeps this screen
        // open for another try.
        if(requestCode == 1000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
