/*
 * Connects ControlFragment's fields to the views of an inflated layout. The constructor looks up
 * each view by its id and stores it in the matching field, and unbind later sets every field back
 * to null. The fragment's code depends on all these fields being set before any of them is used.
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

public class ControlFragment_ViewBinding implements Unbinder {
  private ControlFragment target;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, and
   * the field name in each message tells which binding failed. The typed variant also checks the
   * view class, so a layout that uses a different widget type fails here rather than at a later
   * use.
   */
  @UiThread
  public ControlFragment_ViewBinding(ControlFragment target, View source) {
    this.target = target;

    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.tv_pro = Utils.findRequiredViewAsType(source, R.id.tv_pro, "field 'tv_pro'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.linPublish = Utils.findRequiredViewAsType(source, R.id.lin_publish, "field 'linPublish'", LinearLayout.class);
    target.linCustomer = Utils.findRequiredViewAsType(source, R.id.lin_customer, "field 'linCustomer'", LinearLayout.class);
    target.linWeb = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'linWeb'", LinearLayout.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvListings = Utils.findRequiredViewAsType(source, R.id.tv_listings, "field 'tvListings'", TextView.class);
    target.tvTrends = Utils.findRequiredViewAsType(source, R.id.tv_trends, "field 'tvTrends'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvShortVideo = Utils.findRequiredViewAsType(source, R.id.tv_short_video, "field 'tvShortVideo'", TextView.class);
    target.tvHandbook = Utils.findRequiredViewAsType(source, R.id.tv_handbook, "field 'tvHandbook'", TextView.class);
    target.lin_flow = Utils.findRequiredViewAsType(source, R.id.lin_flow, "field 'lin_flow'", LinearLayout.class);
    target.lin_cus = Utils.findRequiredViewAsType(source, R.id.lin_cus, "field 'lin_cus'", LinearLayout.class);
    target.lin_house = Utils.findRequiredViewAsType(source, R.id.lin_house, "field 'lin_house'", LinearLayout.class);
    target.lin_trends = Utils.findRequiredViewAsType(source, R.id.lin_trends, "field 'lin_trends'", LinearLayout.class);
    target.lin_article = Utils.findRequiredViewAsType(source, R.id.lin_article, "field 'lin_article'", LinearLayout.class);
    target.lin_video = Utils.findRequiredViewAsType(source, R.id.lin_video, "field 'lin_video'", LinearLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.iv_store, "field 'ivStore'", ImageView.class);
    target.re_avatar = Utils.findRequiredViewAsType(source, R.id.re_avatar, "field 're_avatar'", RelativeLayout.class);
  }

  /**
   * A second call throws, because the first call clears target. After unbinding, the fragment's
   * view fields are all null, so any callback that still touches them, such as a late network
   * response, would fail.
   */
  @Override
  @CallSuper
  public void unbind() {
    ControlFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
    target.tv_pro = null;
    target.iv_avatar = null;
    target.linPublish = null;
    target.linCustomer = null;
    target.linWeb = null;
    target.tvFlow = null;
    target.tvCustomer = null;
    target.tvListings = null;
    target.tvTrends = null;
    target.tvArticle = null;
    target.tvShortVideo = null;
    target.tvHandbook = null;
    target.lin_flow = null;
    target.lin_cus = null;
    target.lin_house = null;
    target.lin_trends = null;
    target.lin_article = null;
    target.lin_video = null;
    target.ivStore = null;
    target.re_avatar = null;
  }
}
