/*
 * Connects PropertyListActivity's view fields to the views in its layout and later releases them.
 * The constructor looks up each view by resource id under a root view and assigns it to the
 * matching field; unbind sets the same fields back to null. The root is the window's decor view
 * unless another root is passed. The layout must already be set when construction happens, and
 * unbind may run only once per instance.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class PropertyListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private PropertyListActivity target;

  @UiThread
  public PropertyListActivity_ViewBinding(PropertyListActivity target) {
    // The decor view is used as the root so any view in the activity window can be found; the
    // window must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyListActivity_ViewBinding(PropertyListActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view has another type, so a layout change fails here rather than later as a null
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_view_empty, "field 'recyclerViewEmpty'", RecyclerView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tv_recommended = Utils.findRequiredViewAsType(source, R.id.tv_recommended, "field 'tv_recommended'", TextView.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", TextView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.re_sort = Utils.findRequiredViewAsType(source, R.id.re_sort, "field 're_sort'", LinearLayout.class);
    target.reCountry = Utils.findRequiredViewAsType(source, R.id.re_country, "field 'reCountry'", RelativeLayout.class);
    target.rePrice = Utils.findRequiredViewAsType(source, R.id.re_price, "field 'rePrice'", RelativeLayout.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_dell = Utils.findRequiredViewAsType(source, R.id.iv_dell, "field 'iv_dell'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call reaches the exception above
    // instead of nulling the fields again.
    this.target = null;

    // After this, the activity no longer holds references to its views.
    target.toolbar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.recyclerViewEmpty = null;
    target.tv_search = null;
    target.tv_recommended = null;
    target.iv_filter = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.re_sort = null;
    target.reCountry = null;
    target.rePrice = null;
    target.tv_country = null;
    target.tv_price = null;
    target.iv_dell = null;
  }
}
