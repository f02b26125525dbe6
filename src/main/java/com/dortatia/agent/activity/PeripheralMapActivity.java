/*
 * Shows a Google map centred on one property, marked with a pin drawn from a small layout that
 * holds the house name. When a house id is given, it also fetches nearby places and shows one
 * category at a time, picked with a row of radio tabs. The map and the network result can arrive
 * in either order: rendMapData stores the data and returns while the map is still null, and
 * onMapReady later replays the stored data or, with none yet, draws only the house pin. Every
 * redraw clears the map, calls setUpMap to recentre and re-add the house pin, then adds one
 * category's markers through rendMarker.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MapRimBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PeripheralMapActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Fallback coordinates, used while the lat and lng extras are missing or empty; setUpMap
     * passes them to Double.parseDouble, so any text here must be a decimal number.
     */
    private String mlat = "0.0";
    private String mlng = "0.0";
    private LatLng latlng;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tab_commute)
    RadioButton tabCommute;
    @BindView(R.id.tab_school)
    RadioButton tabSchool;
    @BindView(R.id.tab_hospital)
    RadioButton tabHospital;
    @BindView(R.id.tab_bank)
    RadioButton tabBank;
    @BindView(R.id.tab_shop)
    RadioButton tabShop;
    @BindView(R.id.main_tab_group)
    RadioGroup main_tab_group;

    private GoogleMap googleMap;
    /**
     * Last fetched category list, kept so onMapReady can render it when the response came back
     * before the map was ready; onDestroy drops it.
     */
    private List<MapRimBean> rimDatalists;

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initToolBar();
        initMapView();
    }

    private void initMapView() {
        FragmentManager fmg = getSupportFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fmg
                .findFragmentById(R.id.google_map);

        // onMapReady is called later; until then googleMap stays null, which is why rendMapData
        // and onDestroy check it before use.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void initData() {
        // Without a house id no nearby-place request is sent, the tab row is hidden and the title
        // shows the house name, so the map ends up with only the house pin drawn by onMapReady.
        if (getIntent().getStringExtra("house_id") == null) {
            main_tab_group.setVisibility(View.GONE);
            toolbar_title.setText(getIntent().getStringExtra("house_name"));
        } else {
            // The request runs on the io scheduler, is delivered on the main thread and is
            // disposed when the activity is destroyed; null responses are dropped and errors are
            // only printed.
            mCSubscription.add(Factory.provideHttpService().getDetailRim(getIntent().getStringExtra("house_id"))
                    .subscribeOn(Schedulers.io())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread()).filter(base -> base != null)
                    .subscribe(base -> {
                        // Only code 100 with non-null data counts as success; any other reply
                        // shows the server's message and draws no category markers.
                        if (base.getCode() == 100 && base.getData() != null) {
                            rendMapData(base.getData());
                        } else {
                            ToastHelper.toast(base.getMsg());
                        }
                    }, Throwable::printStackTrace));
        }


    }

    /**
     * Draws one category of nearby places. The index argument is only a fallback: it is replaced
     * by the position of the last entry whose key equals switchstr. When no key matches, the entry
     * at the passed position is used instead, and nothing is drawn if there is no such entry.
     */
    private void rendMarker(List<MapRimBean> data, int index, String switchstr) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getKey().equals(switchstr)) {
                index = i;
            }
        }
        // Guards the fallback position: with three categories and none keyed "bank", index stays
        // 3, and since 3 >= 3 it returns without drawing.
        if (index >= data.size()) {
            return;
        }
        // The icon is picked from switchstr, not from the chosen entry's key, so when the fallback
        // position is used that entry's places are drawn with the requested category's pin.
        if (!data.get(index).getData().isEmpty()) {
            for (MapRimBean.DataBean list : data.get(index).getData()) {
                // Each place's lat and lng strings are parsed into one marker; a non-numeric value
                // throws NumberFormatException out to the caller.
                LatLng latLng = new LatLng(Double.parseDouble(list.getLat()), Double
                        .parseDouble(list.getLng()));
                // A switchstr outside these five values adds no markers; every caller in this
                // class passes one of them.
                switch (switchstr) {
                    case "traffic":
                        googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_pin_commute)));
                        break;
                    case "school":
                        googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_pin_school)));
                        break;
                    case "hospital":
                        googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_pin_hospital)));
                        break;
                    case "bank":
                        googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_pin_bank)));
                        break;
                    case "shopping_mall":
                        googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                                BitmapDescriptorFactory.fromResource(R.drawable.map_pin_shop)));
                        break;
                }
            }
        }
    }

    private void rendMapData(List<MapRimBean> data) {
        // Stored before the null check so that a response arriving before the map is not lost.
        rimDatalists = data;
        if (googleMap == null) {
            return;
        }
        // Clearing removes the previous category and the house pin, so setUpMap must run after it
        // to put the house pin back.
        googleMap.clear();
        setUpMap();

        // The position extra picks the starting tab and defaults to 0 (commute) when absent, as it
        // is for openActivity; a value outside 0 to 4 checks no tab and draws only the house pin.
        int transitlong = getIntent().getIntExtra("position", 0);
        switch (transitlong) {
            case 0:
                tabCommute.setChecked(true);
                rendMarker(data, 0, "traffic");
                break;
            case 1:
                tabSchool.setChecked(true);
                rendMarker(data, 1, "school");
                break;
            case 2:
                tabHospital.setChecked(true);
                rendMarker(data, 2, "hospital");
                break;
            case 3:
                tabBank.setChecked(true);
                rendMarker(data, 3, "bank");
                break;
            case 4:
                tabShop.setChecked(true);
                rendMarker(data, 4, "shopping_mall");
                break;
        }

        // The listener is attached after the initial setChecked, so that first check does not
        // trigger a second redraw; each later call replaces the previous listener, and the closure
        // keeps this call's data.
        main_tab_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                googleMap.clear();
                setUpMap();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.tab_commute:
                        rendMarker(data, 0, "traffic");
                        break;
                    case R.id.tab_school:
                        rendMarker(data, 1, "school");
                        break;
                    case R.id.tab_hospital:
                        rendMarker(data, 2, "hospital");
                        break;
                    case R.id.tab_bank:
                        rendMarker(data, 3, "bank");
                        break;
                    case R.id.tab_shop:
                        rendMarker(data, 4, "shopping_mall");
                        break;
                }
            }
        });
    }

    private void initToolBar() {
        // The toolbar back arrow closes the screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        toolbar_title.setText(getResources().getString(R.string.neighborhood));
    }

    /**
     * Must run only once googleMap is set. A missing or empty coordinate extra keeps the current
     * mlat or mlng. The camera jumps to the point and then animates to zoom 12, and the house pin
     * is a bitmap rendered from map_info_content with tv_name set to the house_name extra.
     */
    public void setUpMap() {
        if (getIntent().getStringExtra("lat") != null && !TextUtils.isEmpty(getIntent().getStringExtra(
                "lat"))) {
            mlat = getIntent().getStringExtra("lat");
        }
        if (getIntent().getStringExtra("lng") != null && !TextUtils.isEmpty(getIntent().getStringExtra(
                "lng"))) {
            mlng = getIntent().getStringExtra("lng");
        }
        latlng = new LatLng(Double.parseDouble(mlat), Double.parseDouble(mlng));
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(latlng));
        CameraUpdate cameraUpdateFactory = CameraUpdateFactory.zoomTo(12f);
        googleMap.animateCamera(cameraUpdateFactory);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.map_info_content, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(getIntent().getStringExtra("house_name"));
        googleMap.addMarker(new MarkerOptions().position(latlng).icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(this, view))));
    }

    /**
     * The context is cast to Activity to read the display size, so any other Context type throws
     * ClassCastException. Raw pixel counts passed to measure carry no mode bits, which Android
     * reads as MeasureSpec.UNSPECIFIED, so the view takes its content size; the bitmap is created
     * at that measured size and the view is drawn into it.
     */
    public static Bitmap createDrawableFromView(Context context, View view) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
        view.buildDrawingCache();
        // A zero measured width or height makes createBitmap throw IllegalArgumentException;
        // ARGB_8888 keeps an alpha channel, so areas the view does not paint stay transparent on
        // the map.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // googleMap is still null if the map never became ready before the activity closed.
        if (googleMap != null) {
            googleMap.clear();
        }
        rimDatalists = null;
    }

    /**
     * Sends no position extra, so the commute tab is shown first; a null house_id sends initData
     * down the no-tabs path.
     */
    public static void openActivity(Context context, String lat, String lng, String house_name, String house_id) {
        Intent intent = new Intent(context, PeripheralMapActivity.class);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("house_name", house_name);
        intent.putExtra("house_id", house_id);
        context.startActivity(intent);
    }

    /**
     * Covers both arrival orders: with data already stored it renders the full view, otherwise it
     * draws just the house pin and waits for rendMapData.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (rimDatalists != null) {
            rendMapData(rimDatalists);
        } else {
            setUpMap();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_google;
    }
}
