/*
 * Connects a ProjectFragment's layout to the fragment by storing each looked-up view in one of the
 * fragment's fields, and sends taps on three views to the fragment's onViewClicked. The
 * constructor must run once against the inflated root view `source`. Each lookup demands that the
 * view exist, so a layout without one of these ids fails at bind time with a message that names
 * the field or method. unbind reverses the work: it clears every field and removes the three click
 * listeners. It may be called only once.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;
import com.dortatia.agent.view.CustomerViewpage;
import com.dortatia.agent.view.uagent.PagerSlidingTabStrip;

public class ProjectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind call. A later call uses that null to detect that the bindings
   * were already cleared.
   */
  private ProjectFragment target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   * Nothing else reads these fields.
   */
  private View view2131756613;

  private View view2131755572;

  private View view2131756618;

  @UiThread
  public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
    this.target = target;

    View view;
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_country_num = Utils.findRequiredViewAsType(source, R.id.tv_country_num, "field 'tv_country_num'", TextView.class);
    target.tv_co_num = Utils.findRequiredViewAsType(source, R.id.tv_co_num, "field 'tv_co_num'", TextView.class);
    target.tv_broker_num = Utils.findRequiredViewAsType(source, R.id.tv_broker_num, "field 'tv_broker_num'", TextView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomerViewpage.class);
    target.rl_title_top = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rl_title_top'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_users, "field 'ivUser'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // All three views share the fragment's single onViewClicked handler, which must tell them
    // apart by the id of the clicked view. DebouncingOnClickListener drops rapid repeat taps
    // before they reach the fragment.
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
    view2131756613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_all, "method 'onViewClicked'");
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot, "method 'onViewClicked'");
    view2131756618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectFragment target = this.target;
    // A second unbind call stops here with an exception. Without this check, the later lines would
    // run against a null target and null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view hierarchy is gone.
    // Code that reads these fields after unbind will see null.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.recyclerView = null;
    target.tv_country_num = null;
    target.tv_co_num = null;
    target.tv_broker_num = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.rl_title_top = null;
    target.scrollView = null;
    target.ivUser = null;
    target.refreshLayout = null;

    // Each listener captured the fragment in the constructor. Removing the listeners keeps the
    // views from keeping the fragment reachable, and the views are then released here as well.
    view2131756613.setOnClickListener(null);
    view2131756613 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131756618.setOnClickListener(null);
    view2131756618 = null;
  }
}
