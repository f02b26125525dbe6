/*
 * Adds a follow-up note to a CRM record and posts it to the server. open starts the screen with a
 * "type" string and a CrmDetailBean, either plainly or for a result. initData reads both, falls
 * back to a new bean when none is passed, and shows the bean's name. The note is capped at 200
 * characters with a live counter, and a time picker limited to the moment the screen opened fills
 * the time text. submit sends id, type, note and time through crmFollowRecord; on code 100 it sets
 * RESULT_OK and goes back, and on an error it shows a panel that retries when tapped.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.CrmDetailBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class AddFollowActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_place)
    EditText et_place;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;


    private TimePickerView timePickerView;
    /**
     * Time the screen opened; it is the starting text of tv_time and also the latest date the
     * picker allows.
     */
    private Date cur;
    /**
     * Never null after initData, which substitutes a new CrmDetailBean when the intent carries
     * none.
     */
    private CrmDetailBean bean;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    /**
     * Passed through unchanged as the "type" field of the request.
     */
    private String type;

    public static void open(Context context, String type, CrmDetailBean bean) {
        Intent intent = new Intent(context, AddFollowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    public static void open(Activity activity, String type, CrmDetailBean bean,int RequestCode) {
        Intent intent = new Intent(activity, AddFollowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bean", bean);
        activity.startActivityForResult(intent,RequestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_follow;
    }

    @Override
    protected void initTitle() {
        toolbarTitle.setText(R.string.text_customer_add_follow);
    }

    @Override
    protected void initView() {


//添加TextWatcher监听Edittext
        cur = new Date();
        tv_time.setText(getTimes(cur));
        initTimePicker();
        // The error panel doubles as a retry button: a tap runs submit again with the current note
        // and time.
        net_error_panel.setOnClickListener(v -> submit());
        et_place.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 205 characters lands here, and the text is cut to 200 with the caret
                // moved to the end. That setText fires this watcher again with length 200, which
                // takes the else branch and also shows 200/200.
                if (s.toString().length() > 200) {
                    ToastHelper.toast(getResources().getString(R.string.enter_upto_200));
                    et_place.setText(s.toString().substring(0, 200));
                    et_place.setSelection(200);
                    tvNum.setText("200/200");
                } else {
                    tvNum.setText(s.toString().length() + "/200");
                }
            }
        });

    }

    @Override
    protected void initData() {
        bean = (CrmDetailBean) getIntent().getSerializableExtra("bean");
        type=getIntent().getStringExtra("type");
        if(bean==null){
            bean=new CrmDetailBean();
        }
        tv_name.setText(bean.getName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initTimePicker() {
        // Calendar 的月份从0开始，可选范围为 1970-01-23 到当前时间
        Calendar selectedDate = Calendar.getInstance();
        // The current time is both the picker's upper bound and its first shown date, so a time
        // after the screen opened cannot be chosen.
        selectedDate.setTime(cur);

        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 1 - 1, 23);

        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date replaces the time text, which submit sends as it stands under
                // "fllow_time", so it must stay in getTimes' format.
                tv_time.setText(getTimes(date));

            }
        })
                .setLabel(getResources().getString(R.string.text_time_picker_year),
                        getResources().getString(R.string.text_time_picker_month),
                        getResources().getString(R.string.text_time_picker_day),
                        getResources().getString(R.string.text_time_picker_hour),
                        getResources().getString(R.string.text_time_picker_min),
                        getResources().getString(R.string.text_time_picker_second))
                .setRangDate(startDate, selectedDate)
                .setCancelText(getResources().getString(R.string.cancel))
                .setSubmitText(getResources().getString(R.string.ok))
                .isCenterLabel(true)//是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setDecorView(null)
                .build();

    }

    private String getTimes(Date date) {
        // HH gives a 24-hour clock, so 3 pm reads 15. A new formatter is built on each call, in
        // the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return format.format(date);
    }

    private void submit() {
        // An empty note stops here with a hint toast and sends nothing; TextUtils.isEmpty treats
        // whitespace-only text as non-empty.
        if(TextUtils.isEmpty(et_place.getText().toString())){
            ToastHelper.toast(R.string.text_house_follow_hint);
            return;
        }
        net_error_panel.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("type", type);
        map.put("action", "add");
        map.put("note", et_place.getText().toString());
        map.put("fllow_time", tv_time.getText().toString());
        // The request runs on the io scheduler and its results arrive on the main thread. Binding
        // until DESTROY ends the stream when the activity is destroyed, so the view callbacks stop
        // running after that.
        mCSubscription.add(Factory.provideHttpService().crmFollowRecord(map)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseModel -> baseModel != null)
                .subscribe(base -> {
                    net_error_panel.setVisibility(View.GONE);
                    loading_layout.setVisibility(View.GONE);
                    // Only code 100 counts as success and closes the screen; any other code keeps
                    // it open. Both cases toast the server's message.
                    if (base.getCode() == 100) {
                        setResult(RESULT_OK);
                        onBackPress();
                    }
                    ToastHelper.toast(base.getMsg());
                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                }));
    }

    @OnClick({R.id.ll_time, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time:

                // timePickerView is built in initView, so this check only matters for a click that
                // arrives before that.
                if (timePickerView != null) {
                    timePickerView.show(view);
                }
                break;
            case R.id.tv_next:
                submit();
                break;
        }
    }
}
