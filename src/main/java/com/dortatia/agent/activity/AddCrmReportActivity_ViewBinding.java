/*
 * Connects AddCrmReportActivity's annotated fields and its onViewClicked handler to the views of
 * the layout, and undoes both on unbind. The constructor looks up each id, casting to the declared
 * type and failing with the quoted field or method name if the view is missing. Five views get
 * click listeners that forward to onViewClicked, and their references are kept in View fields so
 * unbind can detach the listeners. tv_project, tv_gender and tv_title_right serve as both field
 * and click source, while rl_select_number and tv_passport are bound for clicks only.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class AddCrmReportActivity_ViewBinding implements Unbinder {
  private AddCrmReportActivity target;

  /**
   * Views that hold click listeners, kept only so unbind can remove those listeners.
   */
  private View tvProjectView;
  private View tvGenderView;
  private View tvTitleRightView;
  private View rlSelectNumberView;
  private View tvPassportView;

  @UiThread
  public AddCrmReportActivity_ViewBinding(AddCrmReportActivity target) {
    // The one-argument form searches the activity's whole decor view, which is the form
    // ButterKnife.bind(activity) uses.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCrmReportActivity_ViewBinding(final AddCrmReportActivity target, View source) {
    this.target = target;

    View view;
    target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
    target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Looked up once as a plain View and then cast, so the same instance serves as the field and
    // as the listener source.
    view = Utils.findRequiredView(source, R.id.tv_project, "field 'tv_project' and method 'onViewClicked'");
    target.tv_project = Utils.castView(view, R.id.tv_project, "field 'tv_project'", TextView.class);
    tvProjectView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // being dispatched, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tv_prefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onViewClicked'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    tvGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassport = Utils.findRequiredViewAsType(source, R.id.et_passport, "field 'etPassport'", EditText.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // Bound only for its click; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.rl_select_number, "method 'onViewClicked'");
    rlSelectNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Passport row is bound for clicks only; onViewClicked answers it with a toast.
    view = Utils.findRequiredView(source, R.id.tv_passport, "method 'onViewClicked'");
    tvPassportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCrmReportActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading_layout = null;
    target.net_error_panel = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvCountry = null;
    target.tvPhone = null;
    target.etName = null;
    target.tv_project = null;
    target.tvCountryName = null;
    target.etPhone = null;
    target.tv_prefix = null;
    target.tvNext = null;
    target.tv_gender = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.etPassport = null;
    target.tvSelect = null;

    // Detaching the listeners after clearing the fields keeps these views from calling
    // onViewClicked on an activity whose fields are now null.
    tvProjectView.setOnClickListener(null);
    tvProjectView = null;
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    rlSelectNumberView.setOnClickListener(null);
    rlSelectNumberView = null;
    tvPassportView.setOnClickListener(null);
    tvPassportView = null;
  }
}
