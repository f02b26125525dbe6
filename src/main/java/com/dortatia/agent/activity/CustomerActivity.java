/*
 * Customer detail screen: it loads one CRM customer by the "customer_id" and "type" extras through
 * crmActionDetail, then fills the header, the contact actions and the follow-up and report lists.
 * Type "2" is report mode, which has a report tab, a follow tab and add buttons; any other type
 * shows only the follow list. The loaded CrmDetailBean sits in the field data, and the click
 * handlers read it. currentTab lasts across reloads, so results from the add screens refresh the
 * data without losing the chosen tab. Result code 202 updates the remarks in place. Result code
 * 203 reloads the data and reports 103 back to the caller.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.CustomerFollowAdapter;
import com.dortatia.agent.adapter.CustomerReportAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.bean.CrmReportBean;
import com.dortatia.agent.im.session.SessionHelper;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.GlideUtils;
import com.dortatia.agent.utils.IntentUtils;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 客户详情
 */
public class CustomerActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    /**
     * ll_btn and ll_tab are shown only in report mode. initView sets their visibility once from
     * type.
     */
    @BindView(R.id.ll_btn)
    LinearLayout ll_btn;
    /**
     * One empty placeholder serves both lists; checkTab and serCustomerData swap its text and show
     * or hide it.
     */
    @BindView(R.id.view_empty)
    View view_empty;
    @BindView(R.id.rl_report)
    RelativeLayout rl_report;
    @BindView(R.id.rl_follow)
    RelativeLayout rl_follow;
    @BindView(R.id.line_report)
    View line_report;
    @BindView(R.id.line_follow)
    View line_follow;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    //跟进
    @BindView(R.id.rv_follow)
    RecyclerView rv_follow;
    @BindView(R.id.tv_follow_title)
    TextView tv_follow_title;
    @BindView(R.id.tv_follow_title_1)
    TextView tv_follow_title_1;
    //报备
    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    @BindView(R.id.tv_report_title)
    TextView tv_report_title;

    @BindView(R.id.add_report)
    TextView add_report;
    @BindView(R.id.add_follow)
    TextView add_follow;
    @BindView(R.id.add_follow_1)
    TextView add_follow_1;


    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_head)
    TextView tv_head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.iv_country)
    ImageView ivCountry;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_leave)
    TextView tvLeave;
    @BindView(R.id.tv_mark)
    TextView tvRemarks;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.rl_bottom)
    View linBottom;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Mode flag from the intent. Only "2" turns on report mode; the two-argument launcher passes
     * "", which gives follow-only mode.
     */
    private String type;

    /**
     * These request codes tell the add screens apart in onActivityResult. The edit and remarks
     * screens use 201, and their results are told apart by result code instead.
     */
    private static final int REQUEST_CODE_ADD_REPORT = 1001;
    private static final int REQUEST_CODE_ADD_FOLLOW = 1002;

    private String id;
    private CrmDetailBean data;
    /**
     * 0 selects the report tab and 1 the follow tab. It starts at 0 and is reapplied after each
     * reload in report mode.
     */
    private int currentTab;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(getResources().getString(R.string.customer_detail));
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // The right title button is hidden, so its edit background is never seen. Editing goes
        // through iv_edit instead.
        tvTitleRight.setVisibility(View.GONE);
        tvTitleRight.setBackgroundResource(R.drawable.ic_edit_gray);

        tv_empty.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_report_empty, 0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private boolean isReport() {
        // A missing type extra gives null, and "2".equals(null) is false, so the screen falls back
        // to follow-only mode.
        return "2".equals(type);
    }

    @Override
    protected void initView() {
        // id and type must be read here, before initData puts them into the request map.
        id = getIntent().getStringExtra("customer_id");
        type = getIntent().getStringExtra("type");
        if (isReport()) {
            ll_btn.setVisibility(View.VISIBLE);
            ll_tab.setVisibility(View.VISIBLE);

            // In report mode the follow shortcut and the link to the full follow list are hidden,
            // because the follow tab takes their place.
            add_follow_1.setVisibility(View.GONE);
            tv_follow_title_1.setVisibility(View.GONE);
        } else {
            ll_btn.setVisibility(View.GONE);
            ll_tab.setVisibility(View.GONE);

            add_follow_1.setVisibility(View.VISIBLE);
            tv_follow_title_1.setVisibility(View.VISIBLE);
        }
        linBottom.setVisibility(View.VISIBLE);
        initRecyclerView();
        add_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the detail has not loaded yet, or loading failed, data is null and the form
                // opens with an empty bean instead of the name and mobile filled in.
                CrmReportBean bean = new CrmReportBean();
                if (data != null) {
                    bean.setName(data.getName());
                    bean.setMobile(data.getMobile());
                }
                AddCrmReportActivity.open(CustomerActivity.this, bean, REQUEST_CODE_ADD_REPORT);
            }
        });
        add_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // data is passed as it is and may still be null if the load has not finished.
                AddFollowActivity.open(CustomerActivity.this, type, data, REQUEST_CODE_ADD_FOLLOW);
            }
        });
        add_follow_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddFollowActivity.open(CustomerActivity.this, type, data, REQUEST_CODE_ADD_FOLLOW);
            }
        });

        rl_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkTab(0);
            }
        });
        rl_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkTab(1);
            }
        });
        tv_follow_title_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full follow-up list for the loaded customer.
                CustomerFollowListActivity.open(CustomerActivity.this, data);

            }
        });
    }

    /**
     * This only switches colours and visibility; the adapters are set in serCustomerData. For
     * example, with 3 report records and position 0, the report list shows and the placeholder
     * hides. With an empty follow list and position 1, the placeholder shows text_follow_empty.
     */
    private void checkTab(int position) {
        currentTab = position;
        if (position == 0) {
            tv_report_title.setTextColor(getResources().getColor(R.color.text_color_main));
            line_report.setVisibility(View.VISIBLE);
            tv_follow_title.setTextColor(getResources().getColor(R.color.text_second_color));
            line_follow.setVisibility(View.GONE);

            rv_follow.setVisibility(View.GONE);
            if (data != null &&
                    data.getReport_record() != null &&
                    data.getReport_record().size() > 0) {
                view_empty.setVisibility(View.GONE);
                rv_report.setVisibility(View.VISIBLE);
            } else {
                view_empty.setVisibility(View.VISIBLE);
                tv_empty.setText(R.string.text_report_empty);
                rv_report.setVisibility(View.GONE);
            }
        } else {
            tv_report_title.setTextColor(getResources().getColor(R.color.text_second_color));
            line_report.setVisibility(View.GONE);
            tv_follow_title.setTextColor(getResources().getColor(R.color.text_color_main));
            line_follow.setVisibility(View.VISIBLE);

            rv_report.setVisibility(View.GONE);
            if (data != null &&
                    data.getFllow_record() != null &&
                    data.getFllow_record().size() > 0) {
                view_empty.setVisibility(View.GONE);
                rv_follow.setVisibility(View.VISIBLE);
            } else {
                view_empty.setVisibility(View.VISIBLE);
                tv_empty.setText(R.string.text_follow_empty);
                rv_follow.setVisibility(View.GONE);
            }
        }
    }


    private void initRecyclerView() {
        // Each RecyclerView gets its own LinearLayoutManager, because one manager cannot be
        // attached to two RecyclerViews at once.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_report.setLayoutManager(manager);
        rv_follow.setLayoutManager(manager1);
    }


    @Override
    protected void initData() {
        // The loading view shows and the error panel hides on every call, including reloads
        // triggered by onActivityResult.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        // Request parameters: the current locale, the customer id, the fixed action "find" and the
        // mode type.
        Map<String, String> map = new HashMap<>();
        map.put("lang", Utils.getLocal());
        map.put("id", id);
        map.put("action", "find");
        map.put("type", type);
        // The request runs on the io scheduler and results come back on the main thread.
        // bindUntilEvent(DESTROY) stops delivery after the activity is destroyed, and a null
        // response is dropped by the filter without updating any view.
        mCSubscription.add(Factory.provideHttpService()
                .crmActionDetail(map)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(xBase -> xBase != null)
                .subscribe(xBase -> {
                    // Success needs both code 100 and non-null data. Any other response shows the
                    // server message as a toast and shows the error panel. A thrown error shows
                    // the panel without a toast.
                    if (xBase.getCode() == 100 && xBase.getData() != null) {
                        // data is replaced on every successful load. The listeners that read the
                        // field see the new bean.
                        data = xBase.getData();
                        serCustomerData();
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.GONE);
                    } else {
                        ToastHelper.toast(xBase.getMsg());
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    private void serCustomerData() {
        if (data == null) {
            return;
        }

        if (!TextUtils.isEmpty(data.getIcon_url())) {
            GlideUtils.loadImgRoundImg(this, ivAvatar, data.getIcon_url());
            ivAvatar.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setVisibility(View.GONE);
        }

        // The listener is set again on every load, so the latest one wins. Request code 201 is not
        // checked in onActivityResult; the edit screen's answer is handled by its result code, 202
        // or 203.
        iv_edit.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomerEditActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("customer_id", data.getId());
            intent.putExtra("type", data.getType());
            startActivityForResult(intent, 201);
        });


        // The follow title shows the record count; for example, 4 records give the format argument
        // "4". The adapter is set only when there are records.
        if (data.getFllow_record() != null &&
                data.getFllow_record().size() > 0) {
            tv_follow_title.setText(getResources().getString(R.string.text_customer_detail_follow_progress, "" + data.getFllow_record().size()));
            rv_follow.setAdapter(new CustomerFollowAdapter(data.getFllow_record()));
        } else {
            tv_follow_title.setText(getResources().getString(R.string.text_customer_detail_follow_progress, "0"));
        }

        // Only report mode fills the report list and then selects the current tab. Follow-only mode
        // shows the follow list or the store-detail empty text.
        if (isReport()) {
            if (data.getReport_record() != null &&
                    data.getReport_record().size() > 0) {
                tv_report_title.setText(getResources().getString(R.string.text_customer_detail_record, "" + data.getReport_record().size()));
                rv_report.setAdapter(new CustomerReportAdapter(data.getReport_record()));
            } else {
                tv_report_title.setText(getResources().getString(R.string.text_customer_detail_record, "0"));
            }
            // This runs after the report adapter and title are set, so the visibility of the
            // reselected tab matches the new data.
            checkTab(currentTab);

        } else {
            if (data != null &&
                    data.getFllow_record() != null &&
                    data.getFllow_record().size() > 0) {
                view_empty.setVisibility(View.GONE);
                rv_follow.setVisibility(View.VISIBLE);
            } else {
                view_empty.setVisibility(View.VISIBLE);
                tv_empty.setText(R.string.text_store_detail_follow_empty);
                rv_follow.setVisibility(View.GONE);
            }
        }
        tv_city.setText(data.getCity());
        tvName.setText(data.getName());
        // The phone and email lines are a localized label plus the raw value. A missing email
        // shows the without_content text instead.
        tvPhone.setText(getString(R.string.messae_phone) + data.getMobile());
        if (!TextUtils.isEmpty(data.getEmail())) {
            tvEmail.setText(getString(R.string.messae_email) + data.getEmail());
        } else {
            tvEmail.setText(getString(R.string.messae_email) + getString(R.string.without_content));
        }

        tvLeave.setText(data.getComment());
        tvRemarks.setText(data.getRemarks());
        tv_head.setText(data.getFirst_str());
        ((GradientDrawable) tv_head.getBackground()).setStroke(2,
                Color.parseColor(data.getCrm_color()));
        tv_head.setTextColor(Color.parseColor(data.getCrm_color()));
        setEvents(data);
    }

    /**
     * The listeners capture the data parameter, so they act on the bean from the load that set
     * them. Each successful load replaces them.
     */
    private void setEvents(CrmDetailBean data) {
        tvReply.setOnClickListener(v -> {
            // Sends an email to the customer's address, with an empty subject and body left for
            // the user to write.
            String[] targets = {data.getEmail()};
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("plain/text");
            email.putExtra(Intent.EXTRA_EMAIL, targets);
            email.putExtra(Intent.EXTRA_SUBJECT, "");
            email.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(email);
        });

        tvChat.setOnClickListener(v -> {
            // Chat opens only when cus_accid is non-empty and not "0"; otherwise the im_tip
            // message is shown.
            if (TextUtils.isEmpty(data.getCus_accid()) || "0".equals(data.getCus_accid())) {
                ToastHelper.toast(getResources().getString(R.string.im_tip));
            } else {
                SessionHelper.startP2PSession(this, data.getCus_accid());
            }
        });

        tvCall.setOnClickListener(v -> {
            IntentUtils.callPhone(this, data.getMobile());
        });

        tvSms.setOnClickListener(v -> {
            IntentUtils.sendSMS(this, data.getMobile(), "");
        });

        tvEdit.setOnClickListener(v -> {
            Intent intent = new Intent(this, SetRemarksActivity.class);
            intent.putExtra("data", data);
            intent.putExtra("type", type);
            // The remarks screen starts from the trimmed text now shown. It returns result code
            // 202 with a "remarks" extra, or 203 to ask for a reload.
            intent.putExtra("remarks", tvRemarks.getText().toString().trim());
            startActivityForResult(intent, 201);
        });
    }

    public static void launcherActivity(Context context, String id) {
        // Opens the screen with type "", which gives follow-only mode.
        launcherActivity(context, id, "");
    }

    public static void launcherActivity(Context context, String id, String type) {
        Intent intent = new Intent();
        intent.putExtra("customer_id", id);
        intent.putExtra("type", type);
        intent.setClass(context, CustomerActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // checkTab runs before initData so currentTab is already set when the new data arrives.
        // Until then the tab shows the old data.
        if (requestCode == REQUEST_CODE_ADD_FOLLOW && resultCode == Activity.RESULT_OK) {
            checkTab(1);
            initData();
        }
        if (requestCode == REQUEST_CODE_ADD_REPORT && resultCode == Activity.RESULT_OK) {
            checkTab(0);
            initData();
        }
        // Result codes 202 and 203 are checked whatever the request code. 202 updates only the
        // remarks text. 203 reloads the data and returns 103 to the screen that opened this one.
        if (resultCode == 202) {
            tvRemarks.setText(data.getStringExtra("remarks"));
        } else if (resultCode == 203) {
            initData();
            setResult(103, new Intent());
        }
    }
}
