/*
 * Fills the eight @BindView fields of CustomerMessageListActivity by looking up their ids in a
 * source view, and unbind() sets each of them back to null. The one-argument constructor searches
 * the activity's decor view, so the content view must be set before binding. Each lookup fails if
 * its id is absent, and the typed lookups also fail when the view has another class.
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

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class CustomerMessageListActivity_ViewBinding implements Unbinder {
  private CustomerMessageListActivity target;

  @UiThread
  public CustomerMessageListActivity_ViewBinding(CustomerMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerMessageListActivity_ViewBinding(CustomerMessageListActivity target, View source) {
    // Stored so that unbind() can later clear the same activity's fields.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    // refresh_layout has to be a TwinklingRefreshLayout, because initView() sets its header and
    // refresh listener through this field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerMessageListActivity target = this.target;
    // A repeated unbind() throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.recyclerView = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.refreshLayout = null;
  }
}
