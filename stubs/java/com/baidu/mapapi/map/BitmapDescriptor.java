// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): an icon,
// kept as the resource id or view it was made from and shown as a view on the plain map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class BitmapDescriptor {

    private final int resourceId;
    private final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public int getResourceId() {
        return resourceId;
    }

    public View getView() {
        return view;
    }

    View createView(Context context) {
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
        ImageView image = new ImageView(context);
        image.setImageResource(resourceId);
        return image;
    }
}
