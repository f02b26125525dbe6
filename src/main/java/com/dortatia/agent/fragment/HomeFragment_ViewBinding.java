/*
 * Looks up the home screen's views in an inflated layout, stores them in the fragment's fields,
 * and sends taps on ten of those views to the fragment's one onViewClicked handler. The
 * constructor does every lookup in a single pass and is meant for the UI thread. A missing id or a
 * wrong view class makes a lookup throw an exception whose message names the field or method
 * involved. Each clickable view is also kept in a field of this object so that unbind can detach
 * its listener later. unbind clears the fragment's fields and those listeners, and it may run only
 * once per binding.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.MarqueeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, so a null value also marks a
   * binding that has already been cleared.
   */
  private HomeFragment target;

  /**
   * This field and the nine below hold each view that gets a click listener, so unbind can reach
   * them even when the fragment has no field for that view.
   */
  private View ivUserView;

  private View rlNewView;

  private View rlPostView;

  private View rlVideoView;

  private View rlInviteView;

  private View tvStoreView;

  private View llVisitorView;

  private View llNewView;

  private View llSourceView;

  private View llVideoView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because its reference is needed for the
    // field, the listener and the saved copy.
    View view;
    // The description string only appears in the exception message when source has no view with
    // this id; loading_layout and net_error_panel are kept as plain View with no cast.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    // The AsType variant also checks the found view against the given class and fails with the
    // same kind of message on a mismatch.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rl_title_top = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rl_title_top'", RelativeLayout.class);
    target.rl_marquee = Utils.findRequiredViewAsType(source, R.id.rl_marquee, "field 'rl_marquee'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.marqueeLayout = Utils.findRequiredViewAsType(source, R.id.marqueeLayout, "field 'marqueeLayout'", MarqueeLayout.class);
    target.ivInviteImg = Utils.findRequiredViewAsType(source, R.id.iv_invite_img, "field 'ivInviteImg'", ImageView.class);
    target.tv_invite_content = Utils.findRequiredViewAsType(source, R.id.tv_invite_content, "field 'tv_invite_content'", TextView.class);
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    // The lookup and the cast are split because this one view both fills a field and gets a
    // listener, so the message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onViewClicked'");
    target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
    // Saved here so unbind can remove the listener without going through the fragment's field,
    // which unbind has nulled by then.
    ivUserView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables, so a quick
    // double tap runs onViewClicked once. The handler receives the tapped view as p0, which is how
    // one method can serve all ten views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tv_visitor = Utils.findRequiredViewAsType(source, R.id.tv_visitor, "field 'tv_visitor'", TextView.class);
    target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_new, "field 'rlNew' and method 'onViewClicked'");
    target.rlNew = Utils.castView(view, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_post, "field 'rlPost' and method 'onViewClicked'");
    target.rlPost = Utils.castView(view, R.id.rl_post, "field 'rlPost'", RelativeLayout.class);
    rlPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    rlVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSchool, rlDeal and rlFee get fields but no listener here, so taps on them never reach
    // onViewClicked through this binding.
    target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
    target.rlDeal = Utils.findRequiredViewAsType(source, R.id.rl_deal, "field 'rlDeal'", RelativeLayout.class);
    target.rlFee = Utils.findRequiredViewAsType(source, R.id.rl_fee, "field 'rlFee'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_invite, "field 'rl_invite' and method 'onViewClicked'");
    target.rl_invite = Utils.castView(view, R.id.rl_invite, "field 'rl_invite'", RelativeLayout.class);
    rlInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view_gap = Utils.findRequiredView(source, R.id.view_gap, "field 'view_gap'");
    target.rv_hot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rv_hot'", RecyclerView.class);
    // tv_store and the four ll_ views get listeners but no fragment field, so this binding holds
    // the only saved reference to them.
    view = Utils.findRequiredView(source, R.id.tv_store, "method 'onViewClicked'");
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visitor, "method 'onViewClicked'");
    llVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_new, "method 'onViewClicked'");
    llNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_source, "method 'onViewClicked'");
    llSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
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
    // The fragment is copied to a local before this.target is nulled, and the null check makes a
    // second unbind throw instead of dereferencing views that were already released.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to this view hierarchy, so later use of these fields
    // in the fragment fails with a NullPointerException instead of touching stale views.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.refreshLayout = null;
    target.rl_title_top = null;
    target.rl_marquee = null;
    target.scrollView = null;
    target.marqueeLayout = null;
    target.ivInviteImg = null;
    target.tv_invite_content = null;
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
    target.rl_invite = null;
    target.view_gap = null;
    target.rv_hot = null;

    // Each listener captures the fragment, so it is detached before its view reference is dropped;
    // otherwise the view would keep the fragment reachable and a tap could still call
    // onViewClicked after unbind.
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    rlPostView.setOnClickListener(null);
    rlPostView = null;
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlInviteView.setOnClickListener(null);
    rlInviteView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    llVisitorView.setOnClickListener(null);
    llVisitorView = null;
    llNewView.setOnClickListener(null);
    llNewView = null;
    llSourceView.setOnClickListener(null);
    llSourceView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
  }
}
