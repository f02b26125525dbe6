// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): what an
// overlay is built from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
