/*
 * Collects a postal address in three steps (region, street detail and a map pin), each gathered
 * from a child screen started for a result. It hands all of it back to the caller when the
 * title-bar save text is tapped. launcherActivity packs any existing values into the intent, and
 * initView reads them back to prefill the form and wires the three pickers. onActivityResult
 * copies each child's answer into the shared string fields, which the save handler returns. The
 * detail and map steps stay blocked until a region sets country_id.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.utils.ToastHelper;

/**
 * 新增地址页面
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * Request code for the detail-address screen; onActivityResult matches it to store the
     * returned address text.
     */
    public static final int REQUEST_CODE_ADD_ADDRESS = 195;//填写详细地址
    /**
     * Request code for the map pin screen, whose reply supplies lat and lng.
     */
    public static final int REQUEST_CODE_ADD_MAP = 196;//跳转地图页面
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vw_line)
    View vwLine;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Selection state shared by the pickers, prefill and save. Each starts empty, so saving an
     * untouched form returns empty strings, but prefill or a child reply can set any of them to
     * null when an extra is absent.
     */
    private String country_id = "";
    private String country_name = "";
    private String state_id = "";
    private String state_name = "";
    private String city_id = "";
    private String city_name = "";
    private String lat = "";
    private String lng = "";
    private String mAddress = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initTitle() {
        vwLine.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbarTitle.setText(getResources().getString(R.string.add_address));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // Save returns every field as it is with RESULT_OK, using the same extra keys
        // launcherActivity accepts, so the caller can pass the result straight back in to edit it
        // later.
        tvTitleRight.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("country_id", country_id);
            intent.putExtra("country_name", country_name);
            intent.putExtra("city_id", city_id);
            intent.putExtra("city_name", city_name);
            intent.putExtra("state_id", state_id);
            intent.putExtra("state_name", state_name);
            intent.putExtra("detail_address", mAddress);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Request code 101 here is what the third case of onActivityResult matches.
        tvRegion.setOnClickListener(view -> SelectRegionActivity.launcherActivity(this, 1, 101));

        tvAddress.setOnClickListener(view -> {
            // country_id can be null after prefill or after a region reply that lacks that extra,
            // so both null and empty count as no region chosen.
            if (country_id == null || TextUtils.isEmpty(country_id)) {
                ToastHelper.toast(getResources().getString(R.string.please_select_region));
                return;
            }
            AddPlaceActivity.launcherActivity(this, mAddress, REQUEST_CODE_ADD_ADDRESS);
        });

        // Prefill runs only when the caller supplied a country name; otherwise every field keeps
        // its empty default and only the listeners are set up.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("country_name"))) {
            country_id = getIntent().getStringExtra("country_id");
            state_id = getIntent().getStringExtra("state_id");
            city_id = getIntent().getStringExtra("city_id");
            country_name = getIntent().getStringExtra("country_name");
            state_name = getIntent().getStringExtra("state_name");
            city_name = getIntent().getStringExtra("city_name");

            // On prefill the region row shows only the country name, while a fresh region pick
            // shows country, state and city together.
            tvRegion.setText(getIntent().getStringExtra("country_name"));
            tvAddress.setText(getIntent().getStringExtra("detail_address"));
            lat = getIntent().getStringExtra("lat");
            lng = getIntent().getStringExtra("lng");

            mAddress = getIntent().getStringExtra("detail_address");
            // A non-empty latitude means a pin was already chosen, so the location row shows the
            // already-selected text instead of its default.
            if (lat != null && !TextUtils.isEmpty(lat)) {
                tvLocation.setText(getResources().getString(R.string.already_select));
            }
        }

        tvLocation.setOnClickListener(view -> {
            if (country_id == null || TextUtils.isEmpty(country_id)) {
                ToastHelper.toast(getResources().getString(R.string.please_select_region));
                return;
            }
            // Reads the shown address text trimmed, so whitespace alone counts as missing and the
            // map cannot open before an address is written.
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
                ToastHelper.toast(getResources().getString(R.string.please_write_address));
            } else {
                PinActivity.launcherActivity(this, lat, lng, REQUEST_CODE_ADD_MAP);
            }
        });
    }

    /**
     * Packs any existing address into extras for prefill; pass a null or empty country_name to
     * open a blank form.
     */
    public static void launcherActivity(Activity activity, String lat, String lng, String country_id, String country_name, String city_id,
                                        String city_name, String state_id, String state_name, String detail_address, int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("country_id", country_id);
        intent.putExtra("country_name", country_name);
        intent.putExtra("city_id", city_id);
        intent.putExtra("city_name", city_name);
        intent.putExtra("state_id", state_id);
        intent.putExtra("state_name", state_name);
        intent.putExtra("detail_address", detail_address);
        intent.setClass(activity, AddAddressActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    private void forResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Child replies are applied only when they come back with result code 1017 and non-null
        // data. Any other code, RESULT_OK and RESULT_CANCELED included, leaves the form untouched.
        if (resultCode == 1017 && null != data) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_ADDRESS:
                    mAddress = data.getStringExtra("address");
                    tvAddress.setText(mAddress);
                    break;
                case REQUEST_CODE_ADD_MAP:
                    tvLocation.setText(getResources().getString(R.string.already_select));
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    break;
                // The region reply replaces the whole region and also lat and lng. A pin chosen
                // earlier is overwritten by whatever the region screen returns, while the location
                // row text stays as it was.
                case 101:
                    country_id = data.getStringExtra("country_id");
                    country_name = data.getStringExtra("country_name");
                    state_name = data.getStringExtra("state_name");
                    state_id = data.getStringExtra("state_id");
                    city_name = data.getStringExtra("city_name");
                    city_id = data.getStringExtra("city_id");
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    // Joins the three names with single spaces, e.g. country A, state B and city C
                    // show as "A B C".
                    tvRegion.setText(country_name + " " + state_name + " " + city_name);
                    break;
            }
        }
    }
}
