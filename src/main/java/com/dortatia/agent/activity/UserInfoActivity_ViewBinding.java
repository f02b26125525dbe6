/*
 * Wires UserInfoActivity's view fields and click handling to a view hierarchy. The constructor
 * looks up each required view under the source root, casts it to the field's type and stores it on
 * the target. It also attaches debounced click listeners to five views, each forwarding to
 * target.onViewClicked. Those five views are also kept in this binding so unbind can detach their
 * listeners. Construction and unbind are paired: unbind nulls every field set here and may run
 * only once per binding.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private UserInfoActivity target;

  /**
   * Avatar view that received a click listener, kept so unbind can remove it; the next four fields
   * do the same for rl_username, rl_verify, re_coin and re_share, in that order.
   */
  private View view2131296701;

  private View view2131297318;

  private View view2131297319;

  private View view2131297163;

  private View view2131297196;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the activity window's decor view as the search root, so the activity's layout must
    // already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener, or only a listener, so one
    // lookup serves both.
    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field in
    // that error so a broken layout is easy to trace.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    // findRequiredViewAsType also casts the view and fails with the description if it is not a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Avatar is looked up once, cast for the field, then reused as the click target, which is why
    // the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view2131296701 = view;
    // Butter Knife's debouncing listener ignores rapid repeat clicks; doClick passes the clicked
    // view so the activity can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.rl_company = Utils.findRequiredViewAsType(source, R.id.rl_company, "field 'rl_company'", RelativeLayout.class);
    target.reContact = Utils.findRequiredViewAsType(source, R.id.re_contact, "field 'reContact'", RelativeLayout.class);
    target.tvUsernameTitle = Utils.findRequiredViewAsType(source, R.id.tv_username_title, "field 'tvUsernameTitle'", TextView.class);
    target.tvVerifyOk = Utils.findRequiredViewAsType(source, R.id.tv_verify_ok, "field 'tvVerifyOk'", TextView.class);
    target.tvVerifyNotYet = Utils.findRequiredViewAsType(source, R.id.tv_verify_not_yet, "field 'tvVerifyNotYet'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // rl_username is bound only for its click; the target gets no field for it here, so this
    // binding's field is what unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_username, "method 'onViewClicked'");
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_verify, like rl_username, exists here only as a click source.
    view = Utils.findRequiredView(source, R.id.rl_verify, "method 'onViewClicked'");
    view2131297319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_coin click source, handled by the same onViewClicked method.
    view = Utils.findRequiredView(source, R.id.re_coin, "method 'onViewClicked'");
    view2131297163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_share click source, the last of the five listeners unbind removes.
    view = Utils.findRequiredView(source, R.id.re_share, "method 'onViewClicked'");
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // target is cleared on the first call, so a second call throws instead of writing nulls
    // through a null reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references to the bound view hierarchy.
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
    target.rl_company = null;
    target.reContact = null;
    target.tvUsernameTitle = null;
    target.tvVerifyOk = null;
    target.tvVerifyNotYet = null;
    target.tvEmail = null;
    target.tvPhone = null;

    // Each listener is removed before its reference is cleared, so the views no longer call back
    // into the activity after unbinding.
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131297319.setOnClickListener(null);
    view2131297319 = null;
    view2131297163.setOnClickListener(null);
    view2131297163 = null;
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
