/*
 * Connects InternalFacilitiesActivity's annotated view fields to the views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root and assigns each field by ID. unbind nulls the fields, after
 * which this binding cannot be used again.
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

public class InternalFacilitiesActivity_ViewBinding implements Unbinder {
  private InternalFacilitiesActivity target;

  @UiThread
  public InternalFacilitiesActivity_ViewBinding(InternalFacilitiesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InternalFacilitiesActivity_ViewBinding(InternalFacilitiesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given type,
    // and the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InternalFacilitiesActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.recyclerView = null;
  }
}
