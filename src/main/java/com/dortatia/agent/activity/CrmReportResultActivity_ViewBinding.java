/*
 * Binds the views of the report result layout to the matching fields of CrmReportResultActivity
 * and routes tv_next clicks to onViewClicked. unbind undoes this by clearing every bound field and
 * removing the click listener. The bindings can be cleared only once.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class CrmReportResultActivity_ViewBinding implements Unbinder {
  private CrmReportResultActivity target;

  private View tvNextView;

  @UiThread
  public CrmReportResultActivity_ViewBinding(CrmReportResultActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrmReportResultActivity_ViewBinding(final CrmReportResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvNameGender = Utils.findRequiredViewAsType(source, R.id.tv_name_gender, "field 'tvNameGender'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPassport = Utils.findRequiredViewAsType(source, R.id.tv_passport, "field 'tvPassport'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    // tv_next is looked up once and used both as a field and as the click source. It is kept in
    // tvNextView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive before the current one is
    // handled, so onViewClicked cannot open the report form twice from one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmReportResultActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivResult = null;
    target.tvResult = null;
    target.tvDesc = null;
    target.tvNameGender = null;
    target.tvPhone = null;
    target.tvPassport = null;
    target.tvProject = null;
    target.tvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
