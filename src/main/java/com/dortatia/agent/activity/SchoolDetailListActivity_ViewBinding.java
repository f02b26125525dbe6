/*
 * Assigns SchoolDetailListActivity's nine view fields from its layout, each lookup required and
 * typed, and clears them again on unbind. It adds no listeners, so the activity itself sets the
 * back button's click handler. Calling unbind a second time throws.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.dortatia.agent.R;

public class SchoolDetailListActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a repeated unbind is detected.
     */
    private SchoolDetailListActivity target;

    @UiThread
    public SchoolDetailListActivity_ViewBinding(SchoolDetailListActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolDetailListActivity_ViewBinding(SchoolDetailListActivity target, View source) {
        this.target = target;

        // These two fields are plain View fields with no cast, so any view type under those ids
        // will bind.
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolDetailListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that the binding counts as released even while the fields
        // are being nulled.
        this.target = null;

        target.loading_layout = null;
        target.net_error_panel = null;
        target.iv_back = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivCover = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.tvNum = null;
    }
}
