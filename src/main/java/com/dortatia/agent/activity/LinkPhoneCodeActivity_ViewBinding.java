/*
 * Binds a LinkPhoneCodeActivity to the views in its layout. The constructor looks up each required
 * view by id and assigns it to a field of the activity. It also wires the login image and the
 * send-again text so that a click on either calls the activity's onButterKnifeBtnClick with the
 * tapped view. Those two clickable views are kept here so that unbind can remove their listeners
 * after nulling the activity's fields.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.cirno_poi.verifyedittextlibrary.VerifyEditText;
import com.dortatia.agent.R;

public class LinkPhoneCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks this binding as
   * already released.
   */
  private LinkPhoneCodeActivity target;

  private View ivLoginView;
  private View tvSendAgainView;

  @UiThread
  public LinkPhoneCodeActivity_ViewBinding(LinkPhoneCodeActivity target) {
    // With no view given, lookups search the window's decor view, so the activity's layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkPhoneCodeActivity_ViewBinding(final LinkPhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.tvAlreadyGot = Utils.findRequiredViewAsType(source, R.id.tv_already_got, "field 'tvAlreadyGot'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.vet_code = Utils.findRequiredViewAsType(source, R.id.vet_code, "field 'vet_code'", VerifyEditText.class);
    // Throws if no view with this id exists; the quoted text names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'ivLogin' and method 'onButterKnifeBtnClick'");
    target.ivLogin = Utils.castView(view, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    ivLoginView = view;
    // The debouncing listener drops clicks that arrive too soon after one it has already handled,
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'tvSendAgain' and method 'onButterKnifeBtnClick'");
    target.tvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'tvSendAgain'", TextView.class);
    tvSendAgainView = view;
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
    LinkPhoneCodeActivity target = this.target;
    // A second call finds target null and throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.vwLine = null;
    target.tvAlreadyGot = null;
    target.tvLogin = null;
    target.etPassword = null;
    target.vet_code = null;
    target.ivLogin = null;
    target.tvSendAgain = null;

    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    tvSendAgainView.setOnClickListener(null);
    tvSendAgainView = null;
  }
}
