/*
 * Binds a FeedbackActivity's views to its fields and sends clicks from four radio buttons to the
 * activity's onClick, then undoes both on unbind. The constructor looks up each id in the source
 * view and fails at once if a required view is absent or has the wrong type. The four click
 * targets are kept in private fields so that unbind can detach their listeners later. unbind
 * clears target first, so any call after the first throws.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Held only so unbind can remove the listener; the rb_bug, rb_suggest and rb_disclose views
   * below have no field on the activity and are reachable only through these references.
   */
  private View viewRbComplain;

  private View viewRbBug;

  private View viewRbSuggest;

  private View viewRbDisclose;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no explicit source, ids are searched across the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.feedback_contact = Utils.findRequiredViewAsType(source, R.id.feedback_contact, "field 'feedback_contact'", EditText.class);
    target.feedback_context = Utils.findRequiredViewAsType(source, R.id.feedback_context, "field 'feedback_context'", EditText.class);
    target.pic_load = Utils.findRequiredViewAsType(source, R.id.pic_load, "field 'pic_load'", ImageView.class);
    // Looked up once as a plain View and then cast, because this one view is both a field and a
    // click target.
    View view = Utils.findRequiredView(source, R.id.rb_complain, "field 'rb_complain' and method 'onClick'");
    target.rb_complain = Utils.castView(view, R.id.rb_complain, "field 'rb_complain'", RadioButton.class);
    viewRbComplain = view;
    // A debouncing listener ignores a click that arrives while another debounced click is still
    // pending. All four buttons forward the clicked view, so onClick must tell them apart by the
    // view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.re_upimg = Utils.findRequiredViewAsType(source, R.id.re_upimg, "field 're_upimg'", RelativeLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycler_view'", RecyclerView.class);
    target.rg_suggested = Utils.findRequiredViewAsType(source, R.id.rg_suggested, "field 'rg_suggested'", RadioGroup.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    // rb_bug is bound only for its click; unlike rb_complain, no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rb_bug, "method 'onClick'");
    viewRbBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_suggest, "method 'onClick'");
    viewRbSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_disclose, "method 'onClick'");
    viewRbDisclose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that are already null and
    // call into listener views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.feedback_contact = null;
    target.feedback_context = null;
    target.pic_load = null;
    target.rb_complain = null;
    target.re_upimg = null;
    target.recycler_view = null;
    target.rg_suggested = null;
    target.tv_submit = null;

    // Detaching each listener drops the anonymous class's hold on the activity.
    viewRbComplain.setOnClickListener(null);
    viewRbComplain = null;
    viewRbBug.setOnClickListener(null);
    viewRbBug = null;
    viewRbSuggest.setOnClickListener(null);
    viewRbSuggest = null;
    viewRbDisclose.setOnClickListener(null);
    viewRbDisclose = null;
  }
}
