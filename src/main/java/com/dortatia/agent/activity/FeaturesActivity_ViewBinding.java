/*
 * Fills six view fields of FeaturesActivity, ending with the TextView tvSave, from a source view
 * and later clears them. Building through the one-argument form binds against the decor view.
 * unbind can run only once, because it nulls the stored target and a repeat call then throws.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

/**
 * Copies FeaturesActivity's annotated views into its fields, and sets them back to null on unbind.
 */
public class FeaturesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null once unbind has run.
   */
  private FeaturesActivity target;

  @UiThread
  public FeaturesActivity_ViewBinding(FeaturesActivity target) {
    // Ids are looked up across the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturesActivity_ViewBinding(FeaturesActivity target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first failure, which throws an exception naming
    // the quoted field when the id is missing or has another type. Fields assigned before that
    // failure stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // Only vwLine skips the type check and is kept as a plain View.
    target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeaturesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.tvTitleRight = null;
    target.vwLine = null;
    target.etContent = null;
    target.tvSave = null;
  }
}
