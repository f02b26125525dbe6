/*
 * Connects BaseInformationActivity's @BindView fields to their views and clears them again. The
 * one-argument constructor looks up views under the activity window's decor view, and the
 * two-argument form searches any given root. Each field is assigned by view id, with a type check
 * where the field is narrower than View. unbind nulls the target and every bound field, so the
 * activity no longer holds views after teardown.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class BaseInformationActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are set. It is non-null from construction until unbind, and unbind
     * relies on that to reject a second call.
     */
    private BaseInformationActivity target;

    @UiThread
    public BaseInformationActivity_ViewBinding(BaseInformationActivity target) {
        // Uses the decor view as the search root, so any view in the activity's window with a
        // matching id is found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseInformationActivity_ViewBinding(BaseInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing or the view is of
        // another type; the quoted field name appears in that message. Fields declared as plain
        // View use findRequiredView, which checks presence only.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.vwLine = Utils.findRequiredView(source, R.id.vw_line, "field 'vwLine'");
        target.projectNameTitle = Utils.findRequiredViewAsType(source, R.id.project_name_title, "field 'projectNameTitle'", TextView.class);
        target.linProject = Utils.findRequiredViewAsType(source, R.id.lin_project, "field 'linProject'", LinearLayout.class);
        target.projectNameTip = Utils.findRequiredViewAsType(source, R.id.project_name_tip, "field 'projectNameTip'", TextView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", EditText.class);
        target.projectLayout = Utils.findRequiredViewAsType(source, R.id.project_layout, "field 'projectLayout'", RelativeLayout.class);
        target.listTypeTitle = Utils.findRequiredViewAsType(source, R.id.list_type_title, "field 'listTypeTitle'", TextView.class);
        target.propertyTypeTitle = Utils.findRequiredViewAsType(source, R.id.property_type_title, "field 'propertyTypeTitle'", TextView.class);
        target.linProperty = Utils.findRequiredViewAsType(source, R.id.lin_property, "field 'linProperty'", LinearLayout.class);
        target.propertyTypeValue = Utils.findRequiredViewAsType(source, R.id.property_type_value, "field 'propertyTypeValue'", TextView.class);
        target.yearPropertyTitle = Utils.findRequiredViewAsType(source, R.id.year_property_title, "field 'yearPropertyTitle'", TextView.class);
        target.linYear = Utils.findRequiredViewAsType(source, R.id.lin_year, "field 'linYear'", LinearLayout.class);
        target.yearProperty = Utils.findRequiredViewAsType(source, R.id.year_property, "field 'yearProperty'", TextView.class);
        target.tvTitleStart = Utils.findRequiredViewAsType(source, R.id.tv_title_start, "field 'tvTitleStart'", TextView.class);
        target.linStart = Utils.findRequiredViewAsType(source, R.id.lin_start, "field 'linStart'", LinearLayout.class);
        target.tvStartYear = Utils.findRequiredViewAsType(source, R.id.tv_start_year, "field 'tvStartYear'", TextView.class);
        target.tvStartMonth = Utils.findRequiredViewAsType(source, R.id.tv_start_month, "field 'tvStartMonth'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
        target.loading_layout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loading_layout'");
        target.net_error_panel = Utils.findRequiredView(source, R.id.net_error_panel, "field 'net_error_panel'");
        target.linHouseType = Utils.findRequiredViewAsType(source, R.id.lin_house_type, "field 'linHouseType'", LinearLayout.class);
        target.listTypeValue = Utils.findRequiredViewAsType(source, R.id.list_type_value, "field 'listTypeValue'", TextView.class);
        target.vwListTypeValue = Utils.findRequiredView(source, R.id.vw_list_type_value, "field 'vwListTypeValue'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseInformationActivity target = this.target;
        // A second unbind throws rather than silently doing nothing. target is cleared before the
        // fields so the binding keeps no reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here; a field added to one list must
        // be added to the other.
        target.toolbar = null;
        target.toolbarTitle = null;
        target.tvTitleRight = null;
        target.vwLine = null;
        target.projectNameTitle = null;
        target.linProject = null;
        target.projectNameTip = null;
        target.projectName = null;
        target.projectLayout = null;
        target.listTypeTitle = null;
        target.propertyTypeTitle = null;
        target.linProperty = null;
        target.propertyTypeValue = null;
        target.yearPropertyTitle = null;
        target.linYear = null;
        target.yearProperty = null;
        target.tvTitleStart = null;
        target.linStart = null;
        target.tvStartYear = null;
        target.tvStartMonth = null;
        target.tvPurpose = null;
        target.loading_layout = null;
        target.net_error_panel = null;
        target.linHouseType = null;
        target.listTypeValue = null;
        target.vwListTypeValue = null;
    }
}
