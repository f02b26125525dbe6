/*
 * Wires AddDeveloperActivity's view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup uses Butter Knife's
 * required-view helpers, which throw an IllegalStateException naming the field when the id is
 * absent. The typed helpers also throw when the view has another type. unbind nulls every bound
 * field and may run only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddDeveloperActivity_ViewBinding implements Unbinder {
  private AddDeveloperActivity target;

  @UiThread
  public AddDeveloperActivity_ViewBinding(AddDeveloperActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDeveloperActivity_ViewBinding(AddDeveloperActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.reNew = Utils.findRequiredViewAsType(source, R.id.re_new, "field 'reNew'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeveloperActivity target = this.target;
    // The first unbind clears target, so a second call finds it null and throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.recyclerView = null;
    target.tvSave = null;
    target.reNew = null;
  }
}
