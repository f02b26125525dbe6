/*
 * Wires a MarkerDataFragment's view fields to views in an inflated layout and later releases them.
 * The constructor looks up each id in the source view and writes the result straight into the
 * fragment's fields, so the fragment can use them only after this object is built. unbind nulls
 * the same fields and drops the target, so each instance can be unbound once.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.dortatia.agent.R;

public class MarkerDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to mark that the bindings have
   * been cleared.
   */
  private MarkerDataFragment target;

  @UiThread
  public MarkerDataFragment_ViewBinding(MarkerDataFragment target, View source) {
    this.target = target;

    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb_7'", RadioButton.class);
    target.rb_30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb_30'", RadioButton.class);
    target.rb_90 = Utils.findRequiredViewAsType(source, R.id.rb_90, "field 'rb_90'", RadioButton.class);
    target.rb_180 = Utils.findRequiredViewAsType(source, R.id.rb_180, "field 'rb_180'", RadioButton.class);
    // These two are bound as plain View with no type check, so any view type under these ids is
    // accepted.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.tv_trends = Utils.findRequiredViewAsType(source, R.id.tv_trends, "field 'tv_trends'", TextView.class);
    target.tvChartTips = Utils.findRequiredViewAsType(source, R.id.tv_chart_tips, "field 'tvChartTips'", TextView.class);
    target.linChart = Utils.findRequiredViewAsType(source, R.id.lin_chart, "field 'linChart'", LineChart.class);
    target.recyclerViewDevelop = Utils.findRequiredViewAsType(source, R.id.recycler_view_develop, "field 'recyclerViewDevelop'", RecyclerView.class);
    target.recyclerViewCity = Utils.findRequiredViewAsType(source, R.id.recycler_view_city, "field 'recyclerViewCity'", RecyclerView.class);
    target.recyclerViewHouse = Utils.findRequiredViewAsType(source, R.id.recycler_view_house, "field 'recyclerViewHouse'", RecyclerView.class);
    target.tv_tip_develop = Utils.findRequiredViewAsType(source, R.id.tv_tip_develop, "field 'tv_tip_develop'", TextView.class);
    target.tv_tip_city = Utils.findRequiredViewAsType(source, R.id.tv_tip_city, "field 'tv_tip_city'", TextView.class);
    target.tv_tip_house = Utils.findRequiredViewAsType(source, R.id.tv_tip_house, "field 'tv_tip_house'", TextView.class);
    target.tv_type_select = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tv_type_select'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkerDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call to unbind fails the check above
    // instead of nulling the fields again.
    this.target = null;

    target.rg_group = null;
    target.rb_7 = null;
    target.rb_30 = null;
    target.rb_90 = null;
    target.rb_180 = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.tv_trends = null;
    target.tvChartTips = null;
    target.linChart = null;
    target.recyclerViewDevelop = null;
    target.recyclerViewCity = null;
    target.recyclerViewHouse = null;
    target.tv_tip_develop = null;
    target.tv_tip_city = null;
    target.tv_tip_house = null;
    target.tv_type_select = null;
  }
}
