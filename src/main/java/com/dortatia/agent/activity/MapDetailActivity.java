/*
 * Shows a Baidu map centred on one house, with a pin and label at its coordinates, and overlays
 * nearby points of one category chosen by a radio tab. The house id, name, coordinates and
 * starting tab arrive as intent extras, which openActivity packs. onCreate builds the map and
 * centre marker, then initData fetches the nearby-point lists. rendMapData checks the starting
 * tab, draws its markers and attaches a tab listener that clears the map, restores the centre
 * marker and draws the newly chosen category from the same fetched list. aMap and latlng are
 * shared by all drawing methods and are set by initMap before any of them run.
 */
package com.dortatia.agent.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dortatia.agent.R;
import com.dortatia.agent.base.BaseActivity;
import com.dortatia.agent.bean.MapRimBean;
import com.dortatia.agent.net.java.Factory;
import com.dortatia.agent.utils.DisplayUtil;
import com.dortatia.agent.utils.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MapDetailActivity extends BaseActivity 
{
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;

	@BindView(R.id.loading_layout)
	View loading_layout;

	@BindView(R.id.net_error_panel)
	View net_error_panel;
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
	RadioGroup mainTabGroup;
	@BindView(R.id.map)
	MapView mapView;
	/**
	 * Map controller taken from mapView in initMap; every overlay and info window is added through
	 * it.
	 */
	private BaiduMap aMap;
	/**
	 * House position parsed from the lat and lng extras; used for the centre marker, its label and
	 * the initial camera target.
	 */
	private LatLng latlng;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Runs first because initMap uses mapView, which must already be bound when the base
		// onCreate returns.
		super.onCreate(savedInstanceState);
		initMap(savedInstanceState);
	}
	private void initMap(Bundle savedInstanceState) 
	{
		// Both extras must be parseable decimal strings; a missing or malformed value makes
		// parseDouble throw here, before the map is set up.
		latlng = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")),
				Double.parseDouble(getIntent().getStringExtra("lng")));
		if (aMap == null)
		{
			aMap = mapView.getMap();
		}
		// Forwards activity creation and the saved state to the Baidu MapView.
		mapView.onCreate(this, savedInstanceState);

		aMap.getUiSettings();
		// Hides the map view's second child, but only when it is an ImageView or ZoomControls, so
		// any other child at that index stays visible.
		View childAt = mapView.getChildAt(1);
		if (childAt != null && (childAt instanceof ImageView || childAt instanceof ZoomControls))
		{
			childAt.setVisibility(View.INVISIBLE);
		}
		mapView.showScaleControl(false);
		mapView.showZoomControls(true);
		setUpMap();
		// The camera moves after the centre marker is added; both use latlng.
		moveCamera(latlng);
	}
	/**
	 * Centres the camera on the given point at zoom 15 by applying a newly built map status.
	 */
	private void moveCamera(LatLng latlng) {
		MapStatus.Builder builder = new MapStatus.Builder();
		builder.zoom(15.0f);
		builder.target(latlng);
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		aMap.setMapStatus(mapStatusUpdate);
	}
	/**
	 * Draws the house pin at latlng and, if a house name was passed, a label above it; called
	 * again after every aMap.clear() because clearing removes this marker too.
	 */
	private void setUpMap() {
		//圆心标记
		Bundle bundle = new Bundle();
		// The title lets the shared marker-click listener in rendMarker label this pin like any
		// other marker.
		bundle.putString("title", getIntent().getStringExtra("house_name"));
		MarkerOptions options = new MarkerOptions().position(latlng)
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.ic_map_pin_location));
		aMap.addOverlay(options).setExtraInfo(bundle);
		// With no house_name extra only the pin is drawn, and its title is null.
		if (getIntent().getStringExtra("house_name") != null) {
			TextView textView = new TextView(getApplicationContext());
			textView.setBackgroundResource(R.drawable.map_infobg);
			textView.setText("  " + getIntent().getStringExtra("house_name") + "  ");
			textView.setTextColor(getResources().getColor(R.color.color_333));
			textView.setGravity(Gravity.CENTER);
			textView.setPadding(0, DisplayUtil.dip2px(2), 0, DisplayUtil.dip2px(8));
			// The label is a TextView rendered to a bitmap with a y offset of minus 25 dp
			// converted to pixels; no click listener is passed.
			InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), latlng,
					- DisplayUtil.dip2px(25), null);
			aMap.showInfoWindow(mInfoWindow);
		}
	}

	@Override
	protected void initTitle()
	{
		toolbarTitle.setText(R.string.neighborhood);
		toolbar.setNavigationOnClickListener(v ->
				finish());
	}

	/**
	 * 事件
	 */
	private void setEvents() {
	}

	@Override
	protected void initView() {
		setEvents();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mapdetail_bd;
	}

	@Override
	protected void initData() {
		// Shows the spinner and hides the error panel before the request, so a retry starts from a
		// clean state.
		loading_layout.setVisibility(View.VISIBLE);
		net_error_panel.setVisibility(View.GONE);
		// Fetches the nearby lists for the house_id extra on an IO thread, delivers on the main
		// thread, and stops delivering once the activity reaches DESTROY.
		mCSubscription.add(Factory.provideHttpService().getDetailRim(getIntent().getStringExtra("house_id"))
				.subscribeOn(Schedulers.io())
				.compose(bindUntilEvent(ActivityEvent.DESTROY))
				.observeOn(AndroidSchedulers.mainThread())
				.filter(bean -> bean != null)
				.subscribe(bean -> {
					// Only code 100 with non-null data counts as success; any other reply toasts
					// the server message and shows the error panel, as does a thrown error.
					if (bean.getCode() == 100 && bean.getData() != null) {
						rendMapData(bean.getData());
						loading_layout.setVisibility(View.GONE);
						net_error_panel.setVisibility(View.GONE);
					} else {
						ToastHelper.toast(bean.getMsg());
						loading_layout.setVisibility(View.GONE);
						net_error_panel.setVisibility(View.VISIBLE);
					}
				}, throwable -> {
					loading_layout.setVisibility(View.GONE);
					net_error_panel.setVisibility(View.VISIBLE);
				}));
	}
	/**
	 * Runs per successful fetch; data holds one MapRimBean per category, each with a key and its
	 * points.
	 */
	private void rendMapData(final List<MapRimBean> data) {
		// Clears earlier overlays and redraws the centre marker so the category markers land on a
		// fresh map.
		aMap.clear();
		setUpMap();

		int aInt;
		// The position extra picks the starting tab: 0 traffic, 1 school, 2 hospital, 3 bank, 4
		// shopping_mall; any other value checks no tab and draws no category markers.
		switch (aInt = getIntent().getIntExtra("position", 0))
		{
		default:
			if (aInt != 0) {
				if (aInt == 1) {
					tabSchool.setChecked(true);
					rendMarker(data, 1, "school");
					break;
				} else if (aInt == 2) {
					tabHospital.setChecked(true);
					rendMarker(data, 2, "hospital");
					break;
				} else if (aInt == 3) {
					tabBank.setChecked(true);
					rendMarker(data, 3, "bank");
					break;
				} else if (aInt == 4) {
					tabShop.setChecked(true);
					rendMarker(data, 4, "shopping_mall");
				} else break;
			} else {
				tabCommute.setChecked(true);
				rendMarker(data, 0, "traffic");
				break;
			}
		}

		// Attached after the starting tab is checked, so that initial check draws its markers only
		// once, through the branch above.
		mainTabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// Every tab change clears all overlays, restores the centre marker and redraws
				// from the captured data without a new request.
				aMap.clear();
				setUpMap();
				switch (group.getCheckedRadioButtonId())
				{
				case R.id.tab_commute :
					rendMarker(data,0,"traffic");
					break;
				case R.id.tab_school :
					rendMarker(data,1,"school");
					break;
				case R.id.tab_hospital:
					rendMarker(data,2,"hospital");
					break;
				case R.id.tab_bank :
					rendMarker(data,3,"bank");
					break;
				case R.id.tab_shop :
					rendMarker(data,4,"shopping_mall");
					break;
				}

			}
		});
	}
	/**
	 * The index argument is the fallback entry, used only when no entry's key matches. If several
	 * entries match, the last one wins. Nothing is drawn if there is no such entry.
	 */
	private void rendMarker(List<MapRimBean> data, int index, String key) {
		// Example: with keys traffic, school, bank and key bank, index becomes 2; with key
		// shopping_mall and fallback 4, index stays 4, which is not below size 3, so the method
		// returns.
		for (int p = 0; p < data.size(); p++) {
			if (data.get(p).getKey().equals(key)) {
				index = p;
			}
		}
		if (index >= data.size()) {
			return;
		}
		// Each point's lat and lng strings must parse as doubles; the icon follows key, not the
		// chosen entry, so a fallback entry is drawn with the requested category's pin.
		if (!data.get(index).getData().isEmpty()) {
			for (MapRimBean.DataBean bean : data.get(index).getData()) {
				LatLng latlng = new LatLng(Double.parseDouble(bean.getLat()),
						Double.parseDouble(bean.getLng()));
				 switch (key)
				 {
				 case "shopping_mall":
					 Bundle bundle = new Bundle();
					 bundle.putString("title", bean.getName_en());
					 MarkerOptions options = new MarkerOptions().position(latlng)
							 .icon(BitmapDescriptorFactory
									 .fromResource(R.drawable.map_pin_shop));
					 aMap.addOverlay(options).setExtraInfo(bundle);
					 break;

				 case "traffic":
					 bundle = new Bundle();
					 bundle.putString("title", bean.getName_en());
					 options = new MarkerOptions().position(latlng)
							 .icon(BitmapDescriptorFactory
									 .fromResource(R.drawable.map_pin_commute));
					 aMap.addOverlay(options).setExtraInfo(bundle);
					 break;

				 case "school":
					 bundle = new Bundle();
					 bundle.putString("title", bean.getName_en());
					 options = new MarkerOptions().position(latlng)
							 .icon(BitmapDescriptorFactory
									 .fromResource(R.drawable.map_pin_school));
					 aMap.addOverlay(options).setExtraInfo(bundle);
					 break;

				 case "hospital":
					 bundle = new Bundle();
					 bundle.putString("title", bean.getName_en());
					 options = new MarkerOptions().position(latlng)
							 .icon(BitmapDescriptorFactory
									 .fromResource(R.drawable.map_pin_hospital));
					 aMap.addOverlay(options).setExtraInfo(bundle);
					 break;

				 case "bank":
					 bundle = new Bundle();
					 bundle.putString("title", bean.getName_en());
					 options = new MarkerOptions().position(latlng)
							 .icon(BitmapDescriptorFactory
									 .fromResource(R.drawable.map_pin_bank));
					 aMap.addOverlay(options).setExtraInfo(bundle);
					 break;
				 }

			}
			// One listener serves every marker on the map, including the centre pin, and is set
			// again each time a non-empty list is drawn; getExtraInfo is non-null because every
			// marker added here gets a title bundle.
			aMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener()
	        {
	            @Override
	            public boolean onMarkerClick(Marker marker)
	            {
					TextView textView = new TextView(getApplicationContext());
					textView.setBackgroundResource(R.drawable.map_infobg);
					textView.setText("  " + marker.getExtraInfo().get("title") + "  ");
					textView.setTextColor(getResources().getColor(R.color.color_333));
					textView.setGravity(Gravity.CENTER);
					textView.setPadding(0, DisplayUtil.dip2px(2), 0, DisplayUtil.dip2px(8));
					InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), marker.getPosition(),
							- DisplayUtil.dip2px(25), null);
					aMap.showInfoWindow(mInfoWindow);
	                return false;
	            }
	        });
		}
	}
	/**
	 * Packs the five extras this activity reads; lat and lng travel as strings and position
	 * selects the starting tab, 0 to 4.
	 */
	public static void openActivity(Context activity,String houseId,String houseName,String lat,String lng,int aPosition) {
		Intent intent = new Intent(activity, MapDetailActivity.class);
		intent.putExtra("house_id", houseId);
		intent.putExtra("house_name", houseName);
		intent.putExtra("lat", lat);
		intent.putExtra("lng", lng);
		intent.putExtra("position", aPosition);
		activity.startActivity(intent);
	}
	@Override
	protected void onDestroy()
	{
		// Clears overlays and then destroys the Baidu MapView; each step is skipped if its field
		// is null.
		super.onDestroy();
		if (aMap != null)
		{
			aMap.clear();
		}
		if(mapView!=null)
		{
			mapView.onDestroy();
		}
	}
}
