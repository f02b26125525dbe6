/*
 * First registration step: reads an email, asks the server to send a verification email and, on
 * success, opens RegisterStep2Activity with that email. BaseActivity's hooks supply the layout id,
 * title and setup, and the generated binding fills the view fields. The request runs on the io
 * scheduler, is cut off when the activity is destroyed, and delivers on the main thread, where the
 * progress dialog is dismissed on every outcome. Request code 1000 links this screen to step 2:
 * when step 2 reports RESULT_OK, this activity also returns RESULT_OK and finishes, so the chain
 * closes back to its caller.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterStep1Activity extends BaseActivity {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.tv_next)
  TextView tvNext;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_register_step1;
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

  }

  @OnClick(R.id.tv_next)
  public void onButterKnifeBtnClick(View view) {
    // Only tv_next is bound to this handler, so the switch has a single case.
    switch (view.getId()) {
      case R.id.tv_next:
        doNext();
        break;
    }
  }

  /**
   * 处理下一步逻辑
   */
  private void doNext() {
    String email = etEmail.getText().toString();

    // Only an empty field is rejected here; no format check is made before the request.
    if (TextUtils.isEmpty(email)) {
      ToastHelper.toast(getResources().getString(R.string.enter_email));
      return;
    }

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

          // Both a code other than 100 and a null data payload count as failure: the server's
          // message is toasted and the user stays on this screen.
          if (base.getCode() != 100 || base.getData() == null) {
            ToastHelper.toast(base.getMsg());

            return;
          }

          Intent intent = new Intent(this, RegisterStep2Activity.class);
          // Step 2 reads this extra under the same "email" key to verify the code and to resend.
          intent.putExtra("email", email);
          startActivityForResult(intent, 1000);
        }, e -> {
          e.printStackTrace();
          progressDialog.dismiss();
          // Falls back to toString when the throwable has no message, so the toast is never given
          // null.
          ToastHelper.toast(e.getMessage() != null ? e.getMessage() : e.toString());
        }));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result, such as the user backing out of step 2, leaves this screen open for
    // another try.
    if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
      setResult(Activity.RESULT_OK);
      finish();
    }
  }
}
