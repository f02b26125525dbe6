/*
 * Binds FilterActivity's seventeen annotated view fields to views found by id in a source view,
 * and sets them all back to null on unbind. No listeners are attached here; the activity sets its
 * own in code. Each lookup fails at once if a view is missing or, for typed lookups, of the wrong
 * class. unbind may run only once, since it clears target before anything else.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.RangeSeekBar;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target) {
    // With no explicit source, the lookup covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterActivity_ViewBinding(FilterActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvBedRangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_bed_range_number, "field 'tvBedRangeNumber'", TextView.class);
    // The seek bars must be RangeSeekBar instances in the layout; otherwise the typed lookup fails
    // here rather than later in initView.
    target.seekBarBed = Utils.findRequiredViewAsType(source, R.id.seek_bar_bed, "field 'seekBarBed'", RangeSeekBar.class);
    target.tvBathRangeNumber = Utils.findRequiredViewAsType(source, R.id.tv_bath_range_number, "field 'tvBathRangeNumber'", TextView.class);
    target.seekBarBath = Utils.findRequiredViewAsType(source, R.id.seek_bar_bath, "field 'seekBarBath'", RangeSeekBar.class);
    target.tvNewHouses = Utils.findRequiredViewAsType(source, R.id.tv_new_houses, "field 'tvNewHouses'", TextView.class);
    target.tvResaleHouses = Utils.findRequiredViewAsType(source, R.id.tv_resale_houses, "field 'tvResaleHouses'", TextView.class);
    target.tvSingleVilla = Utils.findRequiredViewAsType(source, R.id.tv_single_villa, "field 'tvSingleVilla'", TextView.class);
    target.tvApartment = Utils.findRequiredViewAsType(source, R.id.tv_apartment, "field 'tvApartment'", TextView.class);
    target.tvTerractVillas = Utils.findRequiredViewAsType(source, R.id.tv_terract_villas, "field 'tvTerractVillas'", TextView.class);
    target.tvLand = Utils.findRequiredViewAsType(source, R.id.tv_land, "field 'tvLand'", TextView.class);
    target.tvCommercialEstate = Utils.findRequiredViewAsType(source, R.id.tv_commercial_estate, "field 'tvCommercialEstate'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The error and loading panels are bound as plain View with no type check, because the
    // activity only toggles their visibility and listener.
    target.errorView = Utils.findRequiredView(source, R.id.net_error_panel, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterActivity target = this.target;
    // A second unbind throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its view tree once binding ends.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvBedRangeNumber = null;
    target.seekBarBed = null;
    target.tvBathRangeNumber = null;
    target.seekBarBath = null;
    target.tvNewHouses = null;
    target.tvResaleHouses = null;
    target.tvSingleVilla = null;
    target.tvApartment = null;
    target.tvTerractVillas = null;
    target.tvLand = null;
    target.tvCommercialEstate = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
