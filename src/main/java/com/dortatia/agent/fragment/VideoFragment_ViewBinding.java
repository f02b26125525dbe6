/*
 * Generated view binding that copies the fragment's three views from the inflated layout into its
 * fields and clears them again on unbind. Each lookup is required, so a layout missing any id
 * fails at bind time with the field name in the message. unbind may run only once, because a
 * second call throws IllegalStateException.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class VideoFragment_ViewBinding implements Unbinder {
    private VideoFragment target;

    @UiThread
    public VideoFragment_ViewBinding(VideoFragment target, View source) {
        this.target = target;

        // Typed lookup, so the recycler_view id must also be a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind fail at the null check.
        this.target = null;

        target.recyclerView = null;
        target.loading_layout = null;
        target.net_error_panel = null;
    }
}
