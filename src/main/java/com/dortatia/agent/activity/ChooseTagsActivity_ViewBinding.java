/*
 * Looks up each of a ChooseTagsActivity's bound views by id under a root view and assigns them to
 * its fields, and unbind reverses this once. Ids and field names differ in places, e.g. tv_save
 * fills tvSaved and net_error_panel fills errorView.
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

public class ChooseTagsActivity_ViewBinding implements Unbinder {
  private ChooseTagsActivity target;

  @UiThread
  public ChooseTagsActivity_ViewBinding(ChooseTagsActivity target) {
    // With no root given, the window's decor view is searched, which requires the content view to
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTagsActivity_ViewBinding(ChooseTagsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSaved'", TextView.class);
    // vwLine, errorView and loadingView are plain View lookups, so those views only have to exist
    // and need not match a type.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.errorView = Utils.findRequiredView(source, R.id.net_error_panel, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTagsActivity target = this.target;
    // A cleared binding rejects a second unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views, so nothing keeps using them
    // after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.tvSaved = null;
    target.vwLine = null;
    target.recycler_view = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
