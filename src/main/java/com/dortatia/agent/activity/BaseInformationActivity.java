/*
 * Edits a listing's basic information and returns it to the caller in a ListingBean: project name,
 * house type, property types, property years, completion year and month, and buyer purposes.
 * launcherActivity passes the option catalog (BasicInfoBean) and any existing listing as extras.
 * initView reads them, fills the text views and gives each selectable field a picker dialog whose
 * callback writes both the display name and the id into basicBean. initData either uses the
 * catalog already at hand, copying its lists into the picker lists through initCondition, or
 * requests it over HTTP. Save checks the required fields and returns basicBean through setResult,
 * while the back arrow asks for confirmation before leaving with no result.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.ListingBean;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.dialog.SelectMoreDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

public class BaseInformationActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.project_name_title)
    TextView projectNameTitle;
    @BindView(R.id.lin_project)
    LinearLayout linProject;
    @BindView(R.id.project_name_tip)
    TextView projectNameTip;
    @BindView(R.id.project_name)
    EditText projectName;
    @BindView(R.id.project_layout)
    RelativeLayout projectLayout;
    @BindView(R.id.list_type_title)
    TextView listTypeTitle;
    @BindView(R.id.property_type_title)
    TextView propertyTypeTitle;
    @BindView(R.id.lin_property)
    LinearLayout linProperty;
    @BindView(R.id.property_type_value)
    TextView propertyTypeValue;
    @BindView(R.id.year_property_title)
    TextView yearPropertyTitle;
    @BindView(R.id.lin_year)
    LinearLayout linYear;
    @BindView(R.id.year_property)
    TextView yearProperty;
    @BindView(R.id.tv_title_start)
    TextView tvTitleStart;
    @BindView(R.id.lin_start)
    LinearLayout linStart;
    @BindView(R.id.tv_start_year)
    TextView tvStartYear;
    @BindView(R.id.tv_start_month)
    TextView tvStartMonth;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.lin_house_type)
    LinearLayout linHouseType;
    @BindView(R.id.list_type_value)
    TextView listTypeValue;
    @BindView(R.id.vw_list_type_value)
    View vwListTypeValue;

    /**
     * Options for the house-type picker. It starts empty and is replaced by the catalog's list in
     * initCondition; each click hands the list as it stands at that moment to a new dialog.
     */
    private ArrayList<SelectBean> houseTypeList = new ArrayList<>();

    /**
     * Options for the multi-select property-type picker. Selected indices from SelectMoreDialog
     * index into this list, so it must not change between opening the dialog and its callback.
     */
    private ArrayList<SelectBean> propertyTypeList = new ArrayList<>();

    /**
     * Options for the property-years picker, replaced in initCondition.
     */
    private ArrayList<SelectBean> yearTypeList = new ArrayList<>();

    private ArrayList<SelectBean> yearList = new ArrayList<>();

    private ArrayList<SelectBean> monthList = new ArrayList<>();

    /**
     * Options for the multi-select purpose picker, indexed by the selections its dialog returns.
     */
    private ArrayList<SelectBean> purposeList = new ArrayList<>();

    /**
     * The listing being edited and the object returned on save. Picker callbacks write each
     * field's name and id into it as soon as a choice is made; the project name is copied in only
     * in forResult.
     */
    private ListingBean basicBean;

    /**
     * The option catalog that supplies house types, property types, property years and purposes.
     * It comes from the intent or from the network.
     */
    private BasicInfoBean basicInfoBean;

    /**
     * Index of the current year in yearList, used as the year picker's starting position; it stays
     * 0 if the current year is outside the list's range.
     */
    private int year_current;

    private int month_current;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_information;
    }

    @Override
    protected void initTitle() {
        // The back arrow does not finish at once; doFinish shows a confirmation popup first.
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(v -> doFinish());
        toolbarTitle.setText(getResources().getString(R.string.basic_information));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Only the completion year and month are optional. Every other field must have non-empty
        // text before forResult runs, and the first empty one stops the save with a toast. When
        // there is a single house type, its text is filled automatically in initView, so that
        // check passes even though the row is hidden.
        tvTitleRight.setOnClickListener(v -> {
            if (TextUtils.isEmpty(projectName.getText().toString())) {
                projectName.requestFocus();
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));
                return;
            }
            if (TextUtils.isEmpty(listTypeValue.getText().toString())) {
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));
                return;
            }
            if (TextUtils.isEmpty(propertyTypeValue.getText().toString())) {
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));
                return;
            }
            if (TextUtils.isEmpty(yearProperty.getText().toString())) {
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));
                return;
            }

            if (TextUtils.isEmpty(tvPurpose.getText().toString())) {
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));
                return;
            }
            forResult();
        });

    }

    /**
     * Builds a yes/no popup centred over the toolbar. Only "yes" finishes the activity, and it
     * sets no result. "No", the close icon and a touch outside the popup just dismiss it, leaving
     * the edits in place.
     */
    private void doFinish() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_review, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tvConfirm.setText(getResources().getString(R.string.yes));
        tvCancle.setText(getResources().getString(R.string.no));
        tvTitle.setText(getResources().getString(R.string.item_back));
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view)
                .enableOutsideTouchableDissmiss(true)
                .enableBackgroundDark(true)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        mCustomPopWindow.showAtLocation(toolbar, Gravity.CENTER, 0,0);
        // Dismisses before finishing so the popup window is not left attached to a closing
        // activity.
        tvConfirm.setOnClickListener(view12 -> {
            mCustomPopWindow.dissmiss();
            finish();
        });
        tvCancle.setOnClickListener(view12 -> mCustomPopWindow.dissmiss());
        ivClose.setOnClickListener(view1 -> mCustomPopWindow.dissmiss());
    }

    @Override
    protected void initView() {
        // Tapping the error panel retries the catalog load.
        net_error_panel.setOnClickListener(v -> initData());
        //日历相关
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 gives 1–12, which matches the month ids built
        // below.
        int month = calendar.get(Calendar.MONTH) + 1;
        // Builds 129 year entries, 1900 through 2028. A year's index is year − 1900, so 1905 sits
        // at index 5. Each name is the number plus the localized year word, and each id is the
        // bare number.
        for (int i = 1900; i < 2029; i++) {
            if (i == year) {
                year_current = year - 1900;
            }
            SelectBean selectBean = new SelectBean();
            selectBean.setName(i + " " + getResources().getString(R.string.year));
            selectBean.setId(i + "");
            yearList.add(selectBean);
        }
        // month_current holds the current month's index 0–11 in monthList. It is passed to the
        // month picker as its initial position.
        for (int i = 1; i < 13; i++) {
            if (i == month) {
                month_current = month - 1;
            }
            SelectBean selectBean = new SelectBean();
            selectBean.setName(i + " " + getResources().getString(R.string.month));
            selectBean.setId(i + "");
            monthList.add(selectBean);
        }

        // The extra keys "data" and "basicInfoBean" must match those written in launcherActivity.
        // A missing "data" extra gives null here, and a new ListingBean is created further down.
        basicBean = (ListingBean) getIntent().getSerializableExtra("data");
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");
        // With only one house type there is nothing to choose, so the row is hidden and that type
        // is written straight into basicBean. This needs at least one entry: an empty list fails
        // at get(0).
        if (basicInfoBean.getHouse_type().size() < 2) {
            vwListTypeValue.setVisibility(View.GONE);
            linHouseType.setVisibility(View.GONE);
            listTypeValue.setVisibility(View.GONE);
            listTypeValue.setText(basicInfoBean.getHouse_type().get(0).getName());
            if (basicBean == null) {
                basicBean = new ListingBean();
            }
            basicBean.setHouse_type(basicInfoBean.getHouse_type().get(0).getName());
            basicBean.setHouse_type_value(basicInfoBean.getHouse_type().get(0).getId());
        }
        // Copies an existing listing into the views. The house type is copied only when it is
        // non-null, so the value auto-filled above is not cleared.
        if (basicBean != null) {
            projectName.setText(basicBean.getProject_name());
            if (basicBean.getHouse_type() != null) {
                listTypeValue.setText(basicBean.getHouse_type());
            }
            propertyTypeValue.setText(basicBean.getProperty_type());
            yearProperty.setText(basicBean.getYear_property());
            // Completion year and month are written only when non-empty, so the views keep their
            // default text otherwise.
            if (basicBean.getYear_completion() != null && !TextUtils.isEmpty(basicBean.getYear_completion())) {
                tvStartYear.setText(basicBean.getYear_completion());
            }
            if (basicBean.getMonth_completion() != null && !TextUtils.isEmpty(basicBean.getMonth_completion())) {
                tvStartMonth.setText(basicBean.getMonth_completion());
            }
            tvPurpose.setText(basicBean.getPurpose());
        } else {
            basicBean = new ListingBean();
        }
        // Each tap creates a new dialog holding the current list. The callback updates both the
        // view and basicBean, so what is shown and what is saved stay the same.
        listTypeValue.setOnClickListener(v -> {
            SelectDialog selectDialog = SelectDialog.newInstance(houseTypeList);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(selectBean -> {
                listTypeValue.setText(selectBean.getName());
                basicBean.setHouse_type(selectBean.getName());
                basicBean.setHouse_type_value(selectBean.getId());
            });
        });
        yearProperty.setOnClickListener(v -> {
            SelectDialog selectDialog = SelectDialog.newInstance(yearTypeList);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(selectBean -> {
                yearProperty.setText(selectBean.getName());
                basicBean.setYear_property(selectBean.getName());
                basicBean.setYear_property_value(selectBean.getId());
            });
        });
        tvStartYear.setOnClickListener(v -> {
            // The year picker opens at year_current, and the month picker below opens at
            // month_current, so both start at today's date rather than the top of the list.
            SelectDialog selectDialog = SelectDialog.newInstance(yearList,year_current);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(selectBean -> {
                tvStartYear.setText(selectBean.getName());
                basicBean.setYear_completion(selectBean.getName());
                basicBean.setYear_completion_value(selectBean.getId());
            });
        });
        tvStartMonth.setOnClickListener(v -> {
            SelectDialog selectDialog = SelectDialog.newInstance(monthList,month_current);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(selectBean -> {
                tvStartMonth.setText(selectBean.getName());
                basicBean.setMonth_completion(selectBean.getName());
                basicBean.setMonth_completion_value(selectBean.getId());
            });
        });
        propertyTypeValue.setOnClickListener(v -> {
            SelectMoreDialog selectDialog = SelectMoreDialog.newInstance(propertyTypeList);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            // highlight holds indices into propertyTypeList. Names and ids are joined with commas
            // and the trailing comma is removed. For example, indices [0, 2] with ids "5" and "7"
            // give the value "5,7".
            selectDialog.setOnSelectedListener(highlight -> {
                StringBuilder sb = new StringBuilder();
                StringBuilder sbName = new StringBuilder();
                // An empty selection changes nothing, so a previous choice is kept rather than
                // cleared.
                if (!highlight.isEmpty()){
                    for (int i = 0; i < highlight.size(); i++) {
                        sbName.append(propertyTypeList.get(highlight.get(i)).getName() + ",");
                        sb.append(propertyTypeList.get(highlight.get(i)).getId() + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    sbName.deleteCharAt(sbName.length() - 1);

                    propertyTypeValue.setText(sbName.toString());

                    basicBean.setProperty_type(sbName.toString());
                    basicBean.setProperty_type_value(sb.toString());
                }

            });
        });

        // Same comma-joining as property type, applied to purposeList; the joined names and ids go
        // to purpose and purpose_value.
        tvPurpose.setOnClickListener(v -> {
            SelectMoreDialog selectDialog = SelectMoreDialog.newInstance(purposeList);
            selectDialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            selectDialog.setOnSelectedListener(highlight -> {
                StringBuilder sb = new StringBuilder();
                StringBuilder sbName = new StringBuilder();
                if (!highlight.isEmpty()){
                    for (int i = 0; i < highlight.size(); i++) {
                        sbName.append(purposeList.get(highlight.get(i)).getName() + ",");
                        sb.append(purposeList.get(highlight.get(i)).getId() + ",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    sbName.deleteCharAt(sbName.length() - 1);

                    tvPurpose.setText(sbName.toString());

                    basicBean.setPurpose(sbName.toString());
                    basicBean.setPurpose_value(sb.toString());
                }

            });
        });
    }

    @Override
    protected void initData() {
        // The loading view is shown until the catalog is available. When basicInfoBean came in the
        // intent, it is hidden again at once and the lists are filled locally.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        if (basicInfoBean != null) {
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
            initCondition();
        } else {
            // The request runs on the io scheduler and is delivered on the main thread. It is
            // bound to DESTROY so a late response does not touch a destroyed activity, and null
            // responses are filtered out.
            mCSubscription.add(Factory.provideHttpService().getBasicInfo(Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(response -> response != null)
                    .subscribe(response -> {
                        // Code 100 is treated as success and stores the catalog. Any other code
                        // shows the error panel, which is tapped to retry.
                        if (response.getCode() == 100) {
                            basicInfoBean = response.getData();
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                        } else {
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.VISIBLE);
                        }
                    }, Throwable::printStackTrace));
        }
    }

    private void initCondition() {
        // The casts need the catalog to return ArrayList instances, or a ClassCastException is
        // thrown.
        houseTypeList = (ArrayList<SelectBean>) basicInfoBean.getHouse_types();
        propertyTypeList = (ArrayList<SelectBean>) basicInfoBean.getTenement();
        yearTypeList = (ArrayList<SelectBean>) basicInfoBean.getProperty();
        purposeList = (ArrayList<SelectBean>) basicInfoBean.getBuyers_purpose();
        // Maps stored ids back to display names. Only an exact match of the whole stored value
        // against one entry's id changes the text. A comma-joined value from several picks matches
        // no single entry and keeps the text set in initView.
        if (!TextUtils.isEmpty(basicBean.getProperty_type_value())) {
            for (int j = 0; j < propertyTypeList.size(); j++) {
                if (basicBean.getProperty_type_value().equals(propertyTypeList.get(j).getId())) {
                    propertyTypeValue.setText(propertyTypeList.get(j).getName());
                }
            }
        }
        if (!TextUtils.isEmpty(basicBean.getHouse_type_value())) {
            for (int i = 0; i < houseTypeList.size(); i++) {
                if (basicBean.getHouse_type_value().equals(houseTypeList.get(i).getId())) {
                    listTypeValue.setText(houseTypeList.get(i).getName());
                }
            }
        }
    }

    /**
     * Starts this screen for a result. The caller reads the edited ListingBean from the "data"
     * extra when the result is RESULT_OK.
     */
    public static void launcherActivity(Activity activity, BasicInfoBean basicInfoBean, ListingBean basicBean, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("basicInfoBean", basicInfoBean);
        intent.putExtra("data", basicBean);
        intent.setClass(activity, BaseInformationActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The project name is read from its EditText only here, because it has no picker callback.
     * Every other field is already in basicBean.
     */
    private void forResult() {
        Intent returnIntent = new Intent();
        basicBean.setProject_name(projectName.getText().toString());
        returnIntent.putExtra("data",basicBean);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
