// Stand-in for the Google Maps SDK class of the same name (not served for this support-library app): a change of
// the camera target and/or zoom level.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition applyTo(CameraPosition position) {
        return new CameraPosition(target == null ? position.target : target, zoom == null ? position.zoom : zoom);
    }
}
