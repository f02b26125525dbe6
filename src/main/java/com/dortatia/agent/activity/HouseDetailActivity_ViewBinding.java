/*
 * Binds HouseDetailActivity's view fields from a view tree and routes eleven clickable views to
 * the activity's single onViewClicked method. Each id is looked up once. Four of the clickable
 * views are also stored in typed fields, while the other seven exist only as click sources. The
 * clickable views are kept in this object's own fields so that unbind can detach their listeners
 * after nulling the activity's thirty bound fields. Unbinding twice throws, because the cleared
 * target marks the binding as done.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.uagent.WordWrapView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseDetailActivity_ViewBinding implements Unbinder {
  private HouseDetailActivity target;

  /**
   * For iv_share, iv_back and the other click-only views, these fields are the only references
   * this binding keeps.
   */
  private View tvLocationView;

  private View tvBottomRecordView;

  private View rlBottomSignView;

  private View tvProtocolView;

  private View ivShareView;

  private View ivBackView;

  private View tvBottomContactView;

  private View ivCloseView;

  private View tvCommitView;

  private View ivCloseSignView;

  private View tvCheckView;

  @UiThread
  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Looks up views under the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDetailActivity_ViewBinding(final HouseDetailActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, or a listener alone.
    View view;
    // loading_layout and net_error_panel are plain Views, so only their presence is checked, not
    // their type.
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.rl_title_1 = Utils.findRequiredViewAsType(source, R.id.rl_title_1, "field 'rl_title_1'", RelativeLayout.class);
    // Two MagicIndicator fields and two ViewPager fields are bound from distinct ids; each lookup
    // checks the declared class.
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator_head = Utils.findRequiredViewAsType(source, R.id.indicator_head, "field 'indicator_head'", MagicIndicator.class);
    target.vp_head = Utils.findRequiredViewAsType(source, R.id.vp_head, "field 'vp_head'", ViewPager.class);
    target.iv_parallax = Utils.findRequiredViewAsType(source, R.id.iv_parallax, "field 'iv_parallax'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_house_title = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'tv_house_title'", TextView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // Looked up once as a plain View, then cast for the typed field, so the field and the click
    // source are the same object. The message names both the field and the method if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tv_location' and method 'onViewClicked'");
    target.tv_location = Utils.castView(view, R.id.tv_location, "field 'tv_location'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable has run on
    // the main thread, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onViewClicked, which receives the clicked view and must
        // tell the sources apart itself.
        target.onViewClicked(p0);
      }
    });
    target.tv_pre_pay = Utils.findRequiredViewAsType(source, R.id.tv_pre_pay, "field 'tv_pre_pay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bottom_record, "field 'tv_bottom_record' and method 'onViewClicked'");
    target.tv_bottom_record = Utils.castView(view, R.id.tv_bottom_record, "field 'tv_bottom_record'", TextView.class);
    tvBottomRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole RelativeLayout is the click source, so taps on its children reach this listener
    // unless a child handles them.
    view = Utils.findRequiredView(source, R.id.rl_bottom_sign, "field 'rl_bottom_sign' and method 'onViewClicked'");
    target.rl_bottom_sign = Utils.castView(view, R.id.rl_bottom_sign, "field 'rl_bottom_sign'", RelativeLayout.class);
    rlBottomSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // wwv is checked against WordWrapView, so a plain view with this id fails the type check.
    target.wwv = Utils.findRequiredViewAsType(source, R.id.wwv, "field 'wwv'", WordWrapView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    // The field is named tvProtocol while the id is tv_protocol; the error text uses the field
    // name, so a missing view reports 'tvProtocol'.
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_indicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tv_indicator'", TextView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.rl_sign_success = Utils.findRequiredViewAsType(source, R.id.rl_sign_success, "field 'rl_sign_success'", RelativeLayout.class);
    target.rl_pre_sign = Utils.findRequiredViewAsType(source, R.id.rl_pre_sign, "field 'rl_pre_sign'", RelativeLayout.class);
    target.tv_sign_limit = Utils.findRequiredViewAsType(source, R.id.tv_sign_limit, "field 'tv_sign_limit'", TextView.class);
    target.tv_sale_condition = Utils.findRequiredViewAsType(source, R.id.tv_sale_condition, "field 'tv_sale_condition'", TextView.class);
    // From here on the views are bound for clicks only; the activity has no field for them, and
    // the message names only the method.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_contact, "method 'onViewClicked'");
    tvBottomContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_sign, "method 'onViewClicked'");
    ivCloseSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    tvCheckView = view;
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
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    HouseDetailActivity target = this.target;
    // A second unbind throws because the target reference was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before listeners are removed; the stored click views still
    // hold their own references for the steps below.
    target.loading_layout = null;
    target.net_error_panel = null;
    target.rl_title = null;
    target.rl_title_1 = null;
    target.magic_indicator = null;
    target.app_bar_layout = null;
    target.viewPager = null;
    target.indicator_head = null;
    target.vp_head = null;
    target.iv_parallax = null;
    target.tv_title = null;
    target.tv_house_title = null;
    target.tv_position = null;
    target.tv_desc = null;
    target.tv_price = null;
    target.tv_location = null;
    target.tv_pre_pay = null;
    target.tv_bottom_record = null;
    target.rl_bottom_sign = null;
    target.wwv = null;
    target.tvName = null;
    target.tvCompany = null;
    target.checkBox = null;
    target.tvProtocol = null;
    target.tv_indicator = null;
    target.rlSign = null;
    target.rl_sign_success = null;
    target.rl_pre_sign = null;
    target.tv_sign_limit = null;
    target.tv_sale_condition = null;

    // Removing each listener drops the reference from the view back to the activity through the
    // captured target, and the stored view is then nulled too.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvBottomRecordView.setOnClickListener(null);
    tvBottomRecordView = null;
    rlBottomSignView.setOnClickListener(null);
    rlBottomSignView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBottomContactView.setOnClickListener(null);
    tvBottomContactView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivCloseSignView.setOnClickListener(null);
    ivCloseSignView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
