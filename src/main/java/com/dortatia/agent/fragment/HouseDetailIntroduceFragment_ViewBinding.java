/*
 * Links HouseDetailIntroduceFragment's annotated view fields and its click handler to views in a
 * given layout, then undoes that link. The constructor looks up each id in source, casts the view
 * and stores it in the fragment, and routes the three "more" rows to onViewClicked. unbind may run
 * once; after it the fragment's view fields are null and the rows no longer respond.
 */
package com.dortatia.agent.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class HouseDetailIntroduceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private HouseDetailIntroduceFragment target;

  /**
   * The three click rows are kept only so unbind can remove their listeners, since the fragment
   * has no fields for them.
   */
  private View rlMoreIntroduceView;
  private View rlMoreInfoView;
  private View rlMoreUnitView;

  @UiThread
  public HouseDetailIntroduceFragment_ViewBinding(final HouseDetailIntroduceFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from
    // source or the view has a different type, so the layout must contain every one of these ids.
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
    target.tvUnitNum = Utils.findRequiredViewAsType(source, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    target.rvUnit = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'rvUnit'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.ll_feature = Utils.findRequiredViewAsType(source, R.id.ll_feature, "field 'll_feature'", LinearLayout.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_unit = Utils.findRequiredViewAsType(source, R.id.ll_unit, "field 'll_unit'", LinearLayout.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_more_introduce, "method 'onViewClicked'");
    rlMoreIntroduceView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the first
    // one, so a quick double tap opens the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_info, "method 'onViewClicked'");
    rlMoreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more_unit, "method 'onViewClicked'");
    rlMoreUnitView = view;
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
    HouseDetailIntroduceFragment target = this.target;
    // A second call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFeature = null;
    target.rvInfo = null;
    target.tv_feature = null;
    target.tvUnitNum = null;
    target.rvUnit = null;
    target.rvRecommend = null;
    target.ll_feature = null;
    target.ll_info = null;
    target.ll_unit = null;
    target.ll_recommend = null;

    rlMoreIntroduceView.setOnClickListener(null);
    rlMoreIntroduceView = null;
    rlMoreInfoView.setOnClickListener(null);
    rlMoreInfoView = null;
    rlMoreUnitView.setOnClickListener(null);
    rlMoreUnitView = null;
  }
}
