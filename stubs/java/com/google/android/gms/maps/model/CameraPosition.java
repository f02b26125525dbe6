// Stand-in for the Google Maps SDK class of the same name (not served for this support-library app): the camera
// (target and zoom level) of the map.
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
