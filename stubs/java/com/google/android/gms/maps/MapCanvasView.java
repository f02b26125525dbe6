// Stand-in internals for the Google Maps SDK (not served for this support-library app): the plain
// map view (no tiles) that draws the markers of its GoogleMap around the camera target.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;

final class MapCanvasView extends View {

    final GoogleMap map = new GoogleMap(this);

    MapCanvasView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(233, 229, 220));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CameraPosition camera = map.getCameraPosition();
        // 每度的像素数（墨卡托近似）
        double scale = 256 * Math.pow(2, camera.zoom) / 360.0;
        for (Marker marker : map.getMarkers()) {
            BitmapDescriptor icon = marker.getIcon();
            if (icon == null || marker.getPosition() == null) {
                continue;
            }
            float x = (float) (getWidth() / 2f + (marker.getPosition().longitude - camera.target.longitude) * scale);
            // Latitude maps to y linearly, at the same per-degree scale as longitude, whereas
            // Google Maps uses the Mercator projection, so markers away from the target sit at
            // other pixels than on a real map, more so far from the equator.
            float y = (float) (getHeight() / 2f - (marker.getPosition().latitude - camera.target.latitude) * scale);
            if (icon.getBitmap() != null) {
                canvas.drawBitmap(icon.getBitmap(), x - icon.getBitmap().getWidth() / 2f, y - icon.getBitmap().getHeight(), null);
            } else if (icon.getResourceId() != 0) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), icon.getResourceId());
                if (drawable != null) {
                    int w = Math.max(1, drawable.getIntrinsicWidth());
                    int h = Math.max(1, drawable.getIntrinsicHeight());
                    drawable.setBounds((int) (x - w / 2f), (int) (y - h), (int) (x + w / 2f), (int) y);
                    drawable.draw(canvas);
                }
            }
        }
    }
}
