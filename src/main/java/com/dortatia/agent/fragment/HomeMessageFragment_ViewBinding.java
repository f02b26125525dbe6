/*
 * Binds the message screen's views into the fragment's fields and sends taps on three rows to the
 * fragment's onViewClicked, which receives the tapped row as its argument. The constructor must
 * run before the fragment reads these fields, and it throws if any listed id is missing from the
 * layout. unbind reverses both steps once and then leaves the binding unusable.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private HomeMessageFragment target;

  /**
   * The three rows get listeners but no fragment field, so these fields are the only saved
   * references unbind can use to detach them.
   */
  private View rlSysView;

  private View rlNewView;

  private View rlCustomerView;

  @UiThread
  public HomeMessageFragment_ViewBinding(final HomeMessageFragment target, View source) {
    this.target = target;

    View view;
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tv_sys_content = Utils.findRequiredViewAsType(source, R.id.tv_sys_content, "field 'tv_sys_content'", TextView.class);
    target.tv_new_content = Utils.findRequiredViewAsType(source, R.id.tv_new_content, "field 'tv_new_content'", TextView.class);
    target.tv_customer_content = Utils.findRequiredViewAsType(source, R.id.tv_customer_content, "field 'tv_customer_content'", TextView.class);
    // The dot views are bound as plain View with no cast, so any view class with these ids is
    // accepted.
    target.dot_customer = Utils.findRequiredView(source, R.id.dot_customer, "field 'dot_customer'");
    target.dot_new = Utils.findRequiredView(source, R.id.dot_new, "field 'dot_new'");
    target.dot_sys = Utils.findRequiredView(source, R.id.dot_sys, "field 'dot_sys'");
    view = Utils.findRequiredView(source, R.id.rl_sys, "method 'onViewClicked'");
    rlSysView = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables, and it passes
    // the tapped row to onViewClicked so one handler can tell the three rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onViewClicked'");
    rlCustomerView = view;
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
    HomeMessageFragment target = this.target;
    // A second call finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls drop the fragment's references to this view hierarchy; any later use of them in
    // the fragment fails with a NullPointerException.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.refreshLayout = null;
    target.tv_sys_content = null;
    target.tv_new_content = null;
    target.tv_customer_content = null;
    target.dot_customer = null;
    target.dot_new = null;
    target.dot_sys = null;

    // Listeners are removed because they capture the fragment; if they stayed attached, a tap
    // after unbind could still call onViewClicked.
    rlSysView.setOnClickListener(null);
    rlSysView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlCustomerView.setOnClickListener(null);
    rlCustomerView = null;
  }
}
