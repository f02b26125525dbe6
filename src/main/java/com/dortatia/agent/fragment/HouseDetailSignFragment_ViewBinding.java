/*
 * Links HouseDetailSignFragment's seven annotated view fields and its two click rows to a given
 * layout, and undoes the link in unbind. The constructor looks up each id in source, casts the
 * view to the field's type, and routes the plan and download rows to onViewClicked through
 * debounced listeners. unbind may run once and leaves the fields null and the rows without
 * listeners.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.MarqueeLayout;

public class HouseDetailSignFragment_ViewBinding implements Unbinder {
  private HouseDetailSignFragment target;

  /**
   * Kept only so unbind can detach their listeners.
   */
  private View llPlanView;
  private View rlDownloadView;

  @UiThread
  public HouseDetailSignFragment_ViewBinding(final HouseDetailSignFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has a different type, so the layout
    // must include a MarqueeLayout with this id along with the other views.
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", MarqueeLayout.class);
    target.rlMarquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rlMarquee'", RelativeLayout.class);
    target.rvRules = Utils.findRequiredViewAsType(source, R.id.rv_rules, "field 'rvRules'", RecyclerView.class);
    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tvPerPrice = Utils.findRequiredViewAsType(source, R.id.tv_per_price, "field 'tvPerPrice'", TextView.class);
    target.ll_fee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'll_fee'", LinearLayout.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_plan, "method 'onViewClicked'");
    llPlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download, "method 'onViewClicked'");
    rlDownloadView = view;
    // Rapid repeat taps on download are dropped, so one tap produces one dialog or one toast.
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
    HouseDetailSignFragment target = this.target;
    // Guards against a second unbind; target is cleared just below, so this check fails on any
    // later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marqueeLayout = null;
    target.rlMarquee = null;
    target.rvRules = null;
    target.rvFiles = null;
    target.tvPerPrice = null;
    target.ll_fee = null;
    target.tvPlan = null;

    llPlanView.setOnClickListener(null);
    llPlanView = null;
    rlDownloadView.setOnClickListener(null);
    rlDownloadView = null;
  }
}
