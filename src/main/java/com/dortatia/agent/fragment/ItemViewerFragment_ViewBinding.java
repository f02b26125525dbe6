/*
 * Binds ItemViewerFragment's cover and video-badge ImageViews by resource id, and nulls them again
 * in unbind. unbind can run only once, because target is cleared first and a second call throws
 * IllegalStateException.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class ItemViewerFragment_ViewBinding implements Unbinder {
  private ItemViewerFragment target;

  @UiThread
  public ItemViewerFragment_ViewBinding(ItemViewerFragment target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.icVideo = Utils.findRequiredViewAsType(source, R.id.ic_video, "field 'icVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemViewerFragment target = this.target;
    // The check runs before target is cleared, so a repeated unbind fails here instead of writing
    // to a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.icVideo = null;
  }
}
