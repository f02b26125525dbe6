/*
 * Binds PublishActivity's annotated view fields. Construction looks up each id in a source view
 * and casts the view to the field's type; unbind nulls those fields again. The one-argument
 * constructor searches the whole window through its decor view. Every lookup is required, so the
 * layout must contain all twelve ids with matching view types.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null; that null marks the bindings as already cleared.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing or the
    // view is of another type, so a layout change fails at bind time rather than later.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mtoolbar'", Toolbar.class);
    target.tvListings = Utils.findRequiredViewAsType(source, R.id.tv_listings, "field 'tvListings'", TextView.class);
    target.tvTrends = Utils.findRequiredViewAsType(source, R.id.tv_trends, "field 'tvTrends'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    // The layout id vp_company is bound to the field vp_pin; renaming either side must keep this
    // mapping.
    target.vp_pin = Utils.findRequiredViewAsType(source, R.id.vp_company, "field 'vp_pin'", ViewPager.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.tv_up = Utils.findRequiredViewAsType(source, R.id.tv_up, "field 'tv_up'", TextView.class);
    target.tv_down = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tv_down'", TextView.class);
    target.tv_refersh = Utils.findRequiredViewAsType(source, R.id.tv_refersh, "field 'tv_refersh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once bindings are cleared.
    target.toolbar_title = null;
    target.mtoolbar = null;
    target.tvListings = null;
    target.tvTrends = null;
    target.tvVideo = null;
    target.tvArticle = null;
    target.magic_indicator = null;
    target.vp_pin = null;
    target.lin_bottom = null;
    target.tv_up = null;
    target.tv_down = null;
    target.tv_refersh = null;
  }
}
