/*
 * Binds AddPicActivity's view fields by looking up each id in a source view, and clears them again
 * on unbind. Each lookup is required, so a missing id or a view of the wrong type fails with an
 * exception that names the field.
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

public class AddPicActivity_ViewBinding implements Unbinder {
  private AddPicActivity target;

  @UiThread
  public AddPicActivity_ViewBinding(AddPicActivity target) {
    // With no source given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPicActivity_ViewBinding(AddPicActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.tvPicPublish = Utils.findRequiredViewAsType(source, R.id.tv_pic_publish, "field 'tvPicPublish'", TextView.class);
    target.recycler_view_design = Utils.findRequiredViewAsType(source, R.id.recycler_view_design, "field 'recycler_view_design'", RecyclerView.class);
    target.re_upimg = Utils.findRequiredViewAsType(source, R.id.re_upimg, "field 're_upimg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPicActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.tvPicPublish = null;
    target.recycler_view_design = null;
    target.re_upimg = null;
  }
}
