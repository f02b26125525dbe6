/*
 * Connects MeFragment's fields and click handling to its inflated layout. The constructor finds
 * each bound id in source, casts the view where the field has a type, and stores it in the
 * fragment. For click targets it also keeps the view in its own field and sets a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. unbind reverses this
 * by nulling the fragment fields and removing every listener.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.MarqueeLayout;

/**
 * Binds MeFragment's views from its inflated layout and sends taps on the 23 views of its @OnClick
 * list to onViewClicked. Each view<number> field is named after the id number that @OnClick lists
 * and holds that view so unbind() can remove its listener. unbind() works once per instance.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as the guard for the single allowed
   * call.
   */
  private MeFragment target;
  /**
   * Kept apart from the fragment fields because 18 of these views have no field in MeFragment, yet
   * unbind must reach each one to remove its listener.
   */
  private View view2131296772;
  private View view2131297736;
  private View view2131297286;
  private View view2131297311;
  private View view2131297307;
  private View view2131297321;
  private View view2131297864;
  private View view2131297274;
  private View view2131297295;
  private View view2131297306;
  private View view2131296909;
  private View view2131296897;
  private View view2131296905;
  private View view2131296778;
  private View view2131296920;
  private View view2131296906;
  private View view2131296912;
  private View view2131296919;
  private View view2131296786;
  private View view2131297302;
  private View view2131297750;
  private View view2131296911;
  private View view2131297312;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Reused for each lookup that is a click target, whether or not the view also has a field.
    View view;
    // Each required lookup throws if the id is absent from source; the quoted text names the
    // field or method in that error.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    // castView throws if the view found is not an ImageView. Its message names ivSetting, so the
    // mismatch can be traced.
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    view2131296772 = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind clears the listener. Because it is debounced, a tap is dropped while ButterKnife's
    // shared enabled flag is off, which lasts until the main thread runs the post that turns it
    // back on. A quick double tap on any bound view therefore runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view. All 23 listeners call this same method, so onViewClicked has only
        // this view to tell the targets apart.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No type is given for these two, so they stay plain View fields.
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.tvHolderMe = Utils.findRequiredViewAsType(source, R.id.tv_holder_me, "field 'tvHolderMe'", TextView.class);
    target.tvUagent = Utils.findRequiredViewAsType(source, R.id.tv_uagent, "field 'tvUagent'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_store, "field 'ivStore' and method 'onViewClicked'");
    target.ivStore = Utils.castView(view, R.id.iv_store, "field 'ivStore'", ImageView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvLogin is both a field and a click target, like ivSetting, ivUser, ivStore and
    // tv_me_verify.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131297736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_sign_project = Utils.findRequiredViewAsType(source, R.id.tv_sign_project, "field 'tv_sign_project'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_record = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tv_record'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_me_verify, "field 'tv_me_verify' and method 'onViewClicked'");
    target.tv_me_verify = Utils.castView(view, R.id.tv_me_verify, "field 'tv_me_verify'", TextView.class);
    view2131297750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast target is MarqueeLayout, so the layout must hold that custom view at this id or
    // binding throws.
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", MarqueeLayout.class);
    target.rl_marquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rl_marquee'", RelativeLayout.class);
    // Click targets without a field.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    // This field is the only reference kept to rl_head; without it, unbind could not clear its
    // listener.
    view2131297286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_store, "method 'onViewClicked'");
    view2131297311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onViewClicked'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_store_data is bound only as a plain View, since it has no field and only its click is
    // used.
    view = Utils.findRequiredView(source, R.id.tv_store_data, "method 'onViewClicked'");
    view2131297864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cal, "method 'onViewClicked'");
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_percent, "method 'onViewClicked'");
    view2131297295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_service, "method 'onViewClicked'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onViewClicked'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onViewClicked'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_money takes the click, while tv_money above is bound as a field only, without a listener.
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor, "method 'onViewClicked'");
    view2131296920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_source, "method 'onViewClicked'");
    view2131296912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_record and ll_record are separate ids with separate listeners, though both reach the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_record, "method 'onViewClicked'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_project, "method 'onViewClicked'");
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last bound target. If a required id above is missing, the constructor throws at
    // that lookup, and the listeners set before it stay attached while none after it are set.
    view = Utils.findRequiredView(source, R.id.rl_store_customer, "method 'onViewClicked'");
    view2131297312 = view;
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
    // Read into a local before the field is cleared, so the fragment's fields can still be reached
    // below.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind throws at the check above even if this
    // call stops midway.
    this.target = null;

    // Drops the fragment's references to its views so they are not held past unbind.
    target.ivSetting = null;
    target.llInfo = null;
    target.ivUser = null;
    target.net_error_panel = null;
    target.loading_layout = null;
    target.tvHolderMe = null;
    target.tvUagent = null;
    target.tvCompany = null;
    target.ivStore = null;
    target.tvLogin = null;
    target.tv_sign_project = null;
    target.tv_money = null;
    target.tv_record = null;
    target.tv_buy = null;
    target.tv_me_verify = null;
    target.marqueeLayout = null;
    target.rl_marquee = null;

    // Removing each listener breaks the link from view to fragment that the constructor set up.
    // The order differs from the binding order, which does not matter because each pair is
    // independent.
    view2131296772.setOnClickListener(null);
    // The binding's own reference to the view is dropped after its listener.
    view2131296772 = null;
    view2131297736.setOnClickListener(null);
    view2131297736 = null;
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297311.setOnClickListener(null);
    view2131297311 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131297864.setOnClickListener(null);
    view2131297864 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297295.setOnClickListener(null);
    view2131297295 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296920.setOnClickListener(null);
    view2131296920 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296912.setOnClickListener(null);
    view2131296912 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131297750.setOnClickListener(null);
    view2131297750 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    // All 23 click targets set up in the constructor are released by this point.
    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
