/*
 * Butter Knife binding that copies each view the map activity needs from a source view into its
 * fields and clears them on unbind. findRequiredViewAsType throws when an id is absent or the view
 * has another type, so the layout has to contain every id listed here.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class PeripheralMapActivity_ViewBinding implements Unbinder {
  private PeripheralMapActivity target;

  @UiThread
  public PeripheralMapActivity_ViewBinding(PeripheralMapActivity target) {
    // With no source given, lookup starts from the window's decor view, so the content view must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheralMapActivity_ViewBinding(PeripheralMapActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabCommute = Utils.findRequiredViewAsType(source, R.id.tab_commute, "field 'tabCommute'", RadioButton.class);
    target.tabSchool = Utils.findRequiredViewAsType(source, R.id.tab_school, "field 'tabSchool'", RadioButton.class);
    target.tabHospital = Utils.findRequiredViewAsType(source, R.id.tab_hospital, "field 'tabHospital'", RadioButton.class);
    target.tabBank = Utils.findRequiredViewAsType(source, R.id.tab_bank, "field 'tabBank'", RadioButton.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", RadioButton.class);
    target.main_tab_group = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'main_tab_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheralMapActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tabCommute = null;
    target.tabSchool = null;
    target.tabHospital = null;
    target.tabBank = null;
    target.tabShop = null;
    target.main_tab_group = null;
  }
}
