/*
 * Binds AddFollowActivity's view fields and routes clicks on ll_time and tv_next to its
 * onViewClicked. Fields are looked up with Butter Knife's required-view helpers, which throw
 * naming the field or method when an id is missing. The two clickable views are kept in their own
 * fields so unbind can detach their listeners. unbind nulls the bound fields, removes both
 * listeners and may run only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddFollowActivity_ViewBinding implements Unbinder {
  private AddFollowActivity target;

  private View llTimeView;

  private View tvNextView;

  @UiThread
  public AddFollowActivity_ViewBinding(AddFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFollowActivity_ViewBinding(final AddFollowActivity target, View source) {
    this.target = target;

    View view;
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et_place = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'et_place'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable message, posted to the
    // main thread after a click, has run. A very fast second tap is therefore dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_next goes through the same onViewClicked, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    AddFollowActivity target = this.target;
    // The first unbind clears target, so a second call throws rather than touching views already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
    target.toolbarTitle = null;
    target.et_place = null;
    target.tvNum = null;
    target.tv_name = null;
    target.tv_time = null;

    // Removing the listeners drops their reference to target, so these views can no longer call
    // into the activity.
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
