// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): a change of
// the camera.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
