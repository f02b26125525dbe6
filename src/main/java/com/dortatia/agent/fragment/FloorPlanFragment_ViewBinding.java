/*
 * Connects FloorPlanFragment's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up each id in source and stores the view in the matching field of
 * target, checking its class where the field has a specific type. unbind clears all of those
 * fields and drops target, so calling it a second time throws.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class FloorPlanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private FloorPlanFragment target;

  @UiThread
  public FloorPlanFragment_ViewBinding(FloorPlanFragment target, View source) {
    this.target = target;

    // Each lookup is required. An id missing from the layout, or a view of the wrong class, makes
    // the constructor throw, and the quoted field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivSavedEmpty = Utils.findRequiredViewAsType(source, R.id.iv_saved_empty, "field 'ivSavedEmpty'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.recyclerViewLike = Utils.findRequiredViewAsType(source, R.id.recycler_view_like, "field 'recyclerViewLike'", RecyclerView.class);
    target.reEmpty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 'reEmpty'", RelativeLayout.class);
    // These two are stored as plain View, so no class check is made for them.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above instead of clearing the
    // fields again.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.ivSavedEmpty = null;
    target.tvTips = null;
    target.btnSearch = null;
    target.tvLike = null;
    target.recyclerViewLike = null;
    target.reEmpty = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
