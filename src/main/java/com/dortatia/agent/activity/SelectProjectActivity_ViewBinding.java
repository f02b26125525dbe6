/*
 * Binds the eight views SelectProjectActivity declares and sends clicks on the delete icon and the
 * cancel text to its onViewClicked. The two clickable views are also kept in fields of their own,
 * so unbind can remove their listeners after the activity's fields are nulled. One binder handles
 * one bind and one unbind.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class SelectProjectActivity_ViewBinding implements Unbinder {
  private SelectProjectActivity target;

  /**
   * Held only to detach the click listener on unbind.
   */
  private View imgDelView;

  private View txtCancleView;

  @UiThread
  public SelectProjectActivity_ViewBinding(SelectProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectProjectActivity_ViewBinding(final SelectProjectActivity target, View source) {
    this.target = target;

    // errorView and loadingView are plain View fields, so these lookups check no type.
    target.errorView = Utils.findRequiredView(source, R.id.net_error_panel, "field 'errorView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.seachEditText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'seachEditText'", EditText.class);
    View view;
    // Looked up once and used for both the field and the click route, which is why the error text
    // names the field and the method.
    view = Utils.findRequiredView(source, R.id.img_del, "field 'img_del' and method 'onViewClicked'");
    // Throws if the view with this id is not an ImageView.
    target.img_del = Utils.castView(view, R.id.img_del, "field 'img_del'", ImageView.class);
    imgDelView = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_cancle, "field 'txt_cancle' and method 'onViewClicked'");
    target.txt_cancle = Utils.castView(view, R.id.txt_cancle, "field 'txt_cancle'", TextView.class);
    txtCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.re_empty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 're_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectProjectActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.toolbarTitle = null;
    target.seachEditText = null;
    target.img_del = null;
    target.txt_cancle = null;
    target.recyclerView = null;
    target.re_empty = null;

    // Listeners are removed through the saved views, since the activity's fields were already
    // nulled above.
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    txtCancleView.setOnClickListener(null);
    txtCancleView = null;
  }
}
