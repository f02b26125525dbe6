/*
 * Links AppliancesActivity's six annotated view fields to the views under a given root, which
 * defaults to the activity's window decor view. unbind sets them all back to null. Lookups run at
 * once in the constructor, so the layout must already be in place, and unbind throws if the
 * bindings were already cleared.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AppliancesActivity_ViewBinding implements Unbinder {
  private AppliancesActivity target;

  @UiThread
  public AppliancesActivity_ViewBinding(AppliancesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppliancesActivity_ViewBinding(AppliancesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // vwLine is bound as a plain View, so it needs no cast to a widget class.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppliancesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.recyclerView = null;
    target.tvSave = null;
  }
}
