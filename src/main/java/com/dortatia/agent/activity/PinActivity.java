/*
 * Lets the user pick a location by panning a map, then returns the latitude and longitude of the
 * map's center to the caller. launcherActivity starts it with an initial position, and once the
 * map is ready it centers there. Each time the camera stops moving, the new center is recorded in
 * mlat and mlng. Tapping save hands those two strings back through setResult and closes the
 * screen. The toolbar's back action closes it with no result set.
 */
package com.dortatia.agent.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.dortatia.agent.R;

/**
 * 地图
 */

public class PinActivity extends FragmentActivity implements OnMapReadyCallback{

    /**
     * Coordinates are kept as strings because they travel as string extras both ways. These
     * defaults center the map at 0,0 when no start point is given.
     */
    private String mlat = "0.0000", mlng = "0.0000";

    private ImageView iv_marker;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        initTitle();
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map loads asynchronously, and onMapReady runs later with the GoogleMap.
        mapFragment.getMapAsync(this);
    }

    private void initTitle() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        TextView tvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        // Kept as a field because it stays hidden until the map is ready.
        iv_marker = (ImageView) findViewById(R.id.iv_marker);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        tvTitle.setText(getResources().getString(R.string.add_address));
        tvTitleRight.setText(getResources().getString(R.string.save));
        tvTitleRight.setOnClickListener(v -> {
            forResult();
        });
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // An extra that is missing or empty leaves the default in place. For example, lat "" with
        // lng "116.4" starts the map at 0.0000, 116.4.
        if (getIntent().getStringExtra("lat") != null && !TextUtils.isEmpty(getIntent().getStringExtra("lat"))) {
            mlat = getIntent().getStringExtra("lat");
        }
        if (getIntent().getStringExtra("lng") != null && !TextUtils.isEmpty(getIntent().getStringExtra("lng"))) {
            mlng = getIntent().getStringExtra("lng");
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(Double.parseDouble(mlat), Double.parseDouble(mlng))));
        // The zoom is applied after the jump, so it animates around the new center.
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(12));
        // The picked point is shown by this image, not by a map marker. What gets saved is the
        // camera target, meaning whatever the map is centered on when panning stops.
        iv_marker.setVisibility(View.VISIBLE);
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                if (googleMap.getCameraPosition() != null) {
                    LatLng latLng = googleMap.getCameraPosition().target;
                    // String concatenation gives Double.toString output, so saved values may carry
                    // many decimals, for example "39.90421234".
                    mlat = latLng.latitude + "";
                    mlng = latLng.longitude + "";
                }
            }
        });
    }

    /**
     * The caller receives the result in onActivityResult under request_code.
     */
    public static void launcherActivity(Activity activity, String lat, String lng, int request_code) {
        Intent intent = new Intent();
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.setClass(activity, PinActivity.class);
        activity.startActivityForResult(intent, request_code);
    }

    private void forResult() {
        Intent intent = new Intent();
        intent.putExtra("lat", mlat);
        intent.putExtra("lng", mlng);
        // Callers check for result code 1017 before reading the lat and lng extras, which hold the
        // last recorded center or else the start position.
        setResult(1017, intent);
        finish();
    }

}
