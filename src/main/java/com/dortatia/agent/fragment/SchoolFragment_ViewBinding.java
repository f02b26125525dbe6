/*
 * Connects the fragment's bound view fields and its onViewClicked handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each required id in source,
 * stores it on the fragment, and for the four clickable ids attaches a debouncing listener that
 * forwards to onViewClicked. The clickable views are also kept here so unbind can remove their
 * listeners.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses this to reject a second call.
   */
  private SchoolFragment target;

  private View rlCategoryView;

  private View tvSearchAllView;

  private View rlNewView;

  private View ivCloseView;

  @UiThread
  public SchoolFragment_ViewBinding(final SchoolFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing, so a
    // layout lacking any of these ids fails at bind time.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    // rl_category is both a field and a click target: it is found once, cast to RelativeLayout for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_category, "field 'rl_category' and method 'onViewClicked'");
    target.rl_category = Utils.castView(view, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    this.rlCategoryView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tv_search_all' and method 'onViewClicked'");
    target.tv_search_all = Utils.castView(view, R.id.tv_search_all, "field 'tv_search_all'", TextView.class);
    this.tvSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_new and iv_close have no field on the fragment; only their click listeners are set.
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
    this.rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    this.ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rv_category = null;
    target.rl_category = null;
    target.tv_search_all = null;

    // Clearing the listeners stops these views from holding the fragment after unbinding.
    this.rlCategoryView.setOnClickListener(null);
    this.rlCategoryView = null;
    this.tvSearchAllView.setOnClickListener(null);
    this.tvSearchAllView = null;
    this.rlNewView.setOnClickListener(null);
    this.rlNewView = null;
    this.ivCloseView.setOnClickListener(null);
    this.ivCloseView = null;
  }
}
