/*
 * Binds RegisterStep2Activity's code input, countdown text, resend link and title into its fields,
 * and routes clicks on both the resend link and tv_next to onButterKnifeBtnClick, each through its
 * own debouncing listener. The one-argument constructor looks up views in the window's decor view,
 * so the content view must already be set. unbind clears the fields, detaches both listeners and
 * may run only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.dortatia.agent.R;

public class RegisterStep2Activity_ViewBinding implements Unbinder {
  private RegisterStep2Activity target;

  private View tvResendEmailView;
  private View tvNextView;

  @UiThread
  public RegisterStep2Activity_ViewBinding(RegisterStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep2Activity_ViewBinding(final RegisterStep2Activity target, View source) {
    this.target = target;

    View view;
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", VerifyEditText.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resend_email, "field 'tvResendEmail' and method 'onButterKnifeBtnClick'");
    target.tvResendEmail = Utils.castView(view, R.id.tv_resend_email, "field 'tvResendEmail'", TextView.class);
    // Kept so unbind can detach this listener after the field on the target is nulled.
    tvResendEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // tv_next has no field in the activity, only a click method, so just its view is kept here for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onButterKnifeBtnClick'");
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep2Activity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerifyCode = null;
    target.tvCountdown = null;
    target.tvResendEmail = null;
    target.toolbarTitle = null;

    tvResendEmailView.setOnClickListener(null);
    tvResendEmailView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
