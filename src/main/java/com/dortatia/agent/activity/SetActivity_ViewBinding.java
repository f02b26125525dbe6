/*
 * Looks up every view SetActivity needs from an inflated layout, stores each one in the activity's
 * fields, and wires two rows to the activity's onViewClicked handler. The constructor does all
 * lookups at once, so a missing ID or a wrong view type fails at bind time rather than on first
 * use. The instance holds the activity and the two clickable views until unbind clears them.
 * unbind may be called only once, and after it the activity's bound fields are null.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

/**
 * Implements Unbinder so every bound reference, including the two click listeners, can be released
 * through one unbind call.
 */
public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity itself has no field for this
   * row, and the same holds for reShareView.
   */
  private View reCoinView;

  private View reShareView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the ID is absent; the
    // AsType variant also checks the cast, so a layout change that swaps a widget type fails here.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.linUser = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'linUser'", LinearLayout.class);
    target.reAvatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 'reAvatar'", RelativeLayout.class);
    target.vwHolder = Utils.findRequiredView(source, R.id.vw_holder, "field 'vwHolder'");
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.reAccount = Utils.findRequiredViewAsType(source, R.id.re_account, "field 'reAccount'", RelativeLayout.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    target.reAppointment = Utils.findRequiredViewAsType(source, R.id.re_appointment, "field 'reAppointment'", RelativeLayout.class);
    target.tvAccountFeedback = Utils.findRequiredViewAsType(source, R.id.tv_account_feedback, "field 'tvAccountFeedback'", TextView.class);
    target.reAccountFeedback = Utils.findRequiredViewAsType(source, R.id.re_account_feedback, "field 'reAccountFeedback'", RelativeLayout.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
    target.reChat = Utils.findRequiredViewAsType(source, R.id.re_chat, "field 'reChat'", RelativeLayout.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tv_saved, "field 'tvSaved'", TextView.class);
    target.reSaved = Utils.findRequiredViewAsType(source, R.id.re_saved, "field 'reSaved'", RelativeLayout.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    target.tvUnlogin = Utils.findRequiredViewAsType(source, R.id.tv_unlogin, "field 'tvUnlogin'", TextView.class);
    target.tvLan = Utils.findRequiredViewAsType(source, R.id.tv_lan, "field 'tvLan'", TextView.class);
    target.re_information = Utils.findRequiredViewAsType(source, R.id.re_information, "field 're_information'", RelativeLayout.class);
    target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", RelativeLayout.class);
    // The description names the handler method, so a missing re_coin view reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.re_coin, "method 'onViewClicked'");
    reCoinView = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both rows share this one handler and pass it the clicked view, so the activity tells
        // re_coin from re_share by that view's ID.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_share, "method 'onViewClicked'");
    reShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws here instead of passing silently, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views even if the activity object
    // outlives its window.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvTime = null;
    target.linUser = null;
    target.reAvatar = null;
    target.vwHolder = null;
    target.tvAccount = null;
    target.reAccount = null;
    target.tvAppointment = null;
    target.tv_coin = null;
    target.reAppointment = null;
    target.tvAccountFeedback = null;
    target.reAccountFeedback = null;
    target.tvChat = null;
    target.reChat = null;
    target.tvSaved = null;
    target.reSaved = null;
    target.tvExit = null;
    target.tvUnlogin = null;
    target.tvLan = null;
    target.re_information = null;
    target.reContact = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    reCoinView.setOnClickListener(null);
    reCoinView = null;
    reShareView.setOnClickListener(null);
    reShareView = null;
  }
}
