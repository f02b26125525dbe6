/*
 * Binds eighteen view fields of SetUpListingActivity from its layout when constructed, and sets
 * them all back to null in unbind. No listeners are attached here, so any click handling for these
 * views is set up by the activity itself. Every lookup is required: a layout that lacks one of the
 * IDs, or holds a different widget type, throws during construction. The binding's only state is
 * the activity, which the first unbind releases.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class SetUpListingActivity_ViewBinding implements Unbinder {
  private SetUpListingActivity target;

  @UiThread
  public SetUpListingActivity_ViewBinding(SetUpListingActivity target) {
    // The one-argument form searches the activity's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpListingActivity_ViewBinding(SetUpListingActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout ID and the field name differ here: toolbar_title is stored in mTitle, and the
    // error text names the field, not the ID.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.tvPublishStatus = Utils.findRequiredViewAsType(source, R.id.tv_publish_status, "field 'tvPublishStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvDraft = Utils.findRequiredViewAsType(source, R.id.tv_draft, "field 'tvDraft'", TextView.class);
    target.tvSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_sale_status, "field 'tvSaleStatus'", TextView.class);
    // Another mismatch: the view with ID re_sale_status is stored in the field reSalStatus.
    target.reSalStatus = Utils.findRequiredViewAsType(source, R.id.re_sale_status, "field 'reSalStatus'", RelativeLayout.class);
    // These two panels are bound as plain Views with no type check, so any widget type in the
    // layout is accepted.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.reImg = Utils.findRequiredViewAsType(source, R.id.re_img, "field 'reImg'", RelativeLayout.class);
    target.tv_pic_num = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tv_pic_num'", TextView.class);
    target.vw_page = Utils.findRequiredViewAsType(source, R.id.vw_page, "field 'vw_page'", ViewPager.class);
    target.tv_img = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tv_img'", TextView.class);
    target.re_del = Utils.findRequiredViewAsType(source, R.id.re_del, "field 're_del'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpListingActivity target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.tvPublishStatus = null;
    target.recyclerView = null;
    target.cbAgreement = null;
    target.tvAgreement = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.tvDraft = null;
    target.tvSaleStatus = null;
    target.reSalStatus = null;
    target.loading_layout = null;
    target.net_error_panel = null;
    target.reImg = null;
    target.tv_pic_num = null;
    target.vw_page = null;
    target.tv_img = null;
    target.re_del = null;
  }
}
