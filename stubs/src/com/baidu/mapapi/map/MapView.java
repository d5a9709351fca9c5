// Stand-in for the Baidu map SDK's MapView (no registry serves the SDK): a plain ViewGroup that
// holds overlays, popups placed at geo points, a centre and a zoom; it draws no tiles. A tap goes
// to the overlays as a geo point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean tapEnabled;
    private final MapController controller = new MapController(this);
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context) {
        super(context);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    /**
     * This is empty in this stub, so no zoom buttons appear, unlike the Baidu SDK, which shows its
     * built-in zoom controls.
     */
    public void setBuiltInZoomControls(boolean on) {
    }

    public void refresh() {
        invalidate();
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle state) {
        state.putIntArray("mapview", new int[] {center.getLatitudeE6(), center.getLongitudeE6(), zoom});
    }

    public void destroy() {
        overlays.clear();
        removeAllViews();
    }

    /**
     * Latitude and longitude share one linear scale here, 256·2^zoom pixels per 360 degrees (about
     * 2913 px per degree at zoom 12), unlike the Baidu SDK's Mercator projection.
     */
    private double scale() {
        return 256 * Math.pow(2, zoom) / 360e6;
    }

    public Point toPixels(GeoPoint point) {
        return new Point(getWidth() / 2 + (int) ((point.getLongitudeE6() - center.getLongitudeE6()) * scale()),
                getHeight() / 2 - (int) ((point.getLatitudeE6() - center.getLatitudeE6()) * scale()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tapEnabled && event.getAction() == MotionEvent.ACTION_UP) {
            GeoPoint point = new GeoPoint(center.getLatitudeE6() - (int) ((event.getY() - getHeight() / 2) / scale()),
                    center.getLongitudeE6() + (int) ((event.getX() - getWidth() / 2) / scale()));
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i).onTap(point, this)) {
                    break;
                }
            }
        }
        // Every touch is consumed, so dragging moves nothing in this stub, while the Baidu MapView
        // pans and zooms on gestures.
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        measureChildren(widthSpec, heightSpec);
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            Point at = params.point == null ? new Point(0, 0) : toPixels(params.point);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int hAlign = params.alignment & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vAlign = params.alignment & Gravity.VERTICAL_GRAVITY_MASK;
            int x = at.x - (hAlign == Gravity.CENTER_HORIZONTAL ? w / 2 : hAlign == Gravity.RIGHT ? w : 0);
            int y = at.y - (vAlign == Gravity.CENTER_VERTICAL ? h / 2 : vAlign == Gravity.BOTTOM ? h : 0);
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, Gravity.TOP | Gravity.LEFT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params.width, params.height, null, Gravity.TOP | Gravity.LEFT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }
}
