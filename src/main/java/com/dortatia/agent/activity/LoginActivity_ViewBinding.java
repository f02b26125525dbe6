/*
 * Binds LoginActivity's fields to their layout views and routes clicks on the login text to the
 * activity's onButterKnifeBtnClick. unbind nulls every bound field and removes that one click
 * listener; a second unbind call throws.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.CustomerVideoView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View tvLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Lookups search the window's decor view, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // Unlike the other views, this one is first looked up untyped, so the same view can receive
    // both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onButterKnifeBtnClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.pwd_mi = Utils.findRequiredViewAsType(source, R.id.pwd_mi, "field 'pwd_mi'", ToggleButton.class);
    target.iv_login_x = Utils.findRequiredViewAsType(source, R.id.iv_login_x, "field 'iv_login_x'", ImageView.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'myVideoView'", CustomerVideoView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here before anything
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvLogin = null;
    target.pwd_mi = null;
    target.iv_login_x = null;
    target.myVideoView = null;
    target.tvRegister = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
