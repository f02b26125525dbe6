// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): keeps the
// camera, the markers and the shown info window; markers and the info window appear as views on the
// plain MapView, and a tap on a marker view calls the OnMarkerClickListener.
package com.baidu.mapapi.map;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus.Builder().build();
    private InfoWindow infoWindow;
    private View infoWindowView;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.status != null) {
            mapStatus = update.status;
            mapView.requestLayout();
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        if (overlay instanceof Marker) {
            Marker marker = (Marker) overlay;
            View view = marker.getIcon() == null ? new View(mapView.getContext()) : marker.getIcon().createView(mapView.getContext());
            view.setOnClickListener(v -> {
                if (markerClickListener != null) {
                    markerClickListener.onMarkerClick(marker);
                }
            });
            mapView.addOverlayView(view, marker.getPosition(), 0);
        }
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * Shows the window's view above its position, replacing the window shown before.
     */
    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        if (window != null && window.getBitmapDescriptor() != null) {
            infoWindowView = window.getBitmapDescriptor().createView(mapView.getContext());
            if (window.getListener() != null) {
                infoWindowView.setOnClickListener(v -> window.getListener().onInfoWindowClick());
            }
            mapView.addOverlayView(infoWindowView, window.getPosition(), window.getYOffset());
        }
    }

    public void hideInfoWindow() {
        if (infoWindowView != null) {
            mapView.removeOverlayView(infoWindowView);
        }
        infoWindow = null;
        infoWindowView = null;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }

    /**
     * Removes every overlay and the info window.
     */
    public void clear() {
        overlays.clear();
        infoWindow = null;
        infoWindowView = null;
        mapView.removeOverlayViews();
    }
}
