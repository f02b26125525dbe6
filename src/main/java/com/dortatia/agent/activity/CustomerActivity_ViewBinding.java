/*
 * Connects the CustomerActivity screen's view fields to views in its layout, and later releases
 * them. A constructor looks up each view by resource ID under a root view and writes it straight
 * into the activity's package-visible field, so the activity can use those fields once binding has
 * run. The one-argument constructor uses the window's decor view as that root. unbind() later
 * clears the same fields and the stored activity reference, and can succeed only once per binding.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It is kept so unbind() can reach it, and it is set to
   * null there to mark the binding as cleared.
   */
  private CustomerActivity target;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target) {
    // Delegates with the window's decor view as the search root, so every ID must exist somewhere
    // in the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view; the caller must pass one that contains every ID listed below.
   */
  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an exception naming the field if the ID is missing
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails binding for the whole screen rather than leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // findRequiredView keeps the plain View type, so dividers, panels and containers bound this
    // way can have any layout class in XML.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    // Field and ID names differ here: tvRemarks is read from tv_mark, so renaming that ID in the
    // layout must be matched in this lookup.
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvRemarks'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tvCall'", TextView.class);
    target.tvSms = Utils.findRequiredViewAsType(source, R.id.tv_sms, "field 'tvSms'", TextView.class);
    target.tv_report_title = Utils.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tv_report_title'", TextView.class);
    target.rv_report = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    target.tv_follow_title = Utils.findRequiredViewAsType(source, R.id.tv_follow_title, "field 'tv_follow_title'", TextView.class);
    target.rv_follow = Utils.findRequiredViewAsType(source, R.id.rv_follow, "field 'rv_follow'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.view_empty = Utils.findRequiredView(source, R.id.view_empty, "field 'view_empty'");
    // linBottom is bound to the ID rl_bottom and typed only as View.
    target.linBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'linBottom'");
    target.rl_report = Utils.findRequiredViewAsType(source, R.id.rl_report, "field 'rl_report'", RelativeLayout.class);
    target.rl_follow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rl_follow'", RelativeLayout.class);
    target.line_report = Utils.findRequiredView(source, R.id.line_report, "field 'line_report'");
    target.line_follow = Utils.findRequiredView(source, R.id.line_follow, "field 'line_follow'");
    target.add_report = Utils.findRequiredViewAsType(source, R.id.add_report, "field 'add_report'", TextView.class);
    target.add_follow = Utils.findRequiredViewAsType(source, R.id.add_follow, "field 'add_follow'", TextView.class);
    target.add_follow_1 = Utils.findRequiredViewAsType(source, R.id.add_follow_1, "field 'add_follow_1'", TextView.class);
    target.tv_follow_title_1 = Utils.findRequiredViewAsType(source, R.id.tv_follow_title_1, "field 'tv_follow_title_1'", TextView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ll_btn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'll_btn'", LinearLayout.class);
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference first ends this object's hold on the activity; the fields are
    // then cleared through the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here one for one, so the activity holds no
    // views after unbind. A binding added above needs a matching line here.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.ivAvatar = null;
    target.iv_edit = null;
    target.tv_head = null;
    target.tvName = null;
    target.tv_city = null;
    target.ivCountry = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvLeave = null;
    target.tvEdit = null;
    target.tvRemarks = null;
    target.tvReply = null;
    target.tvChat = null;
    target.tvCall = null;
    target.tvSms = null;
    target.tv_report_title = null;
    target.rv_report = null;
    target.tv_follow_title = null;
    target.rv_follow = null;
    target.tv_empty = null;
    target.view_empty = null;
    target.linBottom = null;
    target.rl_report = null;
    target.rl_follow = null;
    target.line_report = null;
    target.line_follow = null;
    target.add_report = null;
    target.add_follow = null;
    target.add_follow_1 = null;
    target.tv_follow_title_1 = null;
    target.ll_tab = null;
    target.ll_btn = null;
    target.loading_layout = null;
    target.net_error_panel = null;
  }
}
