/*
 * Form screen that files a customer report for a housing project. It prefills a CrmReportBean from
 * the intent, lets the user pick a project, phone country code and gender through child screens
 * and a dialog, and sends the entries to the server with houseCrmReport. The bean is the single
 * shared record: the pickers and the dialog write into it, and submit copies the text fields into
 * it. The server reply then marks it as success or failure before it is passed to
 * CrmReportResultActivity. The gender labels in items must exist before initData indexes them.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmReportBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AddCrmReportActivity extends BaseActivity {

    /**
     * Request code for the country-code picker, whose reply carries country_code and country_name.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the project picker; its reply is used only when it returns
     * SelectProjectActivity.RESULT_CODE.
     */
    private static final int REQUEST_CODE_SELECT = 1001;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_project)
    TextView tv_project;


    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_prefix)
    TextView tv_prefix;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_passport)
    EditText etPassport;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    private CrmReportBean bean;

    /**
     * Project id sent with the report; it starts as the bean's house id and is replaced when a
     * project is picked.
     */
    private String house_id;
    private AlertDialog dialog;
    private String[] items;
    /**
     * Default phone prefix, applied only when the incoming bean has none, and replaced by each
     * country pick.
     */
    private String countryCode = "86";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_crm_report;
    }

    public static void open(Context context, CrmReportBean bean) {
        Intent intent = new Intent(context, AddCrmReportActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Starts the form for a result; the activity sets RESULT_OK only after a successful submit.
     */
    public static void open(Activity context, CrmReportBean bean, int requestCode) {
        Intent intent = new Intent(context, AddCrmReportActivity.class);
        intent.putExtra("bean", bean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitle() {
        items = new String[]{getResources().getString(R.string.text_gender_default), getResources().getString(R.string.text_gender_male), getResources().getString(R.string.text_gender_female)};
        toolbarTitle.setText(R.string.text_house_record_customer);
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.commit);
        tvTitleRight.setTextColor(getResources().getColor(R.color.color_275ee7));
    }

    @Override
    protected void initView() {
        addRedStar(tvName, tvCompany, tvCountry, tvPhone, tvSelect);
        // After a failed request the error panel is shown, and tapping it resends the same submit
        // without running checkInfo again.
        net_error_panel.setOnClickListener(v -> submit());
    }

    /**
     * Rewrites each label by placing its current text into the with-star string resource and
     * parsing the result as HTML, which marks the field as required.
     */
    private void addRedStar(TextView... views) {
        for (TextView view : views) {
            view.setText(Html.fromHtml(getResources().getString(R.string.dortatia_user_register_with_star, view.getText())));
        }
    }

    @Override
    protected void initData() {
        bean = (CrmReportBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new CrmReportBean();
        }
        // Sex 0 means unset and becomes 1, so the label lookup below starts at items[0], the
        // default gender text.
        if (bean.getSex() == 0) {
            bean.setSex(1);
        }
        if (TextUtils.isEmpty(bean.getPrefix())) {
            bean.setPrefix(countryCode);
        }
        house_id = bean.getHouse_id();
        tv_project.setText(bean.getTitle());
        etName.setText(bean.getName());
        tv_prefix.setText(getResources().getString(R.string.dortatia_user_register_verify_phone_prefix, bean.getPrefix()));
        etPhone.setText(bean.getMobile());
        etPassport.setText(bean.getPp_no());
        // Maps sex 1, 2 and 3 to items 0, 1 and 2; the modulo wraps a value of 4 back to items[0].
        tv_gender.setText(items[(bean.getSex() - 1) % items.length]);
    }

    /**
     * Checks the views in the order given and stops at the first empty one, toasting its hint as
     * the prompt; returns true only if every view has text.
     */
    private boolean checkInfo(TextView... views) {
        for (TextView view : views) {
            if (TextUtils.isEmpty(view.getText().toString())) {
                ToastHelper.toast(view.getHint().toString());
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT && resultCode == SelectProjectActivity.RESULT_CODE) {
            house_id = data.getStringExtra("project_id");
            String project_name = data.getStringExtra("project_name");
            bean.setTitle(project_name);
            tv_project.setText(project_name);
        }
        // data is null when the picker closes without a reply; the resulting exception is caught
        // and printed, and the prefix stays as it was.
        try {
            if (requestCode == REQUEST_CODE && data.getStringExtra("country_code") != null) {
                countryCode = data.getStringExtra("country_code");
                bean.setPrefix(countryCode);
                tv_prefix.setText(getResources().getString(R.string.dortatia_user_register_verify_phone_prefix, countryCode));
                tvCountryName.setText(data.getStringExtra("country_name"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler through
        // AddCrmReportActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void submit() {
        // Hides any earlier error and shows loading until the reply or the failure arrives.
        net_error_panel.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);

        // Copies the current inputs into the bean first, so the request and the result screen see
        // the same values.
        bean.setMobile(etPhone.getText().toString());
        bean.setPp_no(etPassport.getText().toString());
        bean.setName(etName.getText().toString());
        bean.setTitle(tv_project.getText().toString());

        // The request runs on the io scheduler, is dropped when the activity is destroyed, and
        // delivers on the main thread. Null replies are filtered out and reach neither callback.
        mCSubscription.add(Factory.provideHttpService().houseCrmReport(house_id, bean.getName(), bean.getPrefix(), bean.getMobile(), bean.getPp_no(), String.valueOf(bean.getSex()))
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(base -> base != null)
                .subscribe(base -> {
                    net_error_panel.setVisibility(View.GONE);
                    loading_layout.setVisibility(View.GONE);
                    // Code 100 is the success case: listeners are told through EventBus and the
                    // caller gets RESULT_OK. Any other code is shown as a failure with the
                    // server's message.
                    if (base.getCode().intValue() == 100) {
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_ADD_REPORT_SUCCESS, base.getMsg()));
                        bean.setSuccess(true);
                        bean.setResult(getResources().getString(R.string.text_house_record_success));
                        bean.setDescription(getResources().getString(R.string.text_house_record_success_info));
                        setResult(Activity.RESULT_OK);
                    } else {
                        bean.setSuccess(false);
                        bean.setResult(getResources().getString(R.string.text_house_record_fail));
                        bean.setDescription(base.getMsg());
                    }
                    // Gender is stored as the shown label text for the result screen, alongside
                    // the numeric sex sent to the server.
                    bean.setGender(tv_gender.getText().toString());

                    CrmReportResultActivity.open(AddCrmReportActivity.this, bean);
                    onBackPress();

                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    @OnClick({R.id.rl_select_number, R.id.tv_title_right, R.id.tv_gender, R.id.tv_passport, R.id.tv_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_project:
                startActivityForResult(new Intent(this, SelectProjectActivity.class), REQUEST_CODE_SELECT);
                break;
            case R.id.rl_select_number:
                startActivityForResult(new Intent(this, CountryCodeActivity.class), REQUEST_CODE);
                break;
            case R.id.tv_title_right:
                // Commit requires a name, a phone and a project; passport and gender are not
                // checked.
                if (checkInfo(etName, etPhone, tv_project)) {
                    submit();
                }
                break;
            case R.id.tv_gender:
                showGenderDialog();
                break;
            case R.id.tv_passport:
                ToastHelper.toast(R.string.toast_message_input_passport);
                break;
            default:
                break;
        }
    }

    private void showGenderDialog() {
        // The dialog is built once and reused; choosing row i stores sex i plus one, which matches
        // the label lookup in initData.
        if (dialog == null)
            dialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int i) {
                    bean.setSex(i + 1);
                    tv_gender.setText(items[i]);
                    di.dismiss();
                }
            }).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }


    }
}
