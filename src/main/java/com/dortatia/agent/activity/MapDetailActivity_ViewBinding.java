/*
 * Connects MapDetailActivity's annotated view fields to views found by id under a root view and
 * disconnects them on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. Each lookup goes through findRequiredView or findRequiredViewAsType, which fail if
 * a view is absent or of the wrong type, naming the field in the message. unbind nulls every field
 * and may run only once.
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

import com.baidu.mapapi.map.MapView;
import com.dortatia.agent.R;

public class MapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its clearing marks the bindings as released.
   */
  private MapDetailActivity target;

  @UiThread
  public MapDetailActivity_ViewBinding(MapDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDetailActivity_ViewBinding(MapDetailActivity target, View source) {
    this.target = target;

    // Every id listed here must exist under the root view, or binding fails at this point.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.tabCommute = Utils.findRequiredViewAsType(source, R.id.tab_commute, "field 'tabCommute'", RadioButton.class);
    target.tabSchool = Utils.findRequiredViewAsType(source, R.id.tab_school, "field 'tabSchool'", RadioButton.class);
    target.tabHospital = Utils.findRequiredViewAsType(source, R.id.tab_hospital, "field 'tabHospital'", RadioButton.class);
    target.tabBank = Utils.findRequiredViewAsType(source, R.id.tab_bank, "field 'tabBank'", RadioButton.class);
    target.tabShop = Utils.findRequiredViewAsType(source, R.id.tab_shop, "field 'tabShop'", RadioButton.class);
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDetailActivity target = this.target;
    // A second unbind throws instead of silently working on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder drops its reference to the activity.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.tabCommute = null;
    target.tabSchool = null;
    target.tabHospital = null;
    target.tabBank = null;
    target.tabShop = null;
    target.mainTabGroup = null;
    target.mapView = null;
  }
}
