/*
 * Links SearchActivity's bound fields to views in its layout and clears them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one accepts
 * any root view. Each lookup is required: if an id is not found under the root, or the view is not
 * of the requested class, ButterKnife throws, and the quoted field name goes into that error
 * message. unbind sets every field and the stored target to null.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;
import com.dortatia.agent.view.SearchTipsGroupView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // errorView and loadingView are typed only as View, so no class check is made for them.
    target.errorView = Utils.findRequiredView(source, R.id.net_error_panel, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
    target.seachEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'seachEditText'", EditText.class);
    target.img_del = Utils.findRequiredViewAsType(source, R.id.img_del, "field 'img_del'", ImageView.class);
    target.search_tips1 = Utils.findRequiredViewAsType(source, R.id.search_tips1, "field 'search_tips1'", SearchTipsGroupView.class);
    target.search_tips2 = Utils.findRequiredViewAsType(source, R.id.search_tips2, "field 'search_tips2'", SearchTipsGroupView.class);
    target.search_tips3 = Utils.findRequiredViewAsType(source, R.id.search_tips3, "field 'search_tips3'", SearchTipsGroupView.class);
    target.search_tips4 = Utils.findRequiredViewAsType(source, R.id.search_tips4, "field 'search_tips4'", SearchTipsGroupView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.img_delall = Utils.findRequiredViewAsType(source, R.id.img_delall, "field 'img_delall'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", LinearLayout.class);
    target.re_empty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 're_empty'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.seachEditText = null;
    target.img_del = null;
    target.search_tips1 = null;
    target.search_tips2 = null;
    target.search_tips3 = null;
    target.search_tips4 = null;
    target.recycler_view = null;
    target.img_delall = null;
    target.lin3 = null;
    target.re_empty = null;
    target.toolbar = null;
  }
}
