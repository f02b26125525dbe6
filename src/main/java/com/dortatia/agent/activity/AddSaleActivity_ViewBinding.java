/*
 * Links AddSaleActivity's annotated view fields to the views in its layout and unlinks them again.
 * The one-argument constructor uses the activity's window decor view as the root. The two-argument
 * constructor looks up each field's id under that root and assigns the view, cast to the field's
 * declared type. unbind sets the same fields back to null. All lookups happen at once in the
 * constructor, so the layout must already be in place, and unbind can run only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddSaleActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null here marks the bindings as already cleared.
   */
  private AddSaleActivity target;

  @UiThread
  public AddSaleActivity_ViewBinding(AddSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSaleActivity_ViewBinding(AddSaleActivity target, View source) {
    this.target = target;

    // Each description string names its field in the message of any lookup error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // vwLine is declared as a plain View, so it uses the untyped lookup; the other fields ask for
    // their own widget class.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.linInit = Utils.findRequiredViewAsType(source, R.id.lin_init, "field 'linInit'", LinearLayout.class);
    target.recyclerViewStatus = Utils.findRequiredViewAsType(source, R.id.recycler_view_status, "field 'recyclerViewStatus'", RecyclerView.class);
    target.linBrif = Utils.findRequiredViewAsType(source, R.id.lin_brif, "field 'linBrif'", LinearLayout.class);
    target.lin_brif_detail = Utils.findRequiredViewAsType(source, R.id.lin_brif_detail, "field 'lin_brif_detail'", LinearLayout.class);
    target.tv_brif_detail = Utils.findRequiredViewAsType(source, R.id.tv_brif_detail, "field 'tv_brif_detail'", TextView.class);
    target.lin_feature_detail = Utils.findRequiredViewAsType(source, R.id.lin_feature_detail, "field 'lin_feature_detail'", LinearLayout.class);
    target.tv_feature_detail = Utils.findRequiredViewAsType(source, R.id.tv_feature_detail, "field 'tv_feature_detail'", TextView.class);
    target.linTag = Utils.findRequiredViewAsType(source, R.id.lin_tag, "field 'linTag'", LinearLayout.class);
    target.linAppliances = Utils.findRequiredViewAsType(source, R.id.lin_appliances, "field 'linAppliances'", LinearLayout.class);
    target.linFeature = Utils.findRequiredViewAsType(source, R.id.lin_feature, "field 'linFeature'", LinearLayout.class);
    target.linDevelop = Utils.findRequiredViewAsType(source, R.id.lin_develop, "field 'linDevelop'", LinearLayout.class);
    target.recycler_view_tag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'recycler_view_tag'", RecyclerView.class);
    target.recycler_view_appliances = Utils.findRequiredViewAsType(source, R.id.recycler_view_appliances, "field 'recycler_view_appliances'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSaleActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the activity from holding on to its views after unbinding.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.linInit = null;
    target.recyclerViewStatus = null;
    target.linBrif = null;
    target.lin_brif_detail = null;
    target.tv_brif_detail = null;
    target.lin_feature_detail = null;
    target.tv_feature_detail = null;
    target.linTag = null;
    target.linAppliances = null;
    target.linFeature = null;
    target.linDevelop = null;
    target.recycler_view_tag = null;
    target.recycler_view_appliances = null;
  }
}
