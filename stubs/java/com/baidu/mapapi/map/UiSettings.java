// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): the gesture
// switches of the map; the plain map has no gestures, so it holds nothing.
package com.baidu.mapapi.map;

public final class UiSettings {

    UiSettings() {
    }
}
