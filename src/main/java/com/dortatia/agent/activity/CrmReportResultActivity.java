/*
 * Shows the outcome of a CRM report submission that arrives as a serializable CrmReportBean under
 * the extra key "bean". initData reads that bean and picks the title, button text and icon from
 * isSuccess(), then fills in the customer fields. The bound views must be in place before initData
 * runs. The bottom button either closes the screen or, after a failure, reopens the report form
 * with the same bean.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmReportBean;

public class CrmReportResultActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_name_gender)
    TextView tvNameGender;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_passport)
    TextView tvPassport;
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private CrmReportBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crm_report_result;
    }

    /**
     * Stores the bean under the key "bean", which initData reads back with getSerializableExtra,
     * so the key must stay the same in both places.
     */
    public static void open(Context context, CrmReportBean bean) {
        Intent intent = new Intent(context, CrmReportResultActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The bean is kept in a field because onViewClicked checks it again when the button is
        // tapped.
        bean = (CrmReportBean) getIntent().getSerializableExtra("bean");
        if (bean.isSuccess()) {
            toolbarTitle.setText(R.string.text_house_record_success_title);
            tvNext.setText(R.string.done);
            ivResult.setImageResource(R.drawable.ic_report_success);
        } else {
            toolbarTitle.setText(R.string.text_house_record_fail_title);
            tvNext.setText(R.string.text_house_record_again);
            ivResult.setImageResource(R.drawable.ic_report_fail);
        }
        tvResult.setText(bean.getResult());
        tvDesc.setText(bean.getDescription());
        tvNameGender.setText(bean.getNameAndSex());
        // The passport number is passed as the format argument of a string resource rather than
        // set as plain text.
        tvPassport.setText(getResources().getString(R.string.text_house_passport_no, bean.getPp_no()));
        tvProject.setText(bean.getTitle());
        tvPhone.setText(bean.getMobile());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * After a failed report, the form is reopened with the same bean so its fields come back
     * filled. This screen finishes in both cases so it leaves the back stack.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        if (!bean.isSuccess()) {
            AddCrmReportActivity.open(this, bean);
        }
        finish();
    }
}
