/*
 * Binds MineFragment's annotated view fields. The constructor looks up each view by id in the
 * inflated layout and assigns it to the fragment, and unbind clears them all. The binding holds
 * the fragment in target between the two calls, and unbind can succeed only once per binding.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Must run on the UI thread after the layout is inflated. findRequiredView throws
   * IllegalStateException, quoting the field description, when an id is absent from source, so a
   * layout missing any of these ids fails here rather than later on a null field.
   * findRequiredViewAsType also casts, so an id on the wrong widget type fails at bind time too.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // loading_layout, net_error_panel and vwHolder are plain View fields, so they need no cast and
    // use findRequiredView.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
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
  }

  /**
   * Drops every view reference so the fragment no longer holds the torn-down hierarchy. Overrides
   * must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is nulled before the fields are cleared, so a second call finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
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
  }
}
