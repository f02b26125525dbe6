/*
 * Looks up the photo picker's views under a root view, stores them in the activity's fields, and
 * wires three clickable views to the activity's single onClick handler. The constructor must run
 * after the activity's layout is set, because each lookup is required and fails when the id is
 * absent. unbind reverses the work by nulling the activity's fields and removing the listeners.
 * The three private view fields exist so unbind can reach the views whose listeners it must
 * detach.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class PhotoSelectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses null here to detect a second call.
   */
  private PhotoSelectActivity target;

  private View tvPhotoFolderView;
  private View ivBackTxtView;
  private View tvSelectFinishView;

  @UiThread
  public PhotoSelectActivity_ViewBinding(PhotoSelectActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoSelectActivity_ViewBinding(final PhotoSelectActivity target, View source) {
    this.target = target;

    View view;
    target.gv_photo_list = Utils.findRequiredViewAsType(source, R.id.gv_photo_list, "field 'gv_photo_list'", GridView.class);
    target.lv_folder_list = Utils.findRequiredViewAsType(source, R.id.lv_folder_list, "field 'lv_folder_list'", ListView.class);
    target.tv_empty_view = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Found untyped first because this one view is both cast into a field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_photo_folder, "field 'tv_photo_folder' and method 'onClick'");
    target.tv_photo_folder = Utils.castView(view, R.id.tv_photo_folder, "field 'tv_photo_folder'", TextView.class);
    tvPhotoFolderView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // calls onClick once. onClick receives the clicked view and must tell the three sources apart
    // by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_folder_panel = Utils.findRequiredViewAsType(source, R.id.ll_folder_panel, "field 'll_folder_panel'", LinearLayout.class);
    // Only the listener is wanted here, so the activity holds no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back_txt, "method 'onClick'");
    ivBackTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_finish, "method 'onClick'");
    tvSelectFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSelectActivity target = this.target;
    // Unbinding twice throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_photo_list = null;
    target.lv_folder_list = null;
    target.tv_empty_view = null;
    target.toolbar = null;
    target.tv_photo_folder = null;
    target.ll_folder_panel = null;

    // Removing the listeners stops the views from reaching the activity after unbinding.
    tvPhotoFolderView.setOnClickListener(null);
    tvPhotoFolderView = null;
    ivBackTxtView.setOnClickListener(null);
    ivBackTxtView = null;
    tvSelectFinishView.setOnClickListener(null);
    tvSelectFinishView = null;
  }
}
