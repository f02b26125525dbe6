/*
 * Drives a screen where an agent creates or edits a property listing, gathers its sections from
 * separate editor screens, and sends the whole listing to the server as a draft or as published.
 * Setup wires the toolbar, agreement text, image pager and action buttons, then loads the
 * reference options and, when an "id" extra is present, the saved listing, copying its values into
 * the activity's fields. A list of section rows works as a menu: tapping a row launches an editor
 * with the current values, and onActivityResult writes the returned values back and ticks that
 * row. Submitting checks the required fields, flattens everything into one string map with rooms
 * encoded as a JSON array, and posts it; a successful submit or delete posts a refresh event over
 * EventBus and closes the screen.
 */
package com.dortatia.agent.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.ListingAdapter;
import com.dortatia.agent.adapter.PublishImgAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.HouseIdBean;
import com.dortatia.agent.bean.LayoutBean;
import com.dortatia.agent.bean.ListInfoEditBean;
import com.dortatia.agent.bean.ListingBean;
import com.dortatia.agent.bean.ListingPublishBean;
import com.dortatia.agent.bean.MessageEvent;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.constant.EventCodeConstant;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.SharedPreferencesUtil;
import com.dortatia.agent.utils.ToastHelper;
import com.dortatia.agent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each section's values in plain fields rather than one model, so the loader, the result
 * handler and the submit method share them directly; each editor receives the current values
 * through its launcher and hands new values back in the result Intent.
 */
public class SetUpListingActivity extends BaseActivity {
    /**
     * Request codes pair each launched editor with its branch in onActivityResult, so they must
     * stay distinct from one another for that routing to work.
     */
    public static final int REQUEST_CODE_BASIC_INFO = 161;
    public static final int REQUEST_CODE_ADD_ADDRESS = 163;
    public static final int REQUEST_CODE_UPLOAD_PICS = 162;
    public static final int REQUEST_CODE_LAYOUT = 165;
    public static final int REQUEST_CODE_FACILITY = 167;
    public static final int REQUEST_CODE_INVESTMENT_INFORMATION = 164;
    public static final int REQUEST_CODE_SALES_INFORMATION = 166;
    public static final int REQUEST_CODE_SALE = 168;
    @BindView(R.id.vw_page)
    ViewPager vw_page;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.re_img)
    RelativeLayout reImg;
    @BindView(R.id.re_sale_status)
    RelativeLayout reSalStatus;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_sale_status)
    TextView tvSaleStatus;
    @BindView(R.id.tv_publish_status)
    TextView tvPublishStatus;
    @BindView(R.id.tv_img)
    TextView tv_img;
    @BindView(R.id.tv_pic_num)
    TextView tv_pic_num;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.re_del)
    RelativeLayout re_del;
    /**
     * Section rows shown by the adapter, in the fixed order set up in initData.
     */
    private ArrayList<ListInfoEditBean> mList = new ArrayList();
    /**
     * Server ids of rooms loaded for editing, kept in the same order as layoutBeanLists so
     * doListing can pair each room with its id by index.
     */
    private ArrayList<String> layout_id = new ArrayList<String>();
    private ListingAdapter mAdapter;
    /**
     * Basic information such as title, house type, property types, tenure, completion date and
     * purposes; replaced as a whole by the object the basic-info editor returns.
     */
    private ListingBean listingBean = new ListingBean();
    /**
     * Image URLs shown in the pager and counted by the picture counter; it is cleared and refilled
     * rather than replaced, so the adapters holding it see the new contents.
     */
    ArrayList<String> img_list = new ArrayList<String>();
    private ListInfoEditBean basic = new ListInfoEditBean();
    private ListInfoEditBean property = new ListInfoEditBean();
    private ListInfoEditBean investment = new ListInfoEditBean();
    private ListInfoEditBean layout = new ListInfoEditBean();
    private ListInfoEditBean sales = new ListInfoEditBean();
    private ListInfoEditBean facility = new ListInfoEditBean();
    private ListInfoEditBean sale = new ListInfoEditBean();
    /**
     * Reference options loaded by initData; null until that request succeeds, and the sale status
     * picker ignores taps until then.
     */
    private BasicInfoBean basicInfoBean;
    private HouseIdBean houseBean;
    /**
     * status, brief, tags, apps, features and tag_array come from the sale form; brief is also
     * written by the description editor, so whichever editor returned last decides the value sent.
     */
    private String status = "";
    private String brief = "";
    private String tags = "";
    private String apps = "";
    private String features = "";
    private String facility_ids = "";
    private ArrayList<String> tag_array = new ArrayList<>();
    /**
     * Sent only when submitting an edit.
     */
    private String project_id = "";
    private String house_id = "";
    private String stage_id = "";
    private String content_id = "";

    /**
     * Investment values, empty until loaded from the saved listing or returned by the investment
     * editor.
     */
    private String minimum_payment = "";
    private String deposit = "";
    private String deposit_unit = "";
    private String deposit_unit_name = "";

    /**
     * Address values handed to and returned from the address editor; empty strings until set.
     */
    private String lat = "";
    private String lng = "";
    private String country_id = "";
    private String country_name = "";
    private String city_id = "";
    private String city_name = "";
    private String state_id = "";
    private String state_name = "";
    private String detail_address = "";

    /**
     * Room layouts, filled from the loaded rooms or replaced by the list the layout editor
     * returns.
     */
    ArrayList<LayoutBean> layoutBeanLists = new ArrayList<>();
    /**
     * Id of the chosen sale status, sent as sell_condition; submit is refused while it is empty.
     */
    private String saleStatus = "";
    /**
     * The image list as last delivered by the server or the image editor; used for design_pics and
     * passed back to the image editor as the current selection.
     */
    private ArrayList<String> imgLists = new ArrayList<String>();

    /**
     * Wires listeners and static text only; data loading and the section list are set up in
     * initData.
     */
    @Override
    protected void initView() {
        // Clears any cover image left in preferences, so a submit uses this listing's stored cover
        // or else its first image; the edit load writes the saved cover back.
        SharedPreferencesUtil.putData("cover_img", "");
        // The delete row is hidden when the screen was opened without an id, which is how a new
        // listing is started.
        if (getIntent().getStringExtra("id") == null && TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            re_del.setVisibility(View.GONE);
        }
        mTitle.setText(R.string.publish_listing);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Colours only the trailing agreement phrase: the span starts at the full length minus
        // that phrase's length, so with a 9-character lead-in, a space and a 17-character phrase
        // it covers characters 10 to 27.
        SpannableStringBuilder style2 = new SpannableStringBuilder(getResources().getString(R.string.i_have) + " " + getResources().getString(R.string.listing_agreement));
        style2.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_1682e1)), style2.length() - getResources().getString(R.string.listing_agreement).length(), style2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(style2);
        // Confirm and draft share doListing and differ only in the is_publish value it sends.
        tvConfirm.setOnClickListener(v -> doListing(false));
        tvReset.setOnClickListener(v -> doDelet());

        tvDraft.setOnClickListener(v -> doListing(true));
        // Opens the image editor with the current count and list; its result arrives under
        // REQUEST_CODE_UPLOAD_PICS.
        reImg.setOnClickListener(v ->
                AddPicActivity.launcherActivity(this, img_list.size(), imgLists, REQUEST_CODE_UPLOAD_PICS));

        // A retry runs the whole load again, including the rebuild of the section list and
        // adapter.
        net_error_panel.setOnClickListener(v -> {
            initData();
        });
        // The picker needs the sale status options from basicInfoBean, so taps before initData
        // succeeds do nothing; a pick updates both the label and the id that submit sends.
        reSalStatus.setOnClickListener(v -> {
            if (basicInfoBean != null) {
                SelectDialog dialog = SelectDialog.newInstance((ArrayList<SelectBean>) basicInfoBean.getSale_status());
                dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
                dialog.setOnSelectedListener(bean -> {
                    tvSaleStatus.setText(bean.getName());
                    saleStatus = bean.getId();
                });
            }
        });
    }

    /**
     * Deletes the listing named by the "id" extra behind a progress dialog, which is dismissed in
     * both the success and the error callback.
     */
    private void doDelet() {
        ProgressDialog progressDialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
        progressDialog.show();
        // bindUntilEvent(DESTROY) drops the request when the activity is destroyed, so the
        // callbacks never touch views of a closed screen.
        mCSubscription.add(Factory.provideHttpService()
                .delHouse(getIntent().getStringExtra("id"),Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bean -> bean != null)
                .subscribe(bean -> {
                    progressDialog.dismiss();
                    // Code 100 is the success code in every response this activity handles; any
                    // other code shows the server's message and keeps the screen open.
                    if (bean.getCode() == 100) {
                        ToastHelper.toast(getResources().getString(R.string.delete_success));
                        // Clears the "publish_house" preference and asks listening screens to
                        // refresh their house lists before closing.
                        SharedPreferencesUtil.putData("publish_house", "");
                        EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_HOUSE, ""));
                        finish();
                    } else {
                        ToastHelper.toast(bean.getMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    progressDialog.dismiss();
                    // String.valueOf keeps the toast from receiving null when the error carries no
                    // message.
                    ToastHelper.toast(String.valueOf(throwable.getMessage()));
                })
        );
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Starts the reference-data request, and for an edit also the listing request, then builds the
     * section list synchronously. Both responses are delivered later on the main thread, after the
     * section defaults below have been applied, so values from the loaded listing overwrite those
     * defaults rather than the reverse.
     */
    @Override
    protected void initData() {
        // For an edit the loading view stays until the listing arrives; for a new listing it is
        // hidden again at the end of the id check below.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        mCSubscription.add(Factory.provideHttpService()
                .getBasicInfo(Utils.getLocal())
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(bean -> bean != null)
                .subscribe(bean -> {
                    if (bean.getCode() == 100) {
                        basicInfoBean = bean.getData();
                        // The agreement text becomes clickable only once the policy link is known.
                        tvAgreement.setOnClickListener(v -> {
                            CommonWebviewActivity.open(SetUpListingActivity.this, basicInfoBean.getPolicy_url());
                        });
                        // With an id present, hiding the loading view is left to the listing
                        // response below.
                        if (getIntent().getStringExtra("id") == null) {
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success code, like a network error, replaces the form with the
                        // retry panel.
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    loading_layout.setVisibility(View.GONE);
                    net_error_panel.setVisibility(View.VISIBLE);
                })
        );
        if (getIntent().getStringExtra("id") != null) {
            // Loads the saved listing and copies each part into the matching fields and rows, so
            // the editors and doListing start from the saved values.
            mCSubscription.add(Factory.provideHttpService()
                    .getEditShow(getIntent().getStringExtra("id"),Utils.getLocal())
                    .subscribeOn(Schedulers.io())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(bean -> bean != null)
                    .subscribe(bean -> {
                        if (bean.getCode() == 100 && bean.getData() != null) {
                            loading_layout.setVisibility(View.GONE);
                            net_error_panel.setVisibility(View.GONE);
                            // A listing whose verify_condition is "1" gets its delete row hidden.
                            if (bean.getData().getVerify_condition()!=null&&"1".equals(bean.getData().getVerify_condition())){
                                re_del.setVisibility(View.GONE);
                            }
                            // Stores the saved cover image so doListing sends it back unchanged.
                            SharedPreferencesUtil.putData("cover_img", bean.getData().getCover_image());
                            saleStatus = bean.getData().getSell_condition();
                            tvSaleStatus.setText(bean.getData().getSell_condition_name());
                            // is_publish "1" shows the listing as published; any other value shows
                            // it as unpublished.
                            if ("1".equals(bean.getData().getIs_publish())) {
                                tvPublishStatus.setText(getResources().getString(R.string.is_published));
                            } else {
                                tvPublishStatus.setText(getResources().getString(R.string.un_published));
                            }
                            house_id = bean.getData().getId();
                            // Row 0 is ticked for any loaded listing, without checking its fields.
                            basic.setCompleted(true);
                            updateInfoState(0);
                            // mAdapter is assigned further down in initData, but this callback is
                            // posted to the main thread and runs only after initData returns, so
                            // the adapter already exists here.
                            mAdapter.notifyDataSetChanged();
                            house_id = bean.getData().getId();
                            listingBean.setProject_name(bean.getData().getTitle());
                            listingBean.setHouse_type(bean.getData().getHouse_type_name());
                            listingBean.setHouse_type_value(bean.getData().getHouse_type());
                            // Joins the property types into parallel comma lists: types A with id
                            // 3 and B with id 5 give names "A,B" and ids "3,5". Removing the last
                            // character drops the trailing comma, which is safe because the list
                            // is non-empty.
                            if (bean.getData().getTenement() != null && !bean.getData().getTenement().isEmpty()) {
                                StringBuilder names = new StringBuilder();
                                StringBuilder ids = new StringBuilder();
                                for (int i = 0; i < bean.getData().getTenement().size(); i++) {
                                    names.append(bean.getData().getTenement().get(i).getName() + ",");
                                    ids.append(bean.getData().getTenement().get(i).getId() + ",");
                                }
                                ids.deleteCharAt(ids.length() - 1);
                                names.deleteCharAt(names.length() - 1);
                                listingBean.setProperty_type_value(ids.toString());
                                listingBean.setProperty_type(names.toString());
                            }
                            listingBean.setYear_property(bean.getData().getProperty_name());
                            listingBean.setYear_property_value(bean.getData().getProperty());
                            if (bean.getData().getSigned() != null && !TextUtils.isEmpty(bean.getData().getSigned())) {
                                listingBean.setTotal_households(bean.getData().getSigned());
                            }
                            if (bean.getData().getSize() != null) {
                                listingBean.setPlanning_area(bean.getData().getSize());
                            }
                            if (bean.getData().getSize_type() != null) {
                                listingBean.setPlanning_area_unit(bean.getData().getSize_type());
                            }
                            if (bean.getData().getSize_type_name() != null) {
                                listingBean.setPlanning_area_unit_value(bean.getData().getSize_type_name());
                            }
                            // Each label is the value followed by the localised year or month
                            // word; only the bare values are sent by doListing.
                            try {
                                listingBean.setYear_completion_value(bean.getData().getOpen_time_year());
                                listingBean.setYear_completion(bean.getData().getOpen_time_year() + " " + getResources().getString(R.string.year));
                                listingBean.setMonth_completion_value(bean.getData().getOpen_time_month());
                                listingBean.setMonth_completion(bean.getData().getOpen_time_month() + " " + getResources().getString(R.string.month));
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }

                            // Buyer purposes are joined into names and ids the same way as
                            // property types.
                            if (bean.getData().getBuyers_purpose() != null && !bean.getData().getBuyers_purpose().isEmpty()) {
                                StringBuilder names = new StringBuilder();
                                StringBuilder ids = new StringBuilder();
                                for (int i = 0; i < bean.getData().getBuyers_purpose().size(); i++) {
                                    names.append(bean.getData().getBuyers_purpose().get(i).getName() + ",");
                                    ids.append(bean.getData().getBuyers_purpose().get(i).getId() + ",");
                                }
                                ids.deleteCharAt(ids.length() - 1);
                                names.deleteCharAt(names.length() - 1);
                                listingBean.setPurpose_value(ids.toString());
                                listingBean.setPurpose(names.toString());
                            }
                            // imgLists now points at the server's list and img_list holds a copy
                            // of it; both go to the pager adapter.
                            img_list.clear();
                            imgLists = (ArrayList<String>) bean.getData().getDesign_pics();
                            img_list.addAll(imgLists);
                            tv_img.setVisibility(View.GONE);
                            tv_pic_num.setVisibility(View.VISIBLE);
                            PublishImgAdapter imgAdapter = new PublishImgAdapter(this, img_list, imgLists);
                            vw_page.setAdapter(imgAdapter);
                            // The counter starts on "1/n" and is hidden when there are no
                            // pictures.
                            if (img_list.isEmpty()) {
                                tv_pic_num.setVisibility(View.GONE);
                            } else {
                                tv_pic_num.setVisibility(View.VISIBLE);
                                tv_pic_num.setText("1/" + img_list.size());
                            }

                            vw_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // Pages are zero-based, so the first of three pictures shows
                                    // "1/3".
                                    tv_pic_num.setText((position + 1) + "/" + img_list.size());
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });


                            // The address counts as filled only when address text exists;
                            // otherwise the address fields keep their empty defaults and row 1
                            // stays unticked.
                            if (!TextUtils.isEmpty(bean.getData().getAddress())) {
                                lat = bean.getData().getLat();
                                lng = bean.getData().getLng();
                                // Concatenation with "" turns the ids into strings for the address
                                // editor and the request map.
                                country_id = bean.getData().getCountry_id() + "";
                                country_name = bean.getData().getCountry_name();

                                city_id = bean.getData().getCity_id() + "";
                                city_name = bean.getData().getCity_name();
                                state_id = bean.getData().getState_id() + "";
                                state_name = bean.getData().getState_name();

                                detail_address = bean.getData().getAddress();
                                updateInfoState(1);
                                property.setCompleted(true);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Investment information counts as filled when a payment scale exists.
                            if (!TextUtils.isEmpty(bean.getData().getPayment_scale())) {
                                minimum_payment = bean.getData().getPayment_scale();
                                deposit = bean.getData().getDeposit();
                                deposit_unit = bean.getData().getDeposit_unit();
                                deposit_unit_name = bean.getData().getDeposit_unit_name();
                                updateInfoState(2);
                                investment.setCompleted(true);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Rebuilds the room list and layout_id together so their indexes stay
                            // aligned; doListing relies on that pairing.
                            if (!bean.getData().getRooms().isEmpty()) {
                                layoutBeanLists.clear();
                                layout_id.clear();
                                for (int i = 0; i < bean.getData().getRooms().size(); i++) {
                                    layout_id.add(bean.getData().getRooms().get(i).getId());
                                    ListingPublishBean.RoomsBean mBean = bean.getData().getRooms().get(i);
                                    LayoutBean layoutBean = new LayoutBean();
                                    // Copies each room into the shape the layout editor uses,
                                    // turning numeric values into strings with "".
                                    layoutBean.setPicLists((ArrayList<String>) mBean.getPic());
                                    layoutBean.setUnit_name(mBean.getName());
                                    layoutBean.setArea(mBean.getAcreage_size() + "");
                                    layoutBean.setArea_unit(mBean.getAcreage_size_type() + "");
                                    layoutBean.setArea_unit_name(mBean.getAcreage_size_type_name());
                                    layoutBean.setLand_area(mBean.getStructure_size() + "");
                                    layoutBean.setLand_area_unit(mBean.getStructure_size_type() + "");
                                    layoutBean.setLand_area_unit_value(mBean.getStructure_size_type_name());
                                    layoutBean.setTenement(mBean.getTenement());
                                    layoutBean.setTenement_name(mBean.getTenement_name());
                                    layoutBean.setInternal(mBean.getRoom_facility_str());
                                    layoutBean.setSelling_price(mBean.getPrice() + "");
                                    layoutBean.setSelling_price_unit_name(mBean.getPrice_type_name());
                                    layoutBean.setSelling_price_unit(mBean.getPrice_type() + "");
                                    layoutBean.setBed(mBean.getBeds() + "");
                                    layoutBean.setHall(mBean.getHall() + "");
                                    layoutBean.setKitchen(mBean.getKitchen() + "");
                                    layoutBean.setBath(mBean.getBaths() + "");
                                    layoutBean.setBalcony(mBean.getBalcony() + "");
                                    layoutBean.setGarage(mBean.getGarage() + "");
                                    layoutBeanLists.add(layoutBean);
                                }
                                updateInfoState(3);
                                layout.setCompleted(true);
                                mAdapter.notifyDataSetChanged();
                            }
                            // Facilities are copied even when empty, and do not tick any row.
                            facility_ids = bean.getData().getFacility_str();
                            // A non-empty introduction fills brief and ticks the row at position
                            // 5.
                            if (!TextUtils.isEmpty(bean.getData().getIntroduce())) {
                                brief = bean.getData().getIntroduce();
                                updateInfoState(5);
                                sales.setCompleted(true);
                            }
                        }
                    }, throwable -> {
                        throwable.printStackTrace();
                        loading_layout.setVisibility(View.GONE);
                        net_error_panel.setVisibility(View.VISIBLE);
                    })
            );
        } else {
            // Without an id there is nothing more to load, so the form is shown at once.
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list moves with the rest of the form instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        // Every row starts unticked each time initData runs, including a retry; ticks come only
        // from loaded data or an editor's result.
        basic.setCompleted(false);
        basic.setTitle(getResources().getString(R.string.basic_information));
        property.setCompleted(false);
        property.setTitle(getResources().getString(R.string.property_address));
        investment.setCompleted(false);
        investment.setTitle(getResources().getString(R.string.investment_information));
        layout.setCompleted(false);
        layout.setTitle(getResources().getString(R.string.layout));
        sales.setCompleted(false);
        sales.setTitle(getResources().getString(R.string.sales_informaion));
        // The order of mList fixes each section's position: 0 basic, 1 property, 2 investment, 3
        // layout, 4 sales, 5 facility. updateInfoState and the click handler both address sections
        // by these positions. A retry from the error panel builds the list afresh.
        mList.clear();
        mList.add(basic);
        mList.add(property);
        mList.add(investment);
        mList.add(layout);
        mList.add(sales);
        mList.add(facility);
        // 6: the sale form (status, brief, tags, appliances, features); its row keeps its own title
        sale.setTitle(getResources().getString(R.string.sales_informaion));
        mList.add(sale);
        // A new adapter is built on each call, so a retry replaces the previous one.
        mAdapter = new ListingAdapter(mList);
        recyclerView.setAdapter(mAdapter);
        // Each row launches its editor with the current field values and a request code, and the
        // editor's answer comes back through onActivityResult.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    BaseInformationActivity.launcherActivity(this, basicInfoBean, listingBean, REQUEST_CODE_BASIC_INFO);
                    break;
                case 1:
                    AddAddressActivity.launcherActivity(this, lat, lng, country_id, country_name, city_id, city_name, state_id, state_name, detail_address, REQUEST_CODE_ADD_ADDRESS);
                    break;
                case 2:
                    AddInvestmentActivity.launcherActivity(this, basicInfoBean, minimum_payment, deposit, deposit_unit, deposit_unit_name, REQUEST_CODE_INVESTMENT_INFORMATION);
                    break;
                case 3:
                    AddLayoutActivity.launcherActivity(this, basicInfoBean, layoutBeanLists, REQUEST_CODE_LAYOUT);
                    break;
                case 4:
                    FacilityActivity.launcherActivity(this, basicInfoBean, facility_ids, REQUEST_CODE_FACILITY);
                    break;
                case 5:
                    DetailActivity.launcherActivity(this, brief, REQUEST_CODE_SALES_INFORMATION);
                    break;
                case 6:
                    AddSaleActivity.launcherActivity(this, status, brief, tags, apps, features, tag_array, REQUEST_CODE_SALE);
                    break;
            }
        });
    }

    /**
     * Marks the section at this position in mList as completed and redraws only that row. The
     * position must be 0 to 6, because mList holds seven entries.
     */
    private void updateInfoState(int position) {
        mList.get(position).setCompleted(true);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up_listing;
    }

    /**
     * A cancelled editor, or one that returns no Intent, changes nothing. Each branch copies the
     * returned extras into its fields and ticks the matching row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_BASIC_INFO:
                    // houseBean flags are updated only when houseBean has been set.
                    if (houseBean != null) {
                        houseBean.setBasic_info(true);
                    }
                    updateInfoState(0);
                    // listingBean is replaced by the returned object, not merged, so every basic
                    // field comes from the editor's result.
                    listingBean = (ListingBean) data.getSerializableExtra("data");
                    basic.setCompleted(true);
                    break;
                case REQUEST_CODE_ADD_ADDRESS:
                    if (houseBean != null) {
                        houseBean.setProperty_address(true);
                    }
                    // Missing extras come back as null here; doListing leaves null address values
                    // out of the request.
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    country_id = data.getStringExtra("country_id");
                    country_name = data.getStringExtra("country_name");
                    city_id = data.getStringExtra("city_id");
                    city_name = data.getStringExtra("city_name");
                    state_id = data.getStringExtra("state_id");
                    state_name = data.getStringExtra("state_name");
                    detail_address = data.getStringExtra("detail_address");
                    updateInfoState(1);
                    property.setCompleted(true);
                    break;
                case REQUEST_CODE_UPLOAD_PICS:
                    if (houseBean != null) {
                        houseBean.setImg(true);
                    }
                    // The image list is cleared and refilled in place; when the editor returns no
                    // pictures, the placeholder text comes back and the counter hides.
                    img_list.clear();
                    imgLists = data.getStringArrayListExtra("design");
                    img_list.addAll(imgLists);
                    if (!img_list.isEmpty()) {
                        tv_img.setVisibility(View.GONE);
                        tv_pic_num.setVisibility(View.VISIBLE);
                        // A fresh adapter and page listener are installed on each result, so the
                        // counter restarts at "1/n" for the new list.
                        PublishImgAdapter imgAdapter = new PublishImgAdapter(this, img_list, imgLists);
                        vw_page.setAdapter(imgAdapter);
                        if (img_list.isEmpty()) {
                            tv_pic_num.setVisibility(View.GONE);
                            tv_pic_num.setText("1/" + img_list.size());
                        } else {
                            tv_pic_num.setVisibility(View.VISIBLE);
                            tv_pic_num.setText("1/" + img_list.size());
                        }
                        vw_page.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                tv_pic_num.setText((position + 1) + "/" + img_list.size());
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        tv_img.setVisibility(View.VISIBLE);
                        tv_pic_num.setVisibility(View.GONE);
                    }
                    break;
                case REQUEST_CODE_INVESTMENT_INFORMATION:
                    if (houseBean != null) {
                        houseBean.setPayment_information(true);
                    }
                    minimum_payment = data.getStringExtra("minimum_payment");
                    deposit = data.getStringExtra("deposit");
                    deposit_unit = data.getStringExtra("deposit_unit");
                    deposit_unit_name = data.getStringExtra("deposit_unit_name");
                    updateInfoState(2);
                    investment.setCompleted(true);
                    break;
                case REQUEST_CODE_LAYOUT:
                    if (houseBean != null) {
                        houseBean.setLayout(true);
                    }
                    // Replaces the whole room list while layout_id is kept, so in doListing rooms
                    // pair with saved ids purely by their index.
                    layoutBeanLists = data.getParcelableArrayListExtra("layout");
                    updateInfoState(3);
                    layout.setCompleted(true);
                    break;
                case REQUEST_CODE_SALES_INFORMATION:
                    if (houseBean != null) {
                        houseBean.setMarketing_control(true);
                    }
                    brief = data.getStringExtra("brief");
                    updateInfoState(5);
                    sales.setCompleted(true);
                    break;
                case REQUEST_CODE_SALE:
                    status = data.getStringExtra("status");
                    // the status chosen in the form is the listing's sale status, shown in its row
                    saleStatus = status;
                    // Looks up the status name only once the options have loaded; if no option
                    // matches, the label keeps its previous text.
                    for (int i = 0; basicInfoBean != null && i < basicInfoBean.getSale_status().size(); i++) {
                        if (basicInfoBean.getSale_status().get(i).getId().equals(status)) {
                            tvSaleStatus.setText(basicInfoBean.getSale_status().get(i).getName());
                        }
                    }
                    brief = data.getStringExtra("brief");
                    tags = data.getStringExtra("tags");
                    apps = data.getStringExtra("apps");
                    features = data.getStringExtra("features");
                    tag_array = data.getStringArrayListExtra("tag_array");
                    // The sale form's row is at position 6.
                    updateInfoState(6);
                    break;
                case REQUEST_CODE_FACILITY:
                    if (houseBean != null) {
                        houseBean.setMarketing_control(true);
                    }
                    // The facility editor returns the selected ids under "select"; doListing
                    // refuses to submit while they are empty.
                    facility_ids = data.getStringExtra("select");
                    updateInfoState(4);
                    facility.setCompleted(true);
                    break;
            }
        }
    }

    /**
     * Starts the screen for a new listing: with no "id" extra the delete row is hidden and submit
     * sends action "add".
     */
    public static void open(Context context, String upload) {
        Intent intent = new Intent(context, SetUpListingActivity.class);
        intent.putExtra("url", upload);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for an existing listing: the id drives the edit load, the delete request
     * and action "edit" on submit.
     */
    public static void open(Context context, String id, String upload) {
        Intent intent = new Intent(context, SetUpListingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("url", upload);
        context.startActivity(intent);
    }

    /**
     * Drafts go through the same checks as publishing; the flag only changes is_publish. Checks
     * run in order, required sections, then sale status, then the agreement box, and only the
     * first failure is shown.
     */
    private void doListing(boolean draft) {
        Log.e("tang1",listingBean+"--"+listingBean.getProject_name());
        Log.e("tang2",country_id);
        Log.e("tang3",img_list.size()+"--");
        Log.e("tang4",deposit+"---");
        Log.e("tang5",layoutBeanLists+"---");
        Log.e("tang6",layoutBeanLists.size()+"---");
        Log.e("tang7",facility_ids+"---");
        Log.e("tang8",brief+"---");
        // Required: a title, a country, at least one image, a deposit, at least one room,
        // facilities and a brief.
        if ((listingBean == null||TextUtils.isEmpty(listingBean.getProject_name())) ||
                TextUtils.isEmpty(country_id) ||
                img_list.isEmpty() ||
                TextUtils.isEmpty(deposit) ||
                layoutBeanLists==null||layoutBeanLists.isEmpty()||
                TextUtils.isEmpty(facility_ids) ||
                TextUtils.isEmpty(brief)) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        } else if (saleStatus == null || TextUtils.isEmpty(saleStatus)) {
            ToastHelper.toast(getResources().getString(R.string.please_sale_status));
        } else {
            if (!cbAgreement.isChecked()) {
                ToastHelper.toast(getResources().getString(R.string.check_agreement));
            } else {
                // The progress dialog is dismissed in both response callbacks.
                ProgressDialog progressDialog = ProgressDialogUtil.getInstance().progressDialog(this, getResources().getString(R.string.loading));
                progressDialog.show();

                HashMap<String, String> map = new HashMap<>();
                map.put("locale", Utils.getLocal());
                // A non-empty id makes this an edit of that house; otherwise a new house is added.
                if (getIntent().getStringExtra("id") != null && !TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
                    map.put("action", "edit");
                    map.put("project_id", project_id);
                    map.put("house_id", house_id);
                    map.put("stage_id", stage_id);
                    map.put("content_id", content_id);
                } else {
                    map.put("action", "add");
                }
                map.put("title", listingBean.getProject_name());
                // A missing house type is sent as "2".
                if (listingBean.getHouse_type_value() == null) {
                    map.put("house_type", "2");
                } else {
                    map.put("house_type", listingBean.getHouse_type_value());
                }
                map.put("tenement", listingBean.getProperty_type_value());
                map.put("property", listingBean.getYear_property_value());
                if (listingBean.getYear_completion_value() != null && !TextUtils.isEmpty(listingBean.getYear_completion_value())) {
                    map.put("open_time_year", listingBean.getYear_completion_value());
                }
                if (listingBean.getMonth_completion_value() != null && !TextUtils.isEmpty(listingBean.getMonth_completion_value())) {
                    map.put("open_time_month", listingBean.getMonth_completion_value());
                }
                map.put("buyers_purpose", listingBean.getPurpose_value());
                // Null fields, possible when an editor returned without an extra, are left out of
                // the map; empty strings are still sent.
                if(country_id!=null)
                {
                    map.put("country_id", country_id);
                }
                if (state_id!=null) {
                    map.put("state_id", state_id);
                }
                if(city_id!=null)
                {
                    map.put("city_id", city_id);
                }
                if(detail_address!=null)
                {
                    map.put("address", detail_address);
                }
                if(lat!=null)
                {
                    map.put("lat", lat);
                }
                if(lng!=null)
                {
                    map.put("lng", lng);
                }
                if (minimum_payment!=null) {
                    map.put("payment_scale", minimum_payment);
                }
                if(deposit!=null)
                {
                    map.put("deposit", deposit);
                }
                // An unset deposit unit is sent as "1".
                if(deposit_unit!=null&&!TextUtils.isEmpty(deposit_unit)){
                    map.put("deposit_unit", deposit_unit);
                }else {
                    map.put("deposit_unit","1");
                }
                // Each room becomes one JSON object, and the array is sent as a string under
                // "rooms".
                JSONArray array = new JSONArray();
                JSONObject object1 = new JSONObject();
                try {
                    for (int i = 0; i < layoutBeanLists.size(); i++) {
                        JSONObject object = new JSONObject();
                        // Rooms loaded for editing keep their server id; new rooms are sent with "0"
                        if (!layout_id.isEmpty()&&layout_id.size() <=layoutBeanLists.size()&&i < layout_id.size()) {
                            object.put("id", layout_id.get(i));
                        }else {
                            object.put("id", "0");
                        }
                        object.put("name", layoutBeanLists.get(i).getUnit_name());
                        object.put("price", layoutBeanLists.get(i).getSelling_price());
                        // Unset units default to "1" for the price type and "3" for both size
                        // types.
                        if(layoutBeanLists.get(i).getSelling_price_unit()!=null&&!TextUtils.isEmpty(layoutBeanLists.get(i).getSelling_price_unit())){
                            object.put("price_type", layoutBeanLists.get(i).getSelling_price_unit());
                        }else {
                            object.put("price_type", "1");
                        }
                        object.put("structure_size", layoutBeanLists.get(i).getArea());
                        if(layoutBeanLists.get(i).getArea_unit()!=null&&!TextUtils.isEmpty(layoutBeanLists.get(i).getArea_unit())){
                            object.put("structure_size_type", layoutBeanLists.get(i).getArea_unit());
                        }else {
                            object.put("structure_size_type", "3");
                        }
                        object.put("acreage_size", layoutBeanLists.get(i).getLand_area());
                        if(layoutBeanLists.get(i).getLand_area_unit()!=null&&!TextUtils.isEmpty(layoutBeanLists.get(i).getLand_area_unit())){
                            object.put("acreage_size_type", layoutBeanLists.get(i).getLand_area_unit());
                        }else {
                            object.put("acreage_size_type", "3");
                        }
                        object.put("beds", layoutBeanLists.get(i).getBed());
                        object.put("kitchen", layoutBeanLists.get(i).getKitchen());
                        object.put("baths", layoutBeanLists.get(i).getBath());
                        object.put("hall", layoutBeanLists.get(i).getHall());
                        object.put("garage", layoutBeanLists.get(i).getGarage());
                        object.put("balcony", layoutBeanLists.get(i).getBalcony());
                        object.put("room_facility", layoutBeanLists.get(i).getInternal());
                        // Picture URLs are joined with commas and the trailing comma dropped, so
                        // ["a","b"] becomes "a,b" and no pictures give "".
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < layoutBeanLists.get(i).getPicLists().size(); j++) {
                            sb.append(layoutBeanLists.get(i).getPicLists().get(j) + ",");
                        }
                        if (TextUtils.isEmpty(sb.toString())) {
                            object.put("pic", "");
                        } else {
                            object.put("pic", sb.substring(0, sb.toString().length() - 1));
                        }
                        array.put(object);
                    }
                    String jsonObj = array.toString();   //将JSONArray拼成字符串
                    object1.put("", jsonObj);

                    map.put("rooms",jsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(brief!=null) {
                    map.put("introduce", brief);
                }
                if(saleStatus!=null)
                {
                    map.put("sell_condition", saleStatus);
                }

                // "0" saves a draft and "1" publishes.
                if (draft) {
                    map.put("is_publish", "0");
                } else {
                    map.put("is_publish", "1");
                }
                // The cover stored from the loaded listing wins; otherwise the first image becomes
                // the cover.
                if (!TextUtils.isEmpty((String) SharedPreferencesUtil.getData("cover_img", ""))) {
                    map.put("cover_image",(String) SharedPreferencesUtil.getData("cover_img", ""));
                } else if(img_list!=null&&!img_list.isEmpty()){
                    map.put("cover_image", img_list.get(0));
                }
                // design_pics is imgLists joined with commas, or "" when the list is empty.
                if (!imgLists.isEmpty()) {
                    StringBuilder picsb = new StringBuilder();
                    for (int i = 0; i < imgLists.size(); i++) {
                        picsb.append(imgLists.get(i) + ",");
                    }
                    map.put("design_pics", picsb.toString().substring(0, picsb.toString().length() - 1));
                } else {
                    map.put("design_pics", "");
                }
                if(facility_ids!=null) {
                    map.put("facility", facility_ids);
                }
                // tags, apps and features are sent together, and only when tags is non-empty.
                if (!TextUtils.isEmpty(tags)) {
                    map.put("tags", tags);
                    map.put("apps", apps);
                    map.put("features", features);
                }
                // Same lifecycle binding as the delete request; success clears "publish_house",
                // asks list screens to refresh and closes, while any other code shows the server's
                // message.
                mCSubscription.add(Factory.provideHttpService()
                        .getDealHouse(map)
                        .subscribeOn(Schedulers.io())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(bean -> bean != null)
                        .subscribe(bean -> {
                            progressDialog.dismiss();
                            if (bean.getCode() == 100) {
                                SharedPreferencesUtil.putData("publish_house", "");
                                ToastHelper.toast(getResources().getString(R.string.publish_ok));
                                EventBus.getDefault().post(new MessageEvent(EventCodeConstant.EVENT_REFERSH_HOUSE, ""));
                                finish();
                            } else {
                                ToastHelper.toast(bean.getMsg());
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            progressDialog.dismiss();
                            ToastHelper.toast(String.valueOf(throwable.getMessage()));
                        })
                );
            }
        }
    }
}
