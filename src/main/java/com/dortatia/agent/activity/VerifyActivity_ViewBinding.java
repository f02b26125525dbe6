/*
 * A ButterKnife binder that looks up VerifyActivity's views under a root view and assigns them to
 * its fields. On four of those views it sets debouncing click listeners, each of which calls
 * onButterKnifeBtnClick with the tapped view. It keeps those four views so that unbind can remove
 * their listeners. unbind clears the fields and the stored target, and a null target marks the
 * binding as already cleared.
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

/**
 * Binds VerifyActivity's views and sends taps on ll_select_photo, tv_next, iv_delete and
 * tv_title_right to onButterKnifeBtnClick. unbind() undoes both, once.
 */
public class VerifyActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null in unbind; a null value makes a second unbind throw.
   */
  private VerifyActivity target;

  /**
   * This field and the three below are kept only so that unbind can detach their listeners;
   * ll_select_photo and iv_delete have no field on the activity.
   */
  private View tvNextView;

  private View tvTitleRightView;

  private View llSelectPhotoView;

  private View ivDeleteView;

  @UiThread
  public VerifyActivity_ViewBinding(VerifyActivity target) {
    // The decor view is the lookup root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    // One local is reused for each view that gets a click listener.
    View view;
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    // The uncast view is kept for the listener and the cast one is stored in the field; the quoted
    // text describes the binding in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onButterKnifeBtnClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous one has been
    // handled, so a double tap calls onButterKnifeBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onButterKnifeBtnClick'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButterKnifeBtnClick(p0);
      }
    });
    // ll_select_photo and iv_delete have no field, only the click.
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
    VerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, the binding counts as cleared.
    this.target = null;

    target.ivPhoto = null;
    target.rlPhoto = null;
    target.tvNext = null;
    target.progressBar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;

    // The anonymous listeners hold the captured activity, so they are removed from the views and
    // the view references are dropped.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    llSelectPhotoView.setOnClickListener(null);
    llSelectPhotoView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
