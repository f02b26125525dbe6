/*
 * Lets the user edit their display name and save it to the server. initView fills the field from
 * the cached user JSON, setEvents shows the clear icon only while the field has text, and the
 * title's right button calls doChange, which sends the trimmed name with updateInfo. On success
 * the name is stored locally, a refresh event is posted and the screen returns the name to its
 * caller before closing.
 */
package com.dortatia.agent.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.UserInfoBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

// 修改用户名
public class ChangeUserNameActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vw_line;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_del)
    ImageView ivDel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }


    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.mine_set_username);
        tvTitleRight.setText(R.string.mine_save);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitleRight.setOnClickListener(v -> doChange());
        // Tapping the delete icon empties the field, which in turn hides the icon through the
        // watcher set up next.
        ivDel.setOnClickListener(v -> etPassword.setText(""));
        setEvents();
    }


    private void setEvents() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the raw length, so a field holding only spaces still shows
                // the icon.
                if (s.toString().length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        String user_bean_json = (String) SharedPreferencesUtil.getData("user_info", "");
        // Nothing is prefilled when no user JSON is cached; otherwise the cached name is put in
        // the field.
        if (!TextUtils.isEmpty(user_bean_json)) {
            Gson gson = new Gson();
            UserInfoBean bean = gson.fromJson(user_bean_json, UserInfoBean.class);
            etPassword.setText(bean.getName());
        }
    }

    @Override
    protected void initData() {

    }



    private void doChange() {
        // A blank or whitespace-only name is refused with a toast before any dialog or request.
        if (TextUtils.isEmpty(etPassword.getText().toString().trim())) {
            ToastHelper.toast(getResources().getString(R.string.mine_input_name));
            return;
        }
        ProgressDialog progressDialog = ProgressDialogUtil.getInstance().progressDialog(ChangeUserNameActivity.this, getResources().getString(R.string.loading));
        progressDialog.show();
        // The trimmed text is captured once, so the value sent, stored and returned is the same
        // even if the field changes during the request.
        String pwd = etPassword.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("name", pwd);
        progressDialog.show();
        // The request is added to mCSubscription and tied to DESTROY, so closing the screen stops
        // its result from being delivered.
        mCSubscription.add(Factory.provideHttpService().updateInfo(map)
                          .subscribeOn(Schedulers.io())
                          .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                          .observeOn(AndroidSchedulers.mainThread())
                          .filter(modelBase -> {
                              if(modelBase == null){
                                  return false;
                              }
                              return true;
                          })
                          .subscribe(modelBase -> {
                                  progressDialog.dismiss();
                                // Only code 100 counts as success; any other code shows the server
                                // message and keeps the screen open for another try.
                                if(modelBase.getCode()==100) {
                                    UserSessionUtil.setUserName(pwd);
                                    EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_ME, ""));
                                    Intent intent = new Intent();
                                    intent.putExtra("user_name", pwd);
                                    // The caller gets result code 1114 with the new name under
                                    // "user_name".
                                    setResult(1114, intent);
                                    finish();
                                }else {
                                    ToastHelper.toast(modelBase.getMsg());
                                }
                            },throwable -> {
                                throwable.printStackTrace();
                                // On failure the dialog is closed and the error message shown;
                                // String.valueOf turns a null message into the text "null" instead
                                // of failing.
                                progressDialog.dismiss();
                                ToastHelper.toast(String.valueOf(throwable.getMessage()));
                            }
                          ));
    }
}
