/*
 * Looks up every view that LayoutActivity's fields need in its layout, assigns each by ID, and
 * sets them all back to null in unbind. The short constructor roots the search at the activity
 * window's decor view, while the long one accepts any root, so the activity's content must already
 * be inflated before either runs. A missing or mistyped view aborts the constructor with an
 * exception, and any fields assigned before that point stay set. unbind may run only once per
 * instance, because it clears target first and rejects any later call.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class LayoutActivity_ViewBinding implements Unbinder {
  private LayoutActivity target;

  @UiThread
  public LayoutActivity_ViewBinding(LayoutActivity target) {
    // The decor view holds the window's inflated content, so it serves as the root for every
    // lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayoutActivity_ViewBinding(LayoutActivity target, View source) {
    this.target = target;

    // Each of these calls checks both presence and type: findRequiredViewAsType casts to the given
    // class, and the quoted description names the field in any error it raises.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // vwLine, loading_layout and net_error_panel are taken as plain View with no type check, so a
    // view of any type with these IDs satisfies them.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.linHouseType = Utils.findRequiredViewAsType(source, R.id.lin_house_type, "field 'linHouseType'", LinearLayout.class);
    target.etHouse = Utils.findRequiredViewAsType(source, R.id.et_house, "field 'etHouse'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.tvAreaUnit = Utils.findRequiredViewAsType(source, R.id.tv_area_unit, "field 'tvAreaUnit'", TextView.class);
    // The activity declares some fields with underscores, such as re_upload_holder and tv_bed; the
    // assignments here must use those exact names or the class will not compile.
    target.re_upload_holder = Utils.findRequiredViewAsType(source, R.id.re_upload_holder, "field 're_upload_holder'", RelativeLayout.class);
    target.etAreaLand = Utils.findRequiredViewAsType(source, R.id.et_area_land, "field 'etAreaLand'", EditText.class);
    target.tvAreaUnitLand = Utils.findRequiredViewAsType(source, R.id.tv_area_unit_land, "field 'tvAreaUnitLand'", TextView.class);
    target.etSelling = Utils.findRequiredViewAsType(source, R.id.et_selling, "field 'etSelling'", EditText.class);
    target.tvSellingUnit = Utils.findRequiredViewAsType(source, R.id.tv_selling_unit, "field 'tvSellingUnit'", TextView.class);
    target.etBeds = Utils.findRequiredViewAsType(source, R.id.et_beds, "field 'etBeds'", EditText.class);
    target.etHall = Utils.findRequiredViewAsType(source, R.id.et_hall, "field 'etHall'", EditText.class);
    target.etKitchen = Utils.findRequiredViewAsType(source, R.id.et_kitchen, "field 'etKitchen'", EditText.class);
    target.etBaths = Utils.findRequiredViewAsType(source, R.id.et_baths, "field 'etBaths'", EditText.class);
    target.etBalcony = Utils.findRequiredViewAsType(source, R.id.et_balcony, "field 'etBalcony'", EditText.class);
    target.etGarage = Utils.findRequiredViewAsType(source, R.id.et_garage, "field 'etGarage'", EditText.class);
    target.linInternalAdd = Utils.findRequiredViewAsType(source, R.id.lin_internal_add, "field 'linInternalAdd'", LinearLayout.class);
    target.linFloorAdd = Utils.findRequiredViewAsType(source, R.id.lin_floor_add, "field 'linFloorAdd'", LinearLayout.class);
    target.reSave = Utils.findRequiredViewAsType(source, R.id.re_save, "field 'reSave'", RelativeLayout.class);
    target.tv_bed = Utils.findRequiredViewAsType(source, R.id.tv_bed, "field 'tv_bed'", TextView.class);
    target.tv_hall = Utils.findRequiredViewAsType(source, R.id.tv_hall, "field 'tv_hall'", TextView.class);
    target.tv_kitchen = Utils.findRequiredViewAsType(source, R.id.tv_kitchen, "field 'tv_kitchen'", TextView.class);
    target.tv_bath = Utils.findRequiredViewAsType(source, R.id.tv_bath, "field 'tv_bath'", TextView.class);
    target.tv_balcony = Utils.findRequiredViewAsType(source, R.id.tv_balcony, "field 'tv_balcony'", TextView.class);
    target.tv_garage = Utils.findRequiredViewAsType(source, R.id.tv_garage, "field 'tv_garage'", TextView.class);
    // Two separate RecyclerViews are bound, one to recycler_view_internal and one to
    // recycler_view_pic, and both IDs must exist in the layout.
    target.recycler_view_internal = Utils.findRequiredViewAsType(source, R.id.recycler_view_internal, "field 'recycler_view_internal'", RecyclerView.class);
    target.recycler_view_pic = Utils.findRequiredViewAsType(source, R.id.recycler_view_pic, "field 'recycler_view_pic'", RecyclerView.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the nulling below still reaches the
    // activity after this binding has released it.
    LayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a new binding needs its matching null
    // assignment, or the activity keeps a reference to that view after unbind.
    target.toolbar = null;
    target.vwLine = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.linHouseType = null;
    target.etHouse = null;
    target.etArea = null;
    target.tvAreaUnit = null;
    target.re_upload_holder = null;
    target.etAreaLand = null;
    target.tvAreaUnitLand = null;
    target.etSelling = null;
    target.tvSellingUnit = null;
    target.etBeds = null;
    target.etHall = null;
    target.etKitchen = null;
    target.etBaths = null;
    target.etBalcony = null;
    target.etGarage = null;
    target.linInternalAdd = null;
    target.linFloorAdd = null;
    target.reSave = null;
    target.tv_bed = null;
    target.tv_hall = null;
    target.tv_kitchen = null;
    target.tv_bath = null;
    target.tv_balcony = null;
    target.tv_garage = null;
    target.recycler_view_internal = null;
    target.recycler_view_pic = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
