/*
 * Runs the login screen: it plays a looping background video, lets the user show or hide the typed
 * password, and sends the entered account and password to the login service. The result reaches
 * the screen in two steps. The subscriber stores the returned user in userBean and posts an event,
 * and onEvent acts on a received event only once userBean is set. While the stored policy flag is
 * not true, it fetches an agreement and shows it in a popup whose linked phrases open web pages.
 * The close button opens MainActivity, and a successful registration finishes this screen.
 */
package com.dortatia.agent.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.HomeNoticeBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.UserBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.UserSessionUtil;
import com.dortatia.agent.view.CustomerVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.pwd_mi)
    ToggleButton pwd_mi;
    @BindView(R.id.iv_login_x)
    ImageView iv_login_x;
    @BindView(R.id.videoView)
    CustomerVideoView myVideoView;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Holds the user from the last successful login; onEvent does nothing while this is null.
     */
    private UserBean userBean;

    @Override
    protected void initTitle() {
       setToggle();
    }

    private void setToggle() {
        // The toggle acts on etConfirmPassword, which doLogin sends as the password. The cursor is
        // moved only when the field has text, so an empty field is left untouched.
        pwd_mi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                //设置密码可见和隐藏
                if (b) {
                    //如果选中，显示密码
                    etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //否则隐藏密码
                    etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //保持光标的位置
                if (etConfirmPassword.getText().toString().length() > 0) {
                    etConfirmPassword.setSelection(etConfirmPassword.getText().toString().length());
                }
            }
        });

    }

    @Override
    protected void initView() {
        setCloseEvents();
        initVideoView();
        initRegister();
    }

    private void initRegister() {

        tvRegister.setOnClickListener(v -> {
            // Request code 1000 is matched in onActivityResult, so registration ending with
            // RESULT_OK also closes this screen.
            startActivityForResult(new Intent(this, RegisterStep1Activity.class), 1000);
        });
    }

    private void setCloseEvents() {
        iv_login_x.setOnClickListener(v -> {
            // Leaving without logging in stores is_login as false before MainActivity opens;
            // finish then removes this screen from the back stack.
            SharedPreferencesUtil.putData("is_login", false);
            startActivity(MainActivity.class);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the login screen open.
        if (requestCode == 1000 && resultCode == RESULT_OK) finish();
    }

    private void initVideoView() {
        // The same uri string is captured by the completion listener below, so a restart plays the
        // same video.
        String uri = Uri.parse("android.resource://" + getPackageName() + "/2131689499").toString();
        myVideoView.setVideoPath(uri);
        myVideoView.start();

        myVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                //设置视频循环播放
                mp.start();
                mp.setLooping(true);
            }
        });
        myVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // If playback still ends, the path is set again and playback restarts.
                myVideoView.setVideoPath(uri);
                myVideoView.start();
            }
        });
    }

    @Override
    protected void initData() {
        // The agreement is fetched only while dortatia_policy is not true. Tapping Agree in
        // showAgreeDialog stores true, so later launches skip the request.
        if (!(boolean) SharedPreferencesUtil.getData("dortatia_policy", false)) {
            // bindUntilEvent ties the request to the activity so that nothing is delivered after
            // it is destroyed; a null body is filtered out and shows nothing.
            mCSubscription.add(Factory.provideHttpService().getAgreement()
                    .subscribeOn(Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(bean -> bean != null)
                    .subscribe(bean -> {
                        // Only code 100 with non-null data shows the popup; any other response is
                        // ignored without a message.
                        if (bean.getCode() == 100 && bean.getData() != null) {
                            showAgreeDialog(bean.getData());
                        }
                    }, throwable -> throwable.printStackTrace()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_login})
    public void onButterKnifeBtnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                doLogin();
                break;
        }
    }

    private void doLogin() {
        // The enter-email check runs first and the enter-password check second; either empty field
        // stops before any dialog or request.
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.enter_email));
            return;
        }
        if (TextUtils.isEmpty(etConfirmPassword.getText().toString())) {
            ToastHelper.toast(getResources().getString(R.string.enter_password));
            return;
        }
        // The filter below drops a null body without calling the first handler, so in that case
        // only the completion handler dismisses this dialog.
        ProgressDialog cancelable = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        cancelable.show();
        mCSubscription.add(Factory.provideHttpService().getLogin(etPassword.getText().toString(), etConfirmPassword.getText().toString())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bean -> bean != null)
                .subscribe(bean -> {
                    // The dialog is dismissed here, on error or when the request completes. The
                    // error handler also shows the error message.
                    cancelable.dismiss();
                    // Only code 100 with non-null data counts as success; any other code, or code
                    // 100 with null data, shows the server's msg instead.
                    if (bean.getCode() == 100 && bean.getData() != null) {
                        // Kept so that onEvent knows the login has succeeded and can save the user
                        // again.
                        userBean = bean.getData();
                        UserSessionUtil.saveUserInfo(bean.getData());
                        // onEvent receives this 18 at once and opens MainActivity
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_LOGIN, ""));
                    } else {
                        ToastHelper.toast(bean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    cancelable.dismiss();
                    // String.valueOf turns a null message into the text null instead of failing.
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                }, cancelable::dismiss));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // The event's code is not checked, so any MessageEvent delivered after a successful login
        // saves the user again, opens MainActivity and finishes this screen.
        if (userBean != null) {
            UserSessionUtil.saveUserInfo(userBean);
            startActivity(MainActivity.class);
            finish();
        }
    }

    /**
     * 用户条约
     */
    private void showAgreeDialog(HomeNoticeBean data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_agreement, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_ok_not = contentView.findViewById(R.id.tv_ok_not);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        tv_title.setText(data.getTitle());
        // The text comes from getClickableSpan, and LinkMovementMethod is what makes its
        // ClickableSpans respond to taps.
        tv_content.setText(getClickableSpan(data));
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping outside leaves the popup open; of its two buttons, only agree dismisses it.
        CustomPopWindow popupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(false)
                .enableBackgroundDark(true)
                .create();
        popupWindow.showAtLocation(tvLogin, Gravity.CENTER, 0, 0);
        // Any stored language other than cn, including the empty default when none is stored,
        // switches both buttons to English labels.
        if (!"cn".equals((String) SharedPreferencesUtil.getData("language", ""))) {
            tv_ok.setText("Agree");
            tv_ok_not.setText("Reject");
        }
        // Rejecting only shows a toast; the popup stays open and the policy flag stays false.
        tv_ok_not.setOnClickListener(v -> {
            ToastHelper.toast(getResources().getString(R.string.exit_agent));
        });
        tv_ok.setOnClickListener(v -> {
            popupWindow.dissmiss();
            // Storing true makes initData skip the agreement request on later launches.
            SharedPreferencesUtil.putData("dortatia_policy", true);
        });
    }

    private SpannableString getClickableSpan(HomeNoticeBean data) {
        // Each notice text must occur in getYigong(). Its start comes from indexOf, which finds
        // only the first occurrence, and its end is start plus its length. For example, in Read
        // the Terms and Privacy, notice_1 Terms spans 9 to 14 and notice_2 Privacy spans 19 to 26.
        // If a notice is absent, indexOf gives -1 and the range would start below zero.
        SpannableString spanStr = new SpannableString(data.getYigong());
        //设置下划线文字
        spanStr.setSpan(new UnderlineSpan(), data.getYigong().indexOf(data.getNotice_1()), data.getYigong().indexOf(data.getNotice_1()) + data.getNotice_1().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first phrase opens the user agreement url through CommonWebviewActivity, and
                // the second phrase below opens the policy url.
                CommonWebviewActivity.open(LoginActivity.this, data.getUser_agreement_url());
            }
        }, data.getYigong().indexOf(data.getNotice_1()), data.getYigong().indexOf(data.getNotice_1()) + data.getNotice_1().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#1682e1")), data.getYigong().indexOf(data.getNotice_1()), data.getYigong().indexOf(data.getNotice_1()) + data.getNotice_1().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置下划线文字
        spanStr.setSpan(new UnderlineSpan(), data.getYigong().indexOf(data.getNotice_2()), data.getYigong().indexOf(data.getNotice_2()) + data.getNotice_2().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的单击事件
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebviewActivity.open(LoginActivity.this, data.getPolicy_url());
            }
        }, data.getYigong().indexOf(data.getNotice_2()), data.getYigong().indexOf(data.getNotice_2()) + data.getNotice_2().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字的前景色
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#1682e1")), data.getYigong().indexOf(data.getNotice_2()), data.getYigong().indexOf(data.getNotice_2()) + data.getNotice_2().length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
