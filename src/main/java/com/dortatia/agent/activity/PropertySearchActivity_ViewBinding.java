/*
 * Assigns PropertySearchActivity's view fields from its layout and clears them on unbind. The
 * constructor searches a root view for each resource id and stores each result in its matching
 * field; unbind nulls exactly those fields. The root is the window's decor view by default. The
 * layout must be set before construction, and unbind can succeed only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class PropertySearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by unbind, and that null marks the bindings as
   * released.
   */
  private PropertySearchActivity target;

  @UiThread
  public PropertySearchActivity_ViewBinding(PropertySearchActivity target) {
    // Searches the whole activity window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertySearchActivity_ViewBinding(PropertySearchActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception whose message names the field,
    // so a layout mismatch surfaces at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Plain lookup with no type check, since these fields are typed as View.
    target.vw_line = Utils.findRequiredView(source, R.id.vw_line, "field 'vw_line'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvRecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    target.recyclerViewRecent = Utils.findRequiredViewAsType(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'", RecyclerView.class);
    target.cdRecent = Utils.findRequiredViewAsType(source, R.id.cd_recent, "field 'cdRecent'", CardView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    target.recyclerViewPopular = Utils.findRequiredViewAsType(source, R.id.recycler_view_popular, "field 'recyclerViewPopular'", RecyclerView.class);
    target.cdPopular = Utils.findRequiredViewAsType(source, R.id.cd_popular, "field 'cdPopular'", CardView.class);
    target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
    target.re_empty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 're_empty'", RelativeLayout.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first makes any later unbind call throw instead of repeating the work.
    this.target = null;

    // The fields are reset so the activity stops referencing its views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.vw_line = null;
    target.etSearch = null;
    target.tvRecent = null;
    target.recyclerViewRecent = null;
    target.cdRecent = null;
    target.tvPopular = null;
    target.recyclerViewPopular = null;
    target.cdPopular = null;
    target.recyclerViewSearch = null;
    target.img_del = null;
    target.re_empty = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
