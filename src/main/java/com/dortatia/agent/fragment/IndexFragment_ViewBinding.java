/*
 * Connects the views of an IndexFragment layout to that fragment's fields and routes clicks on
 * three of them to its click handler. The constructor looks up each view by resource id under the
 * source view and stores it in the matching target field. For rl_new, rl_post and rl_video it also
 * attaches a listener and keeps the view in its own field. unbind reverses this work: it nulls
 * every target field and detaches the three listeners. It can run only once per binding, because
 * it clears target first and a second call throws.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.PagerSlidingTabStrip;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are being filled; unbind sets it to null, and that null is
   * what marks the bindings as cleared.
   */
  private IndexFragment target;

  /**
   * Keeps the rl_new view so that unbind can remove its click listener. The fields on the next two
   * declarations do the same for rl_post and rl_video.
   */
  private View view2131297293;

  private View view2131297299;

  private View view2131297320;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, because each one is needed twice: once cast
    // into its field and once to receive a listener.
    View view;
    // The description string names the field, so the error raised when a required view is missing
    // points at the right binding.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.ivInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'ivInviteImg'", ImageView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_visitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tv_visitor'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    // Fetched as a plain View first so that the same object can be cast into rlNew and also handed
    // a listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    view2131297293 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three layouts call the same onViewClicked, so that method has to tell them apart by
        // the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views and the rest of the views bound below get fields only, with no listener, so
    // unbind has nothing to detach for them.
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.rlDeal = Utils.findRequiredViewAsType(source, R.id.rl_deal, "field 'rlDeal'", RelativeLayout.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabStrip = Utils.findRequiredViewAsType(source, R.id.tabStrip, "field 'tabStrip'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
    target.ivInviteImg = null;
    target.wvContent = null;
    target.ivUser = null;
    target.ivIcon = null;
    target.tv_visitor = null;
    target.tv_new = null;
    target.tv_source = null;
    target.tv_video = null;
    target.rlNew = null;
    target.rlPost = null;
    target.rlVideo = null;
    target.rlSchool = null;
    target.rlDeal = null;
    target.rlFee = null;
    target.recyclerView = null;
    target.tabStrip = null;
    target.viewPager = null;
    target.llTab = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // fragment reachable after unbind.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131297320.setOnClickListener(null);
    view2131297320 = null;
  }
}
