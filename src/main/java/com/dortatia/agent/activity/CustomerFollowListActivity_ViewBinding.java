/*
 * Fills CustomerFollowListActivity's four @BindView fields by looking their ids up in a source
 * view, and sets them back to null in unbind(). The one-argument constructor searches the window's
 * decor view, so the content view must be set first. Each lookup fails if the id is absent; the
 * typed lookups also fail when the view has a different class.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class CustomerFollowListActivity_ViewBinding implements Unbinder {
  private CustomerFollowListActivity target;

  @UiThread
  public CustomerFollowListActivity_ViewBinding(CustomerFollowListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerFollowListActivity_ViewBinding(CustomerFollowListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerFollowListActivity target = this.target;
    // A second unbind() throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tv_empty = null;
    target.view_empty = null;
    target.recyclerView = null;
  }
}
