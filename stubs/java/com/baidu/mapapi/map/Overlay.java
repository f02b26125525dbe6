// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): something
// drawn on the map, with the extra info the app attaches to it.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {

    private Bundle extraInfo;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
