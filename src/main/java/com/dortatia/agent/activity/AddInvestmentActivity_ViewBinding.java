/*
 * Binds AddInvestmentActivity's seven view fields from a layout and clears them in unbind. The
 * one-argument constructor searches the activity's decor view. The required-view helpers throw
 * naming the field when an id is missing or, for the typed lookups, holds another view type.
 * Binding only fills the fields; the activity attaches its own listeners.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddInvestmentActivity_ViewBinding implements Unbinder {
  private AddInvestmentActivity target;

  @UiThread
  public AddInvestmentActivity_ViewBinding(AddInvestmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvestmentActivity_ViewBinding(AddInvestmentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.etMini = Utils.findRequiredViewAsType(source, R.id.et_mini, "field 'etMini'", EditText.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'etDeposit'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvestmentActivity target = this.target;
    // The first unbind clears target, so a second call throws; after unbind every bound field is
    // null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.etMini = null;
    target.etDeposit = null;
    target.tvUnit = null;
  }
}
