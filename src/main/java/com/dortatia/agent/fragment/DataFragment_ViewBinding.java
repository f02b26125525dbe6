/*
 * Links DataFragment's annotated fields to the views with matching ids under the given root and
 * releases them on unbind. All twelve lookups are required, so a layout without one of these ids
 * makes the constructor throw, naming the field. The fragment may only use these views between
 * construction and unbind. No listeners are attached here; DataFragment sets its own in setEvents
 * and renderData.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.ViewPagerTriangleIndicator;

public class DataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; afterwards it is null and marks the bindings as
   * released.
   */
  private DataFragment target;

  @UiThread
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;

    target.tvConsult = Utils.findRequiredViewAsType(source, R.id.tv_consult, "field 'tvConsult'", TextView.class);
    target.linConsultResult = Utils.findRequiredViewAsType(source, R.id.lin_consult_result, "field 'linConsultResult'", LinearLayout.class);
    target.linConsult = Utils.findRequiredViewAsType(source, R.id.lin_consult, "field 'linConsult'", LinearLayout.class);
    target.reGuide = Utils.findRequiredViewAsType(source, R.id.re_guide, "field 'reGuide'", RelativeLayout.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", RadioButton.class);
    target.tv_flow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tv_flow'", RadioButton.class);
    // The indicator is looked up as ViewPagerTriangleIndicator, so the view with this id must be
    // of that type or the lookup throws.
    target.mViewPagerTriangleIndicator = Utils.findRequiredViewAsType(source, R.id.vpti_main_tab, "field 'mViewPagerTriangleIndicator'", ViewPagerTriangleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'mViewPager'", ViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFragment target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each reference assigned in the constructor is cleared here, so views from the old layout are
    // no longer reachable through the fragment.
    target.tvConsult = null;
    target.linConsultResult = null;
    target.linConsult = null;
    target.reGuide = null;
    target.reContent = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.tv_customer = null;
    target.tv_flow = null;
    target.mViewPagerTriangleIndicator = null;
    target.mViewPager = null;
    target.rg_group = null;
  }
}
