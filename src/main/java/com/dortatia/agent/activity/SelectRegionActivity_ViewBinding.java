/*
 * Connects the view fields of SelectRegionActivity to views in its layout and later clears them.
 * The one-argument constructor searches the window's decor view. Each lookup throws when the id is
 * missing or, in the typed form, when the view has the wrong class.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
    private SelectRegionActivity target;

    @UiThread
    public SelectRegionActivity_ViewBinding(SelectRegionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        // vwLine, loading_layout and net_error_panel are plain View fields, so they use the
        // untyped lookup with no cast.
        target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectRegionActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvTitleRight = null;
        target.vwLine = null;
        target.loading_layout = null;
        target.net_error_panel = null;
        target.recycler_view = null;
    }
}
