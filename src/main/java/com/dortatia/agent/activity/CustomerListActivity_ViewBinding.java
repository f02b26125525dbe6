/*
 * Fills the nine @BindView fields of CustomerListActivity by looking up their ids in a source
 * view, and unbind() sets every one of them back to null. The one-argument constructor searches
 * the activity's decor view, so the layout must already be inflated. Each lookup fails if its id
 * is missing, and the typed lookups also fail when the view has a different class; the quoted
 * field name appears in the error message.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class CustomerListActivity_ViewBinding implements Unbinder {
  private CustomerListActivity target;

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerListActivity_ViewBinding(CustomerListActivity target, View source) {
    // target is kept only so that unbind() can reach the same fields later.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    // refresh_layout must be a TwinklingRefreshLayout, because initRefersh() configures its header
    // and listener through this field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListActivity target = this.target;
    // Calling unbind() twice throws, since the first call sets target to null before it clears the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.reSearch = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.refreshLayout = null;
  }
}
