/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. Each lookup is required: Butter Knife's helpers throw if an id is missing, and
 * the typed lookups also throw if the view is not of the expected class. unbind works once; a
 * second call throws because target is already null.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.dortatia.agent.R;
import com.dortatia.agent.mapview.view.ChinaMapView;
import com.dortatia.agent.view.ScaleView;

public class UserDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; its null value marks the bindings as cleared.
   */
  private UserDataFragment target;

  @UiThread
  public UserDataFragment_ViewBinding(UserDataFragment target, View source) {
    this.target = target;

    // The field name in each description string appears in the exception thrown when that view is
    // missing or has the wrong type.
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.rb_7 = Utils.findRequiredViewAsType(source, R.id.rb_7, "field 'rb_7'", RadioButton.class);
    target.rb_30 = Utils.findRequiredViewAsType(source, R.id.rb_30, "field 'rb_30'", RadioButton.class);
    target.rb_90 = Utils.findRequiredViewAsType(source, R.id.rb_90, "field 'rb_90'", RadioButton.class);
    target.rb_180 = Utils.findRequiredViewAsType(source, R.id.rb_180, "field 'rb_180'", RadioButton.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.lin_excel = Utils.findRequiredViewAsType(source, R.id.lin_excel, "field 'lin_excel'", LinearLayout.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    target.barchartAge = Utils.findRequiredViewAsType(source, R.id.barchart_age, "field 'barchartAge'", BarChart.class);
    target.barchartOccupation = Utils.findRequiredViewAsType(source, R.id.barchart_occupation, "field 'barchartOccupation'", BarChart.class);
    target.vw_scale = Utils.findRequiredViewAsType(source, R.id.vw_scale, "field 'vw_scale'", ScaleView.class);
    target.tv_male_value = Utils.findRequiredViewAsType(source, R.id.tv_male_value, "field 'tv_male_value'", TextView.class);
    target.tv_female_value = Utils.findRequiredViewAsType(source, R.id.tv_female_value, "field 'tv_female_value'", TextView.class);
    target.recycler_view_edc = Utils.findRequiredViewAsType(source, R.id.recycler_view_edc, "field 'recycler_view_edc'", RecyclerView.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.china_view, "field 'mapview'", ChinaMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any later unbind fail at the check above.
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be collected while the
    // fragment object itself stays alive.
    target.rg_group = null;
    target.rb_7 = null;
    target.rb_30 = null;
    target.rb_90 = null;
    target.rb_180 = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.lin_excel = null;
    target.pieChart = null;
    target.barchartAge = null;
    target.barchartOccupation = null;
    target.vw_scale = null;
    target.tv_male_value = null;
    target.tv_female_value = null;
    target.recycler_view_edc = null;
    target.mapview = null;
  }
}
