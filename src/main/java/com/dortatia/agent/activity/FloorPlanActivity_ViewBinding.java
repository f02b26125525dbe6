/*
 * Fills FloorPlanActivity's bound view fields from a view tree and clears them again. The
 * constructor looks up each id in the given view and throws if a view is missing or of the wrong
 * type. unbind nulls the fields once and refuses a second call.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dortatia.agent.R;

public class FloorPlanActivity_ViewBinding implements Unbinder {
  private FloorPlanActivity target;

  @UiThread
  public FloorPlanActivity_ViewBinding(FloorPlanActivity target) {
    // Searches the window's decor view, so the activity's content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FloorPlanActivity_ViewBinding(FloorPlanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Plain View fields use the untyped lookup; the others are checked against the field's class.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_layout, "field 'stLayout'", SmartTabLayout.class);
    target.vpSaved = Utils.findRequiredViewAsType(source, R.id.vp_saved, "field 'vpSaved'", ViewPager.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.vwLine = null;
    target.stLayout = null;
    target.vpSaved = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
