/*
 * Collects one unit layout (name, built area, land area and selling price with their units, six
 * room counts, chosen internal facilities and photos), checks it and returns it to the caller as a
 * LayoutBean in the result intent. When editing, initView fills the fields from a LayoutBean
 * extra, and initData wires the unit pickers and default units from the BasicInfoBean extra.
 * Photos pass a storage-permission check, a multi-picker, compression and an upload to Qiniu, and
 * each uploaded URL joins imgLists. Facilities come back from InternalFacilitiesActivity as
 * comma-separated ids in selectStr. Saving runs addLayout, which validates, fills layoutBean and
 * calls forResult.
 */
package com.dortatia.agent.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.analytics.HitBuilders;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.adapter.InternationalAdapter;
import com.dortatia.agent.adapter.LayoutPhotoAdapter;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.BasicInfoBean;
import com.dortatia.agent.bean.FileTokenData;
import com.dortatia.agent.bean.LayoutBean;
import com.dortatia.agent.bean.ModelBase;
import com.dortatia.agent.bean.PhotoInfo;
import com.dortatia.agent.bean.SelectBean;
import com.dortatia.agent.core.FunctionConfig;
import com.dortatia.agent.core.PhotoFinal;
import com.dortatia.agent.dialog.SelectDialog;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.permission.PermissionHelper;
import com.dortatia.agent.permission.callback.OnPermissionCallback;
import com.dortatia.agent.utils.BitmapUtils;
import com.dortatia.agent.utils.ProgressDialogUtil;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * PermissionHelper reports the storage request's outcome through the OnPermissionCallback methods
 * below, and the granting callbacks open the photo picker through doYourThings.
 */
public class LayoutActivity extends BaseActivity implements OnPermissionCallback {

    /**
     * Request code for InternalFacilitiesActivity; onActivityResult reads the "select" extra only
     * for this code, so it must stay distinct from REQUEST_SETTING.
     */
    public static final int REQUEST_CODE_INTERNAL = 177;

    /**
     * Read from the intent in initView. It supplies room_facility for mapping facility ids,
     * size_type for area units and price_unit for currencies. It must be present whenever a layout
     * is edited or facilities are returned, since both paths read its facility list directly.
     */
    private BasicInfoBean basicInfoBean;

    @BindView(R.id.et_house)
    EditText etHouse;
    @BindView(R.id.et_area)
    EditText etArea;
    @BindView(R.id.et_area_land)
    EditText etAreaLand;

    @BindView(R.id.et_selling)
    EditText etSelling;

    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.lin_floor_add)
    LinearLayout linFloorAdd;
    @BindView(R.id.lin_internal_add)
    LinearLayout linInternalAdd;
    @BindView(R.id.recycler_view_pic)
    RecyclerView recycler_view_pic;
    /**
     * Shows imgLists. It is rebuilt in the edit path because imgLists is then replaced by another
     * list object.
     */
    LayoutPhotoAdapter mAdapter;
    @BindView(R.id.re_save)
    RelativeLayout reSave;

    @BindView(R.id.tv_area_unit)
    TextView tvAreaUnit;
    @BindView(R.id.tv_area_unit_land)
    TextView tvAreaUnitLand;
    @BindView(R.id.tv_selling_unit)
    TextView tvSellingUnit;

    @BindView(R.id.et_beds)
    EditText etBeds;
    @BindView(R.id.tv_bed)
    TextView tv_bed;
    @BindView(R.id.et_hall)
    EditText etHall;
    @BindView(R.id.tv_hall)
    TextView tv_hall;
    @BindView(R.id.et_kitchen)
    EditText etKitchen;
    @BindView(R.id.tv_kitchen)
    TextView tv_kitchen;
    @BindView(R.id.et_baths)
    EditText etBaths;
    @BindView(R.id.tv_bath)
    TextView tv_bath;
    @BindView(R.id.et_balcony)
    EditText etBalcony;
    @BindView(R.id.tv_balcony)
    TextView tv_balcony;
    @BindView(R.id.et_garage)
    EditText etGarage;
    @BindView(R.id.tv_garage)
    TextView tv_garage;
    @BindView(R.id.recycler_view_internal)
    RecyclerView recycler_view_internal;
    private InternationalAdapter mInternationalAdapter;
    /**
     * Comma-separated ids of the chosen facilities, e.g. "3,5,7". An empty string means none,
     * which addLayout rejects.
     */
    private String selectStr = "";
    @BindView(R.id.re_upload_holder)
    RelativeLayout re_upload_holder;
    @BindView(R.id.loading_layout)
    View loading_layout;
    @BindView(R.id.net_error_panel)
    View net_error_panel;
    @BindView(R.id.lin_house_type)
    LinearLayout linHouseType;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private PermissionHelper permissionHelper;
    /**
     * Passed as the picker's preselected list in initConfig and cleared after each pick, so every
     * later picker session gets an empty preselection.
     */
    private ArrayList<String> sekectList = new ArrayList(); //已经选择过的相册列表
    /**
     * Local paths of photos picked in this visit, appended in pick order and passed back to the
     * picker in doPicture. The delete handlers cut it at the same index as imgLists.
     */
    private ArrayList<String> selectLists = new ArrayList(); //七牛的列表
    /**
     * Remote URLs of uploaded photos, shown by mAdapter and saved as the layout's pictures. An
     * entry is added only when its upload returns HTTP 200.
     */
    ArrayList<String> imgLists = new ArrayList(); //图片的列表
    /**
     * Request code matched in onHandlerSuccess; picker results carrying any other code are
     * ignored.
     */
    private static final int IMAGE = 1001; //image请求码
    private ArrayList<String> adapterLists = new ArrayList(); //图片的列表

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout;
    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbarTitle.setText(getResources().getString(R.string.add_layout));

        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initView() {
        // Serializable extra. When it is absent, initData skips the unit setup and leaves the
        // loading view shown.
        basicInfoBean = (BasicInfoBean) getIntent().getSerializableExtra("basicInfoBean");

        linInternalAdd.setOnClickListener(view -> {
            InternalFacilitiesActivity.launcherActivity(LayoutActivity.this, selectStr, basicInfoBean, REQUEST_CODE_INTERNAL);
        });
        linFloorAdd.setOnClickListener(view -> {
            doPermissionCheck();
        });
        re_upload_holder.setOnClickListener(view -> {
            doPermissionCheck();
        });
        // Sets up the photo list over the initial empty imgLists; the edit branch below replaces
        // this adapter.
        initLayoutAdapter();

        // Registered before the edit branch calls setText on the count fields, so the
        // singular/plural labels also match the loaded values.
        setComplex();
        net_error_panel.setOnClickListener(v -> {
            initData();
        });
        reSave.setOnClickListener(v -> {
            addLayout();
        });
        // Edit mode. This extra is present only when the activity is started through the launcher
        // overload that also passes a position.
        if (getIntent().getParcelableExtra("layoutbean") != null) {
            layoutBean = getIntent().getParcelableExtra("layoutbean");
            etHouse.setText(layoutBean.getUnit_name());
            etArea.setText(layoutBean.getArea());
            tvAreaUnit.setText(layoutBean.getArea_unit_name());
            etSelling.setText(layoutBean.getSelling_price());
            tvSellingUnit.setText(layoutBean.getSelling_price_unit_name());

            etBeds.setText(layoutBean.getBed());
            etHall.setText(layoutBean.getHall());
            etKitchen.setText(layoutBean.getKitchen());
            etBaths.setText(layoutBean.getBath());
            etBalcony.setText(layoutBean.getBalcony());
            etGarage.setText(layoutBean.getGarage());
            // Unit ids and names come from the edited layout, so saving without opening a picker keeps them.
            area_unit = layoutBean.getArea_unit();
            area_unit_name = layoutBean.getArea_unit_name();
            price_unit = layoutBean.getSelling_price_unit();
            price_unit_name = layoutBean.getSelling_price_unit_name();
            //土地面积
            area_land_unit = layoutBean.getLand_area_unit();
            area_land_unit_name = layoutBean.getLand_area_unit_value();
            tvAreaUnitLand.setText(layoutBean.getLand_area_unit_value());
            etAreaLand.setText(layoutBean.getLand_area());
            //internal
            selectStr = layoutBean.getInternal();
            // A one-column grid puts each matched facility on its own row.
            GridLayoutManager manager = new GridLayoutManager(LayoutActivity.this, 1);
            recycler_view_internal.setLayoutManager(manager);
            recycler_view_internal.setNestedScrollingEnabled(false);
            List<SelectBean> strLists = new ArrayList<>();
            // Each id in selectStr is matched against room_facility by id. Ids with no match are
            // skipped, and the list keeps selectStr's order: for "5,3" with facilities 3 and 5
            // present, strLists holds 5 then 3.
            if (selectStr != null) {
                for (int i = 0; i < selectStr.split(",").length; i++) {
                    for (int j = 0; j < basicInfoBean.getRoom_facility().size(); j++) {
                        if (basicInfoBean.getRoom_facility().get(j).getId().equals(selectStr.split(",")[i]))
                            strLists.add(basicInfoBean.getRoom_facility().get(j));
                    }
                }
            }
            recycler_view_internal.setVisibility(View.VISIBLE);
            // In edit mode linFloorAdd is always hidden, while re_upload_holder is hidden below
            // only if the layout has photos.
            linFloorAdd.setVisibility(View.GONE);
            // imgLists takes the layout's picture list, so a new adapter is built over it; the
            // adapter from initLayoutAdapter still holds the old list.
            imgLists = layoutBean.getPicLists();
            mAdapter = new LayoutPhotoAdapter(imgLists);
            recycler_view_pic.setAdapter(mAdapter);
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.re_upload) {
                    doPermissionCheck();
                } else if (view.getId() == R.id.iv_del) {
                    // Removing the last photo brings back the upload placeholder. selectLists is
                    // cut at the same index as imgLists; it only holds this visit's picks, none for
                    // the stored photos of an edited layout.
                    if (imgLists.size() == 1) {
                        imgLists.remove(0);
                        selectLists.clear();
                        re_upload_holder.setVisibility(View.VISIBLE);
                    } else {
                        imgLists.remove(position);
                        if (position < selectLists.size()) {
                            selectLists.remove(position);
                        }
                    }
                    if (imgLists != null && !imgLists.isEmpty()) {
                        re_upload_holder.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();

                }
            });
            // Hide the upload placeholder when the edited layout already has photos.
            if (imgLists != null && !imgLists.isEmpty()) {
                re_upload_holder.setVisibility(View.GONE);
            }
            mAdapter.notifyDataSetChanged();
            // Show the add-facility row only when no id matched, so an empty list still offers a
            // way in.
            if (strLists.isEmpty()) {
                linInternalAdd.setVisibility(View.VISIBLE);
            } else {
                linInternalAdd.setVisibility(View.GONE);
            }
            mInternationalAdapter = new InternationalAdapter(strLists);
            recycler_view_internal.setAdapter(mInternationalAdapter);
            // Tapping any facility reopens the facility picker, passing the current selectStr.
            mInternationalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InternalFacilitiesActivity.launcherActivity(LayoutActivity.this, selectStr, basicInfoBean, REQUEST_CODE_INTERNAL);
                }
            });
            mInternationalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_del) {
                        // Deleting the last facility resets selectStr to "". Otherwise the id is
                        // removed from selectStr.
                        if (strLists.size() == 1) {
                            strLists.clear();
                            selectStr = "";
                        } else {
                            selectStr = removeSelectId(selectStr, strLists.get(position).getId());
                            strLists.remove(strLists.get(position));
                        }
                        mInternationalAdapter.notifyDataSetChanged();
                        if (strLists.isEmpty()) {
                            linInternalAdd.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }

        // Attached after the edited values were set, so loaded area and price text is not trimmed;
        // only later edits are limited to two decimals.
        initWatcher();
    }


    /**
     * 默认请求位数2位
     */
    private void initWatcher() {
        etArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                /*
                  小数部分默认限制输入2位
                 */
                int posDot = temp.indexOf(".");
                // No dot, or a dot in the first position, leaves the text unchanged.
                if (posDot <= 0) return;
                // Counts the digits after the dot. For "12.345", posDot is 2 and 6-2-1 = 3, so
                // delete(5, 6) removes the '5' and gives "12.34". The delete fires this watcher
                // again, so a pasted "1.2345" loses one digit per pass ("1.235", then "1.23")
                // until two remain.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

            }
        });
        // Same two-decimal limit as etArea, applied to the land area.
        etAreaLand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                /*
                  小数部分默认限制输入2位
                 */
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

            }
        });
        // Same two-decimal limit as etArea, applied to the selling price.
        etSelling.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                /*
                  小数部分默认限制输入2位
                 */
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }

            }
        });
    }

    private LayoutBean layoutBean = new LayoutBean();

    /**
     * Removes id from a comma list by wrapping the list in commas. Removing "5" from "3,5,7" turns
     * ",3,5,7," into ",3,7,". The wrapping also stops "5" from matching inside "15".
     */
    private String removeSelectId(String list, String id) {
        String s = ("," + list + ",").replace("," + id + ",", ",");
        // Strips the added commas. Math.max keeps the end index at least 1, so removing the only
        // id (",5," becomes ",") yields "" instead of an invalid range.
        return s.substring(1, Math.max(1, s.length() - 1));
    }

    /**
     * 添加一个户型
     */
    private void addLayout() {
        // Rejects the save if the name, area, land area or selling price text is empty, if any of
        // the three unit ids is empty, if no facility is chosen, or if imgLists is empty. The last
        // term, !isEmpty() == false, is true exactly when there are no photos.
        if (
                TextUtils.isEmpty(etHouse.getText().toString()) ||
                        TextUtils.isEmpty(etArea.getText().toString()) ||
                        TextUtils.isEmpty(area_unit) ||
                        TextUtils.isEmpty(price_unit) ||
                        TextUtils.isEmpty(etSelling.getText().toString()) ||
                        (TextUtils.isEmpty(etAreaLand.getText().toString()) ||
                                TextUtils.isEmpty(area_land_unit)) ||
                        TextUtils.isEmpty(selectStr) ||
                        !imgLists.isEmpty() == false
        ) {
            ToastHelper.toast(getResources().getString(R.string.information_incomplete));
        } else {
            // All six room counts empty also counts as incomplete. One filled count is enough, and
            // "0" counts as filled.
            if (TextUtils.isEmpty(etBeds.getText().toString()) && TextUtils.isEmpty(etHall.getText().toString()) && TextUtils.isEmpty(etKitchen.getText().toString()) && TextUtils.isEmpty(etBaths.getText().toString()) && TextUtils.isEmpty(etBalcony.getText().toString()) && TextUtils.isEmpty(etGarage.getText().toString())) {
                ToastHelper.toast(getResources().getString(R.string.information_incomplete));

            } else {
                // Writes into the existing layoutBean, so in edit mode any field not set here
                // keeps the value from the layout that was passed in.
                layoutBean.setUnit_name(etHouse.getText().toString());
                layoutBean.setArea(etArea.getText().toString());
                layoutBean.setArea_unit(area_unit);
                layoutBean.setArea_unit_name(area_unit_name);
                //土地面积
                layoutBean.setLand_area(etAreaLand.getText().toString());
                layoutBean.setLand_area_unit(area_land_unit);
                layoutBean.setLand_area_unit_value(area_land_unit_name);
                layoutBean.setSelling_price(etSelling.getText().toString());
                layoutBean.setSelling_price_unit(price_unit);
                layoutBean.setSelling_price_unit_name(price_unit_name);

                layoutBean.setBed(etBeds.getText().toString());
                layoutBean.setHall(etHall.getText().toString());
                layoutBean.setKitchen(etKitchen.getText().toString());
                layoutBean.setBath(etBaths.getText().toString());
                layoutBean.setBalcony(etBalcony.getText().toString());
                layoutBean.setGarage(etGarage.getText().toString());
                layoutBean.setInternal(selectStr);
                layoutBean.setPicLists(imgLists);
                forResult();
            }
        }
    }

    /**
     * 返回户型结果
     */
    private void forResult() {
        // Records an analytics event named after this class before returning; mTracker comes from
        // the base class.
        mTracker.send(new HitBuilders.EventBuilder()

                .setCategory(getClass().getSimpleName())
                .setAction("Add Layout")
                .build()
        );


        Intent intent = new Intent();
        intent.putExtra("layout", layoutBean);
        // The position extra exists only on the edit path and is echoed back unchanged as a
        // string. A new layout's result carries no position.
        if (getIntent().getStringExtra("position") != null) {
            intent.putExtra("position", getIntent().getStringExtra("position"));
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setComplex() {
        etBeds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Singular label for empty, "0" or "1", plural for any other text, so "2" and also
                // "01" show the plural. The five watchers below use the same rule.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_bed.setText(getResources().getString(R.string.bed));
                } else {
                    tv_bed.setText(getResources().getString(R.string.beds));
                }
            }
        });
        etHall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_hall.setText(getResources().getString(R.string.hall));
                } else {
                    tv_hall.setText(getResources().getString(R.string.halls));
                }
            }
        });
        etKitchen.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_kitchen.setText(getResources().getString(R.string.kitchen));
                } else {
                    tv_kitchen.setText(getResources().getString(R.string.kitchens));
                }
            }
        });
        etBaths.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_bath.setText(getResources().getString(R.string.bath));
                } else {
                    tv_bath.setText(getResources().getString(R.string.baths));
                }
            }
        });
        etBalcony.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_balcony.setText(getResources().getString(R.string.balcony));
                } else {
                    tv_balcony.setText(getResources().getString(R.string.balconies));
                }
            }
        });
        etGarage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (TextUtils.isEmpty(s.toString()) || s.toString().equals("0") || s.toString().equals("1")) {
                    tv_garage.setText(getResources().getString(R.string.garage));
                } else {
                    tv_garage.setText(getResources().getString(R.string.garages));
                }
            }
        });
    }

    /**
     * 户图片的初始化适配器
     */
    private void initLayoutAdapter() {
        // Photos scroll horizontally in one row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_view_pic.setLayoutManager(manager);
        recycler_view_pic.setNestedScrollingEnabled(false);
        // Bound to the current imgLists object. Replacing imgLists needs a new adapter, as the
        // edit path does.
        mAdapter = new LayoutPhotoAdapter(imgLists);
        recycler_view_pic.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.re_upload) {
                doPermissionCheck();
            } else if (view.getId() == R.id.iv_del) {
                // Deleting the only photo clears both lists at index 0 and shows the upload
                // placeholder again. Otherwise both lists lose the tapped position.
                if (imgLists.size() == 1) {
                    imgLists.remove(0);
                    selectLists.remove(0);
                    re_upload_holder.setVisibility(View.VISIBLE);
                } else {
                    imgLists.remove(position);
                    selectLists.remove(position);
                }
                if (imgLists != null && !imgLists.isEmpty()) {
                    re_upload_holder.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();

            }
        });
    }


    @Override
    protected void initData() {
        // Shows the loading view first; without a BasicInfoBean it stays visible and no unit
        // picker is wired. The error panel calls this method again on tap.
        loading_layout.setVisibility(View.VISIBLE);
        net_error_panel.setVisibility(View.GONE);
        if (basicInfoBean != null) {
            loading_layout.setVisibility(View.GONE);
            net_error_panel.setVisibility(View.GONE);
            setUnitSelectBasic(basicInfoBean);
        }

    }

    /**
     * 通过列表设置类型
     *
     * @param bean
     */
    private void setUnitSelectBasic(BasicInfoBean bean) {
        //土地单位
        tvAreaUnitLand.setOnClickListener(v -> {
            // Land and built area share the size_type list. A land-unit pick updates the local
            // fields, the shown name and layoutBean together.
            SelectDialog dialog = SelectDialog.newInstance((ArrayList) bean.getSize_type());
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            //点击事件
            dialog.setOnSelectedListener(model -> {
                area_land_unit = model.getId() + "";
                area_land_unit_name = model.getName();
                tvAreaUnitLand.setText(model.getName());
                //数据投放
                layoutBean.setLand_area_unit_value(model.getName());
                layoutBean.setLand_area_unit(model.getId() + "");
            });
        });
        //面积单位
        tvAreaUnit.setOnClickListener(v -> {
            SelectDialog dialog = SelectDialog.newInstance((ArrayList) bean.getSize_type());
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            //点击事件
            dialog.setOnSelectedListener(model -> {
                tvAreaUnit.setText(model.getName());
                // Only the local fields change here; addLayout copies them into layoutBean on
                // save.
                area_unit = model.getId();
                area_unit_name = model.getName();

            });
        });
        //价格单位
        tvSellingUnit.setOnClickListener(v -> {
            // Price units are shown by symbol, and price_unit_name holds that symbol rather than a
            // name.
            SelectDialog dialog = SelectDialog.newInstance((ArrayList) bean.getPrice_unit(), "currency");
            dialog.show(getSupportFragmentManager(), "SelectCountryDialog");
            //点击事件
            dialog.setOnSelectedListener(model -> {
                tvSellingUnit.setText(model.getSymbol());
                price_unit = model.getId();
                price_unit_name = model.getSymbol();
            });
        });

        // Defaults apply when layoutBean has no area unit: the first price unit, and the second
        // size_type entry for both areas. So price_unit needs at least one entry and size_type at
        // least two.
        if (layoutBean == null || layoutBean.getArea_unit() == null || TextUtils.isEmpty(layoutBean.getArea_unit())) {
            //默认第一个
            tvSellingUnit.setText(bean.getPrice_unit().get(0).getSymbol());
            price_unit = bean.getPrice_unit().get(0).getId();
            price_unit_name = bean.getPrice_unit().get(0).getSymbol();

            tvAreaUnit.setText(bean.getSize_type().get(1).getName());
            area_unit = bean.getSize_type().get(1).getId();
            area_unit_name = bean.getSize_type().get(1).getName();

            tvAreaUnitLand.setText(bean.getSize_type().get(1).getName());
            area_land_unit = bean.getSize_type().get(1).getId();
            area_land_unit_name = bean.getSize_type().get(1).getName();

            //数据投放
            layoutBean.setLand_area_unit_value(bean.getSize_type().get(1).getName());
            layoutBean.setLand_area_unit(bean.getSize_type().get(1).getId());

        }
    }

    private String area_unit = "";
    private String area_unit_name = "";
    private String area_land_unit = "";
    private String area_land_unit_name = "";
    private String price_unit = "";
    private String price_unit_name = "";


    /**
     * Starts the screen for a new layout. With no position or layout extra, initView skips the
     * edit branch and forResult returns no position.
     */
    public static void launcherActivity(Activity activity, BasicInfoBean bean, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, LayoutActivity.class);
        intent.putExtra("basicInfoBean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * position
     *
     * @param activity
     * @param requestCode
     */
    public static void launcherActivity(AddLayoutActivity activity,
                                        BasicInfoBean bean,
                                        LayoutBean layoutBean,
                                        int position, int requestCode) {
        // Edit launcher. The position goes as a string extra that forResult reads back, and the
        // layout travels as the Parcelable "layoutbean" extra.
        Intent intent = new Intent();
        intent.putExtra("basicInfoBean", bean);
        intent.putExtra("position", position + "");
        intent.putExtra("layoutbean", layoutBean);
        intent.setClass(activity, LayoutActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from InternalFacilitiesActivity is handled. The settings
        // screen's result and any non-OK result are ignored.
        if (resultCode == RESULT_OK) {
            if (data != null && requestCode == REQUEST_CODE_INTERNAL) {
                // The returned ids replace selectStr wholesale. A missing extra leaves it null,
                // which addLayout treats as no facility.
                selectStr = data.getStringExtra("select");
                if (selectStr != null && !TextUtils.isEmpty(selectStr)) {
                    GridLayoutManager manager = new GridLayoutManager(LayoutActivity.this, 1);
                    recycler_view_internal.setLayoutManager(manager);
                    recycler_view_internal.setNestedScrollingEnabled(false);
                    List<SelectBean> strLists = new ArrayList<>();
                    // Rebuilds the facility list the same way as the edit branch of initView: ids
                    // stay in selectStr's order and unknown ids are skipped.
                    for (int i = 0; i < selectStr.split(",").length; i++) {
                        for (int j = 0; j < basicInfoBean.getRoom_facility().size(); j++) {
                            if (basicInfoBean.getRoom_facility().get(j).getId().equals(selectStr.split(",")[i]))
                                strLists.add(basicInfoBean.getRoom_facility().get(j));
                        }
                    }
                    // A fresh adapter and fresh listeners are built on each return, each bound to
                    // this call's strLists.
                    mInternationalAdapter = new InternationalAdapter(strLists);
                    recycler_view_internal.setAdapter(mInternationalAdapter);

                    recycler_view_internal.setVisibility(View.VISIBLE);
                    linInternalAdd.setVisibility(View.GONE);


                    mInternationalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            InternalFacilitiesActivity.launcherActivity(LayoutActivity.this, selectStr, basicInfoBean, REQUEST_CODE_INTERNAL);
                        }
                    });
                    mInternationalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (view.getId() == R.id.iv_del) {
                                if (strLists.size() == 1) {
                                    strLists.clear();
                                    selectStr = "";
                                } else {
                                    selectStr = removeSelectId(selectStr, strLists.get(position).getId());
                                    strLists.remove(strLists.get(position));
                                }
                                mInternationalAdapter.notifyDataSetChanged();
                                if (strLists.isEmpty()) {
                                    linInternalAdd.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    });
                } else {
                    // An empty selection hides the list and brings back the add row.
                    recycler_view_internal.setVisibility(View.GONE);
                    linInternalAdd.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    // 权限

    @Override
    public void onPermissionDeclined(@NonNull String[] permissionName) {
    }

    /**
     * 图片选择
     */


    private PhotoFinal.OnHandlerResultCallback mOnHandlerResultCallback = new PhotoFinal.OnHandlerResultCallback() {
        @Override
        public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
            // New local paths are appended to selectLists before any upload starts.
            if (requestCode == IMAGE) {
                for (int j = 0; j < resultList.size(); j++) {
                    selectLists.add(resultList.get(j).getPhotoPath());
                }
                // Clearing it makes initConfig pass an empty preselection the next time the picker
                // opens.
                sekectList.clear();
                // The floor add row is hidden once there is any picked or uploaded photo.
                if (!resultList.isEmpty() || !imgLists.isEmpty()) {
                    linFloorAdd.setVisibility(View.GONE);
                }
                // Each photo is uploaded on its own, with its own token request and dialog. URLs
                // are appended to imgLists in the order the uploads finish.
                for (PhotoInfo photoInfo : resultList) {
                    uploadImageToQiniu(photoInfo.getPhotoPath());
                }

            }
        }

        @Override
        public void onHandlerFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * 权限检测
     */
    final String[] permissionArrays = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * permissionInfo is index-aligned with permissionArrays: entry i is the message for permission
     * i, used in onPermissionReallyDeclined.
     */
    final int permissionSize = permissionArrays.length;
    final int[] permissionInfo = new int[]{R.string.open_storage_permit};
    final int infoSize = permissionInfo.length;

    /**
     * Called from the add rows and the photo list's upload cell, so every photo pick starts here.
     */
    private void doPermissionCheck() {
        permissionHelper = PermissionHelper.getInstance(this);
        permissionHelper
                .setForceAccepting(true)
                .request(permissionArrays);
    }

    @Override
    public void onPermissionGranted(@NonNull String[] permissionName) {
        // The picker opens only when the last granted name is the last requested permission. With
        // the single storage permission that is the normal case, and any other grant asks again.
        if (permissionName[permissionName.length - 1].equals(permissionArrays[permissionSize - 1])) {
            doYourThings();
        } else {
            doPermissionCheck();
        }
    }

    @Override
    public void onPermissionPreGranted(@NonNull String permissionsName) {
        doYourThings();
    }

    @Override
    public void onPermissionNeedExplanation(@NonNull String permissionName) {
        // Requests the permission again after the helper's explanation step.
        permissionHelper.requestAfterExplanation(permissionName);
    }

    @Override
    public void onPermissionReallyDeclined(@NonNull String permissionName) {
        //引导用户到系统设置页面
        StringBuilder builder = new StringBuilder();
        boolean flag = false;
        // Collects the message of the declined permission and of every permission after it, one
        // per line. With the single storage entry, a match gives the open_storage_permit text, and
        // no match leaves the builder empty so the fallback toast is shown. The toast is sent on
        // the last iteration.
        for (int i = 0, size = permissionArrays.length; i < size; i++) {
            if (permissionArrays[i].equals(permissionName) || flag) {
                flag = true;
                int index = i;
                if (index < infoSize) {
                    builder.append(getString(permissionInfo[index]));
                }
            }
            if (i == size - 1) {
                if ("".equals(builder.toString())) {
                    ToastHelper.toast("请打开权限");
                } else {
                    ToastHelper.toast(builder.toString());
                }
            } else {
                if (!"".equals(builder.toString()))
                    builder.append("\n");
            }

        }

        // Then opens this app's system details page so the permission can be turned on. The result
        // comes back with REQUEST_SETTING and nothing acts on it.
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.parse("package:" + getPackageName());
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_SETTING);

    }

    /**
     * Must differ from REQUEST_CODE_INTERNAL, or a return from settings carrying data and
     * RESULT_OK would be read as a facility result.
     */
    private final int REQUEST_SETTING = 10;


    @Override
    public void onNoPermissionNeeded() {
        doYourThings();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system reply to permissionHelper, which must already have been fetched by
        // doPermissionCheck.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void doYourThings() {
        doPicture();

    }

    private void doPicture() {
        // Passes the number of photos already uploaded and the paths picked so far, together with
        // a config capped at 9.
        PhotoFinal.openMuti(initConfig(), mOnHandlerResultCallback, imgLists.size(), selectLists);
    }

    private FunctionConfig initConfig() {
        // Built fresh on each open so the current sekectList is used, and init is called with it
        // before openMuti runs.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMaxSize(9)
                .setSelected(sekectList)
                .setContext(this)
                .setTakePhotoFolder(null)
                .build();
        PhotoFinal.init(functionConfig);
        return functionConfig;
    }

    private void uploadImageToQiniu(String url) {
        // One dialog request per upload; show is skipped when the returned dialog is already on
        // screen.
        ProgressDialog dialog = ProgressDialogUtil.getInstance().progressDialog(LayoutActivity.this, getResources().getString(R.string.loading));
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // A fresh upload token is fetched for every image. The request runs on the io scheduler,
        // its result is handled on the main thread, and the chain ends when the activity is
        // destroyed.
        mCSubscription.add(Factory.provideHttpService().getFileToken()
                .subscribeOn(Schedulers.io())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ModelBase<FileTokenData>>() {
                    @Override
                    public boolean test(ModelBase<FileTokenData> base) throws Exception {
                        return base != null;
                    }
                })
                .subscribe(new Consumer<ModelBase<FileTokenData>>() {
                    @Override
                    public void accept(final ModelBase<FileTokenData> base) throws Exception {
                        // Code 100 marks a usable token. Any other code just closes the dialog,
                        // and this photo is not added.
                        if (base.getCode() == 100) {
                            //100为成功
                            byte[] mTestFileData = compressImage(url);
                            UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置
                                    dialog.dismiss();
                                    if (info.statusCode == 200) {
                                        // The public URL is the token's image domain, a slash,
                                        // then the key the upload returned. Only status 200 adds
                                        // it; other statuses just close the dialog.
                                        String url = base.getData().getImg_domain() + "/" + key;
                                        //调用Adapter方法刷新列表
                                        imgLists.add(url);
                                        if (imgLists != null && !imgLists.isEmpty()) {
                                            re_upload_holder.setVisibility(View.GONE);
                                        }
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            };
                            UploadManager uploadManager = new UploadManager();
                            // Uploads the compressed bytes under the key and token from the
                            // response. The trailing null passes no extra upload options.
                            uploadManager.put(mTestFileData, base.getData().getUrl_key(), base.getData().getUp_token(), upCompletionHandler, null);
                        } else {
                            dialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed token request also closes the dialog.
                        dialog.dismiss();
                    }
                }));
    }

    @Override
    public byte[] compressImage(String url) {
        // Makes a thumbnail from the local path (createThumbnail is given 300), compresses it, and
        // turns it into the byte array sent to Qiniu.
        return BitmapUtils.convertIconToByte(BitmapUtils.compressImage(BitmapUtils.createThumbnail(url, 300)));
    }

}
