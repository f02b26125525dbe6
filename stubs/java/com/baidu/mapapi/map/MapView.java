// Stand-in for the Baidu Map SDK class of the same name (not served for this support-library app): a plain
// FrameLayout (no tiles) whose first child is a blank map surface; marker and info-window views are
// placed around the camera centre by their latitude/longitude.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private BaiduMap map;
    private boolean scaleControlShown = true;
    private boolean zoomControlsShown = true;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View surface = new View(getContext());
        surface.setBackgroundColor(Color.rgb(233, 229, 220));
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Only the flag is stored; nothing is drawn, whereas the Baidu SDK shows or hides its scale
     * bar on the map.
     */
    public void showScaleControl(boolean show) {
        this.scaleControlShown = show;
    }

    public boolean isScaleControlShown() {
        return scaleControlShown;
    }

    public void showZoomControls(boolean show) {
        this.zoomControlsShown = show;
    }

    public boolean isZoomControlsShown() {
        return zoomControlsShown;
    }

    void addOverlayView(View view, LatLng position, int yOffset) {
        view.setTag(new Anchor(position, yOffset));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void removeOverlayView(View view) {
        removeView(view);
    }

    void removeOverlayViews() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getTag() instanceof Anchor) {
                removeViewAt(i);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Overlays are placed by a linear projection around the camera centre, not by the SDK's
        // own map projection. At zoom 12 one degree is 256·4096/360 ≈ 2913 px, and each view is
        // laid out with its bottom centre on its point, shifted down by yOffset (or up when
        // yOffset is negative).
        MapStatus status = map.getMapStatus();
        // 每度的像素数（墨卡托近似）
        double scale = 256 * Math.pow(2, status.zoom) / 360.0;
        float cx = (right - left) / 2f;
        float cy = (bottom - top) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child.getTag() instanceof Anchor) || status.target == null) {
                continue;
            }
            Anchor anchor = (Anchor) child.getTag();
            if (anchor.position == null) {
                continue;
            }
            int x = (int) (cx + (anchor.position.longitude - status.target.longitude) * scale - child.getMeasuredWidth() / 2f);
            int y = (int) (cy - (anchor.position.latitude - status.target.latitude) * scale - child.getMeasuredHeight() + anchor.yOffset);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    private static final class Anchor {
        final LatLng position;
        final int yOffset;

        Anchor(LatLng position, int yOffset) {
            this.position = position;
            this.yOffset = yOffset;
        }
    }
}
