/*
 * Connects each view field of PublishShortActivity to its view in the layout by id, and clears
 * those fields again later. The constructor fills all twelve fields from the given root view, or
 * from the window's decor view in the one-argument form. unbind nulls the same twelve fields and
 * this object's own reference to the activity, so a second unbind fails. Each id and field type
 * here has to agree with the matching field declared in the activity.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class PublishShortActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind, so the bindings can be cleared only once.
     */
    private PublishShortActivity target;

    @UiThread
    public PublishShortActivity_ViewBinding(PublishShortActivity target) {
        // Uses the whole window as the search root, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishShortActivity_ViewBinding(PublishShortActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field from the description string in the error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvRight'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_column = Utils.findRequiredViewAsType(source, R.id.tv_column, "field 'tv_column'", TextView.class);
        target.tv_project = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tv_project'", TextView.class);
        // These two are bound as plain Views, matching their View field type.
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
        target.mProgressBarDeterminate = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBarDeterminate'", ProgressBar.class);
        target.tv_uplo = Utils.findRequiredViewAsType(source, R.id.tv_uplo, "field 'tv_uplo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishShortActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views once unbound.
        target.toolbar = null;
        target.toolbar_title = null;
        target.tvRight = null;
        target.iv_img = null;
        target.et_content = null;
        target.tv_num = null;
        target.tv_column = null;
        target.tv_project = null;
        target.loading_layout = null;
        target.net_error_panel = null;
        target.mProgressBarDeterminate = null;
        target.tv_uplo = null;
    }
}
