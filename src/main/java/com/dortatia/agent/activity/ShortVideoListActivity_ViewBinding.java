/*
 * ButterKnife binding for ShortVideoListActivity. The constructor finds each annotated view by id
 * under a root view and writes it into the activity's fields. unbind nulls those fields and
 * refuses to run twice.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class ShortVideoListActivity_ViewBinding implements Unbinder {
  private ShortVideoListActivity target;

  @UiThread
  public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target) {
    // When no root is given, the search starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoListActivity_ViewBinding(ShortVideoListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast to the given
    // class. The quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_title_right = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    // The loading and error panels are bound as plain View, so only the id must exist; their
    // widget type is not checked.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared first, so calling unbind a second
    // time throws IllegalStateException.
    ShortVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's view references once the bindings are released.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tv_title_right = null;
    target.recyclerView = null;
    target.iv_publish = null;
    target.tv_head = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
