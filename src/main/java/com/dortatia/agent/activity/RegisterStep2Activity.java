/*
 * Second registration step: the user types the verification code that was sent to the email passed
 * in the intent, and on success moves on to RegisterSetPasswordActivity. A java.util.Timer ticks
 * once a second on its own thread, counting time up from 0 and posting countdown text to the UI
 * thread; once time reaches 60 the resend link turns the primary color and starts accepting
 * clicks. Resending calls the same send endpoint as step 1 and restarts the countdown. RESULT_OK
 * from the password screen, under request code 1000, finishes this screen with RESULT_OK as well.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterStep2Activity extends BaseActivity {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.et_verify_code)
  VerifyEditText etVerifyCode;
  @BindView(R.id.tv_countdown)
  TextView tvCountdown;
  @BindView(R.id.tv_resend_email)
  TextView tvResendEmail;

  /**
   * Seconds the user must wait before the resend link works again.
   */
  private static final int TIME_RESEND_EMAIL = 60;
  /**
   * Seconds counted since the last startTimer; the timer thread writes it and the UI thread reads
   * it in the click handler, which is why it is volatile.
   */
  private volatile int time = 0;
  private String email;
  private Timer timer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register_step2;
  }

  @Override
  protected void initTitle() {
    toolbarTitle.setText(R.string.dortatia_user_register_title);
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData() {
    startTimer();
    email = getIntent().getStringExtra("email");
  }

  /**
   * 60秒重发邮箱
   */
  private void startTimer() {
    // Cancelling any running timer first keeps a restart from leaving two timers counting the same
    // field.
    cancelTimer();

    tvCountdown.setText("");
    tvResendEmail.setTextColor(getResources().getColor(R.color.text_second_color));

    time = 0;
    timer = new Timer();
    // With delay 0 and period 1000 the first tick runs at once: time 0 shows 60, time 59 shows 1,
    // and the tick where time is 60 clears the text, recolors the link and cancels; time++ still
    // runs after that, leaving 61, which still passes the >= 60 check.
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        if (time >= TIME_RESEND_EMAIL) {
          // Views may only be touched on the UI thread, so each update is posted with
          // runOnUiThread.
          runOnUiThread(() -> {
            tvCountdown.setText("");
            tvResendEmail.setTextColor(getResources().getColor(R.color.colorPrimary));
          });
          cancelTimer();
        } else {
          // Copied into a final local because the lambda runs later on the UI thread, when time
          // may already have moved on.
          final int remaining = TIME_RESEND_EMAIL - time;
          runOnUiThread(() -> {
            tvCountdown.setText(getResources().getString(R.string.dortatia_user_register_resend_email_countdown,
                String.valueOf(remaining)));
          });
        }
        time++;
      }
    }, 0, 1000);
  }

  /**
   * 关闭定时器
   */
  private void cancelTimer() {
    // Timer.cancel stops future ticks and has no effect on a timer already cancelled, so repeated
    // calls are harmless.
    if (timer != null) timer.cancel();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops the timer thread so it no longer posts updates to a destroyed activity.
    cancelTimer();
  }

  @OnClick({R.id.tv_next, R.id.tv_resend_email})
  public void onButterKnifeBtnClick(View view) {
    switch (view.getId()) {
      case R.id.tv_next:
        doNext();
        break;
    }

    switch (view.getId()) {
      case R.id.tv_resend_email:
        // Clicks during the countdown are ignored; the grey link color is the only sign of that.
        if (time >= TIME_RESEND_EMAIL) {
          // 发送邮件
          sendEmail();
          // The countdown restarts at once, before the send request has answered.
          startTimer();
        }
        break;
    }
  }

  /**
   * 发送邮件
   */
  private void sendEmail() {
    final ProgressDialog progressDialog = ProgressDialogUtil.getInstance()
        .progressDialog(this, getResources().getString(R.string.loading));
    progressDialog.show();

    mCSubscription.add(Factory.provideHttpService().getSendVerifyEmail(email)
        .subscribeOn(Schedulers.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(it -> it != null)
        .subscribe(base -> {
          progressDialog.dismiss();

          // On success nothing else is shown; the restarted countdown is the only feedback.
          if (base.getCode() != 100 || base.getData() == null) {
            ToastHelper.toast(base.getMsg());
            return;
          }
        }, e -> {
          progressDialog.dismiss();
          e.printStackTrace();
          ToastHelper.toast(e.getMessage() != null ? e.getMessage() : e.toString());
        }));
  }

  /**
   * 处理下一步逻辑
   */
  private void doNext() {
    String verifyCode = etVerifyCode.getContent();

    // An empty code is stopped here with a hint toast; anything else is sent with the email.
    if (TextUtils.isEmpty(verifyCode)) {
      ToastHelper.toast(getResources().getString(R.string.dortatia_user_register_tip));
      return;
    }

    final ProgressDialog progressDialog = ProgressDialogUtil.getInstance()
        .progressDialog(this, getResources().getString(R.string.loading));
    progressDialog.show();

    mCSubscription.add(Factory.provideHttpService().getVerifyEmail(email, verifyCode)
        .subscribeOn(Schedulers.io())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .filter(it -> it != null)
        .subscribe(base -> {
          progressDialog.dismiss();

          if (base.getCode() != 100 || base.getData() == null) {
            ToastHelper.toast(base.getMsg());

            return;
          }

          Intent intent = new Intent(this, RegisterSetPasswordActivity.class);
          intent.putExtra("email", email);
          startActivityForResult(intent, 1000);
        }, e -> {
          progressDialog.dismiss();
          e.printStackTrace();
          ToastHelper.toast(e.getMessage() != null ? e.getMessage() : e.toString());
        }));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passing RESULT_OK up lets step 1 close too, so the whole registration chain unwinds
    // together.
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
