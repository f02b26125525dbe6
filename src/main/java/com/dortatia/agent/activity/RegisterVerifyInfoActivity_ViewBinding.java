/*
 * Binds the views of RegisterVerifyInfoActivity's layout into the activity's fields and sends
 * clicks on four of those views to target.onButterKnifeBtnClick. The constructor looks up each
 * view under a source root and casts it to the field's type; a missing or wrongly typed view
 * throws, with the quoted field or method description in the message. The four clicked views are
 * kept in this object so that unbind can detach their listeners later. unbind clears every field
 * it set and may run only once per binding.
 */
package com.dortatia.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatia.agent.R;

public class RegisterVerifyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; null marks this binding as already cleared.
     */
    private RegisterVerifyInfoActivity target;

    /**
     * These four fields keep the views that got click listeners so unbind can remove the
     * listeners. Two of those views are also target fields (tvCountryName and tvNext), while the
     * rl_select_number and tv_protocol views are held only here.
     */
    private View view2131297654;
    private View view2131297757;
    private View view2131297305;
    private View view2131297801;

    @UiThread
    public RegisterVerifyInfoActivity_ViewBinding(RegisterVerifyInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterVerifyInfoActivity_ViewBinding(final RegisterVerifyInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not under source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAgentIdentitiy = Utils.findRequiredViewAsType(source, R.id.tv_agent_identitiy, "field 'tvAgentIdentitiy'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tvInvitecode'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_names, "field 'etName'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        // A view that is both a field and a click target is looked up once, then cast, so the same
        // instance gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName' and method 'onButterKnifeBtnClick'");
        target.tvCountryName = Utils.castView(view, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
        view2131297654 = view;
        // All four listeners call the same method, which has to tell the views apart by the View
        // it receives; the debouncing listener drops repeat clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tv_prefix = Utils.findRequiredViewAsType(source, R.id.tv_prefix, "field 'tv_prefix'", TextView.class);
        target.etInvitecode = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'etInvitecode'", EditText.class);
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        target.cb_agent_company = Utils.findRequiredViewAsType(source, R.id.cb_agent_company, "field 'cb_agent_company'", CheckBox.class);
        target.cb_agent_personal = Utils.findRequiredViewAsType(source, R.id.cb_agent_personal, "field 'cb_agent_personal'", CheckBox.class);
        target.cb_agent_not = Utils.findRequiredViewAsType(source, R.id.cb_agent_not, "field 'cb_agent_not'", CheckBox.class);
        target.lin_agent_not = Utils.findRequiredViewAsType(source, R.id.lin_agent_not, "field 'lin_agent_not'", LinearLayout.class);
        target.lin_company = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'lin_company'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onButterKnifeBtnClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // This view gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.rl_select_number, "method 'onButterKnifeBtnClick'");
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onButterKnifeBtnClick'");
        view2131297801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButterKnifeBtnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so that this.target can be nulled first; later steps
        // still reach the activity through the local.
        RegisterVerifyInfoActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, the activity's bound fields are null, so code that runs after unbind must
        // not touch them.
        target.tvName = null;
        target.tvAgentIdentitiy = null;
        target.tvCompany = null;
        target.tvCountry = null;
        target.tvPhone = null;
        target.tvInvitecode = null;
        target.etName = null;
        target.etCompany = null;
        target.tvCountryName = null;
        target.etPhone = null;
        target.tv_prefix = null;
        target.etInvitecode = null;
        target.cbProtocol = null;
        target.cb_agent_company = null;
        target.cb_agent_personal = null;
        target.cb_agent_not = null;
        target.lin_agent_not = null;
        target.lin_company = null;
        target.tvNext = null;
        target.toolbarTitle = null;

        // Each anonymous listener captures the final target, so clearing the listeners removes the
        // views' references to the activity.
        view2131297654.setOnClickListener(null);
        view2131297654 = null;
        view2131297757.setOnClickListener(null);
        view2131297757 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131297801.setOnClickListener(null);
        view2131297801 = null;
    }
}
