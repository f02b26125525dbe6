// Stand-in for the Google Maps SDK interface of the same name (not served for this support-library app): told on
// the main thread when the map can be used.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
