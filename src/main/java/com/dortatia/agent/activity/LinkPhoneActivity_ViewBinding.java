/*
 * Assigns each of LinkPhoneActivity's view fields from its layout by ID and nulls them again in
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * layout is inflated. Lookups throw if a view is missing or has the wrong type, and unbind throws
 * on a second call.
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
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class LinkPhoneActivity_ViewBinding implements Unbinder {
  private LinkPhoneActivity target;

  @UiThread
  public LinkPhoneActivity_ViewBinding(LinkPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkPhoneActivity_ViewBinding(LinkPhoneActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    // Only the ID and the EditText type have to match here; the activity reads this field as the
    // phone number.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkPhoneActivity target = this.target;
    // Rejects a repeated unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.vwLine = null;
    target.etPassword = null;
    target.ivLogin = null;
    target.tv_country_code = null;
  }
}
