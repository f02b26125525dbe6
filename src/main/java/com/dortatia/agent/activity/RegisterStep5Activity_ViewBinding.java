/*
 * Binds RegisterStep5Activity's views and clicks from its layout. The constructor looks up each
 * required view, writes it into the activity's fields, and routes clicks on tv_next,
 * ll_select_photo and iv_delete to onButterKnifeBtnClick. The clickable views are also kept here
 * so unbind can later clear both the activity's fields and their listeners.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class RegisterStep5Activity_ViewBinding implements Unbinder {
  private RegisterStep5Activity target;

  private View tvNextView;
  private View llSelectPhotoView;
  private View ivDeleteView;

  @UiThread
  public RegisterStep5Activity_ViewBinding(RegisterStep5Activity target) {
    // With no source view given, the window's decor view is used as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterStep5Activity_ViewBinding(final RegisterStep5Activity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // tv_next is both a bound field and a click target, so it is found once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onButterKnifeBtnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start doNext
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    // The photo-select row and the delete icon have no fields. Their views are kept only so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.ll_select_photo, "method 'onButterKnifeBtnClick'");
    llSelectPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onButterKnifeBtnClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep5Activity target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivPhoto = null;
    target.progressBar = null;
    target.tvNext = null;
    target.rlPhoto = null;

    // Removing the listeners stops these views from keeping a reference to the activity after
    // unbinding.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llSelectPhotoView.setOnClickListener(null);
    llSelectPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
