/*
 * Attaches ProjectFeatureActivity's three annotated view fields by id from a root view, and sets
 * them back to null in unbind. When only the activity is given, the root is the window's decor
 * view, so the layout must already be set. A missing id, or a view of another type, makes the
 * lookup fail.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.CommonWebView;

public class ProjectFeatureActivity_ViewBinding implements Unbinder {
  private ProjectFeatureActivity target;

  @UiThread
  public ProjectFeatureActivity_ViewBinding(ProjectFeatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectFeatureActivity_ViewBinding(ProjectFeatureActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.cwvFeature = Utils.findRequiredViewAsType(source, R.id.cwv_feature, "field 'cwvFeature'", CommonWebView.class);
    target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFeatureActivity target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cwvFeature = null;
    target.tv_feature = null;
  }
}
