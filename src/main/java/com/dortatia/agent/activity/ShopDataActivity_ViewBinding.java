/*
 * ButterKnife binding for ShopDataActivity. The constructor looks up each bound view by id under a
 * root view and writes it into the activity's package-visible fields. unbind nulls those fields
 * again, and it may run only once per binding.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.ViewPagerTriangleIndicator;

public class ShopDataActivity_ViewBinding implements Unbinder {
  private ShopDataActivity target;

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDataActivity_ViewBinding(ShopDataActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under source. The quoted field description is
    // used in that error message.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    // The AsType variant also casts the found view to the given class, so a layout with the wrong
    // widget type fails here, not later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", RadioButton.class);
    target.tv_flow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tv_flow'", RadioButton.class);
    target.mViewPagerTriangleIndicator = Utils.findRequiredViewAsType(source, R.id.vpti_main_tab, "field 'mViewPagerTriangleIndicator'", ViewPagerTriangleIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'mViewPager'", ViewPager.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared, so a second unbind hits the null check and
    // throws IllegalStateException.
    ShopDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once bindings are released.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.toolbar = null;
    target.tv_customer = null;
    target.tv_flow = null;
    target.mViewPagerTriangleIndicator = null;
    target.mViewPager = null;
    target.rg_group = null;
  }
}
