/*
 * Collects the third registration step's details: name, identity type, company, area, phone and
 * invitation code. It adds them to the RegisterInfoBean passed in under "RegisterInfo". The area
 * comes from GetCodeActivity, which returns a country code and name that fill countryCode, the
 * prefix label and the area label. The personal and company boxes clear each other and switch
 * which extra row is visible. doNext validates the form, writes the values into the bean, and
 * starts RegisterStep5Activity with request code 1000. When that step returns RESULT_OK, this
 * screen returns RESULT_OK as well and closes.
 */
package com.dortatia.agent.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.RegisterInfoBean;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;

/**
 * 用户注册第3步
 * <p>
 * 1.姓名，公司，电话号，邀请码
 * <p>
 * 信息有效性检测
 * <p>
 * 有些认证的需要加*号
 */
public class RegisterVerifyInfoActivity extends BaseActivity {

    /**
     * Request code for the area picker. The next registration step uses 1000, so results from the
     * two can be told apart.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_invitecode)
    TextView tvInvitecode;
    @BindView(R.id.et_names)
    EditText etName;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_prefix)
    TextView tv_prefix;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_invitecode)
    EditText etInvitecode;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.lin_company)
    LinearLayout lin_company;
    @BindView(R.id.lin_agent_not)
    LinearLayout lin_agent_not;
    @BindView(R.id.tv_agent_identitiy)
    TextView tvAgentIdentitiy;
    @BindView(R.id.cb_agent_personal)
    CheckBox cb_agent_personal;
    @BindView(R.id.cb_agent_company)
    CheckBox cb_agent_company;
    @BindView(R.id.cb_agent_not) CheckBox cb_agent_not;
    private RegisterInfoBean registerInfo;
    // 国家code
    private String countryCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_step3;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.dortatia_user_register_verify_info_title);
    }

    @Override
    protected void initView() {
        // 添加星号
        addRedStar(tvAgentIdentitiy, tvName, tvCompany, tvCountry, tvPhone);

        cb_agent_personal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only checking a box has an effect. Unchecking one by hand leaves both unchecked,
                // which doNext rejects.
                if (b) {
                    lin_agent_not.setVisibility(View.VISIBLE);
                    lin_company.setVisibility(View.GONE);
                    //点击另一个去掉选中
                    cb_agent_company.setChecked(false);
                }
            }
        });
        
        cb_agent_company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    lin_agent_not.setVisibility(View.GONE);
                    lin_company.setVisibility(View.VISIBLE);
                    //点击另一个去掉选中
                    cb_agent_personal.setChecked(false);
                }
            }
        });

        // The box's state is read only when Next is tapped, so changes need no handling here.
        cb_agent_not.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                // 在点击下一步时候根据状态判断
            }
        });
    }

    /**
     * 统一添加一下星号
     *
     * @param views 进行操作的控件
     */
    private void addRedStar(TextView... views) {
        for (TextView view : views) {
            // Formats the current label text into the resource string and renders the result as
            // HTML. Because it wraps whatever text is present, calling it again on a label would
            // add the markup a second time.
            view.setText(Html.fromHtml(getResources().getString(R.string.dortatia_user_register_with_star, view.getText())));
        }
    }

    @Override
    protected void initData() {
        // doNext calls setters on this bean without a null check, so the starting intent must
        // carry "RegisterInfo".
        registerInfo = (RegisterInfoBean) getIntent().getSerializableExtra("RegisterInfo");
    }

    @OnClick({R.id.tv_next, R.id.tv_country_name, R.id.rl_select_number, R.id.tv_protocol})
    public void onButterKnifeBtnClick(View view) {
        if (view.getId() == R.id.tv_next) {
            doNext();
        } else if (view.getId() == R.id.tv_country_name || view.getId() == R.id.rl_select_number) {
            // 跳转到选择区域的Activity
            Intent intent = new Intent(this, GetCodeActivity.class);
            // Both the area label and the number row open the same picker; its answer is handled
            // in onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        } else if (view.getId() == R.id.tv_protocol) {
            // The agreement page URL is read from shared preferences under "user_agree_url", with
            // an empty string as the default.
            CommonWebviewActivity.open(this, (String) SharedPreferencesUtil.getData("user_agree_url", ""));
        }
    }

    // 检查信息
    private boolean checkInfo(TextView... views) {
        // Stops at the first empty field and shows that field's hint as the message. For example,
        // an empty name shows the name field's hint and the area and phone are not checked.
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText().toString())) {
                ToastHelper.toast(view.getHint().toString());
                return false;
            }
        }
        return true;
    }

    private void doNext() {
        // Check order: name, area, phone, then identity, company (company agents only), the employment box
        // (personal only), and the protocol last.
        if (!checkInfo(etName, tvCountryName, etPhone)) {
            return;
        }
        if (!cb_agent_personal.isChecked() && !cb_agent_company.isChecked()) {
            // The message is the identity label's text, which already carries the star markup from
            // initView.
            ToastHelper.toast(tvAgentIdentitiy.getText().toString());
            return;
        }
        if (cb_agent_company.isChecked()) {
            if (!checkInfo(etCompany)) {
                return;
            }
        }
        if (cb_agent_personal.isChecked()) { // 个人
            // A personal agent must tick the employment box; company agents skip this check.
            if (!cb_agent_not.isChecked()){ // 如果是个人, 没有点击这一项需要提示
                ToastHelper.toast(R.string.register_com_employ);
                return;
            }
        }
        if (!cbProtocol.isChecked()) {
            ToastHelper.toast(R.string.dortatia_user_register_check_protocol);
            return;
        }
        registerInfo.setName(etName.getText().toString());
        // Personal sends identity "1" with an empty company. Company sends "2" with the company
        // text.
        if (cb_agent_personal.isChecked()) {
            registerInfo.setIdentity_type("1");
            registerInfo.setCompany_name("");
        } else {
            registerInfo.setIdentity_type("2");
            registerInfo.setCompany_name(etCompany.getText().toString());
        }

        // The country id comes from the picker's code, while the prefix is read back from the
        // label that was formatted with that same code.
        registerInfo.setCountry_id(countryCode);
        registerInfo.setPrefix(tv_prefix.getText().toString());
        registerInfo.setPhone(etPhone.getText().toString());
        registerInfo.setInvitation_code(etInvitecode.getText().toString());

        Intent intent = new Intent(this, RegisterStep5Activity.class);
        intent.putExtra("RegisterInfo", registerInfo);
        // Request code 1000 lets onActivityResult recognise step 5's RESULT_OK and close this
        // screen too.
        startActivityForResult(intent, 1000);
    }

    // 在选择区域完成之后
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            // 通知注册页面可以销毁
            setResult(RESULT_OK);
            // finish does not return, so the area check below still runs; request code 1000 never
            // equals REQUEST_CODE, so it has no effect here.
            finish();
        }
        try {
            // A result is applied only when it carries a non-empty country code. The prefix label
            // is formatted from that code, and the area label shows the returned country name.
            if (requestCode == REQUEST_CODE && data != null && !TextUtils.isEmpty(data.getStringExtra("country_code"))) {
                countryCode = data.getStringExtra("country_code");
                tv_prefix.setText(getResources().getString(R.string.dortatia_user_register_verify_phone_prefix, countryCode));
                tvCountryName.setText(data.getStringExtra("country_name"));
            }
        } catch (Exception e) {
            // Any exception while applying the result is only printed, and the earlier area
            // selection stays in place.
            e.printStackTrace();
        }
    }


}
