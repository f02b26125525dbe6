/*
 * Assigns AddLayoutActivity's @BindView fields from views found by id in a source view, and clears
 * them again. The one-argument constructor uses the activity window's decor view as the source.
 * Each lookup is required: a missing id or the wrong view type makes Utils throw, and the quoted
 * field name is included in the message.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddLayoutActivity_ViewBinding implements Unbinder {
  private AddLayoutActivity target;

  @UiThread
  public AddLayoutActivity_ViewBinding(AddLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLayoutActivity_ViewBinding(AddLayoutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // vwLine is a plain View, so it is looked up without a type check.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_photos, "field 'addLayout'", TextView.class);
    target.reInit = Utils.findRequiredViewAsType(source, R.id.re_init, "field 'reInit'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.re_add = Utils.findRequiredViewAsType(source, R.id.re_add, "field 're_add'", RelativeLayout.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.lin_layout, "field 'linLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLayoutActivity target = this.target;
    // A second unbind call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.addLayout = null;
    target.reInit = null;
    target.recyclerView = null;
    target.re_add = null;
    target.linLayout = null;
  }
}
