/*
 * Looks up the five views SelectCoinActivity declares with @BindView and assigns them to its
 * fields, then clears those fields again on unbind. One binder serves one bind and one unbind.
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

public class SelectCoinActivity_ViewBinding implements Unbinder {
  private SelectCoinActivity target;

  @UiThread
  public SelectCoinActivity_ViewBinding(SelectCoinActivity target) {
    // Starts the search from the decor view, so any view in the window's content can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCoinActivity_ViewBinding(SelectCoinActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a Toolbar; the quoted text
    // names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // No type is checked here, since the field is a plain View.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCoinActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.recyclerView = null;
  }
}
